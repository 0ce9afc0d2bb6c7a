/*
 * Wraps the root view of that layout in ViewLookupBinding and adds nothing of its own.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/dialog_app_review.xml: no screen reads its views.
 */
public class DialogAppReviewBinding extends ViewLookupBinding {
    public DialogAppReviewBinding(View root) {
        super(root);
    }
}
