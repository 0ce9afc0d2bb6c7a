/*
 * Binding for the back-confirmation sheet. It is built by plain id lookup instead of mapped slots:
 * it finds the cancel and confirm views under the given root and passes them to the
 * DialogBackBinding constructor.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/bottom_sheet_dialog_back.xml: DialogBackBinding with the views found by id.
 */
public class BottomSheetDialogBackBinding extends DialogBackBinding {
    public BottomSheetDialogBackBinding(View root) {
        // findViewById returns null when an id is absent from the inflated tree, so a field can
        // end up null instead of failing here.
        super(null, root, 0, (RelativeLayout) root.findViewById(R.id.cancelButton), (RelativeLayout) root.findViewById(R.id.confirmButton));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * There are no variables or observed fields, so nothing is ever pending and invalidateAll has
     * nothing to schedule.
     */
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
