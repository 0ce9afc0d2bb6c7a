/*
 * Binding that looks up the layoutStart and layoutEnd RelativeLayouts in the given root and passes
 * them, with the root, to RelativeLayoutBinding. It has no variables or observed fields, so every
 * binding callback does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/bottom_sheet_back_dialog.xml: RelativeLayoutBinding with the views found by id.
 */
public class BottomSheetBackDialogBinding extends RelativeLayoutBinding {
    public BottomSheetBackDialogBinding(View root) {
        // findViewById returns null when an id is absent, so a root without these views gives null
        // fields; a view of another type fails the cast.
        super(root, (RelativeLayout) root.findViewById(R.id.layoutStart), (RelativeLayout) root.findViewById(R.id.layoutEnd));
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
