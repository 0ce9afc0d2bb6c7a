package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/dialog_app_review.xml: no screen reads its views.
 */
public class DialogAppReviewBinding extends ViewDataBinding {
    public DialogAppReviewBinding(View root) {
        super(null, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
