/*
 * Wraps an inflated root and looks up no child views, so it adds nothing beyond what it inherits.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_select_photo_sm.xml: no screen reads its views.
 */
public class ActivitySelectPhotoSmBinding extends ViewLookupBinding {
    public ActivitySelectPhotoSmBinding(View root) {
        super(root);
    }
}
