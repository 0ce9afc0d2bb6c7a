/*
 * Binding that only keeps the root view it is given, passing it on to ViewLookupBinding.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/bottom_sheet_adjust_guide_dialog.xml: no screen reads its views.
 */
public class BottomSheetAdjustGuideDialogBinding extends ViewLookupBinding {
    public BottomSheetAdjustGuideDialogBinding(View root) {
        super(root);
    }
}
