/*
 * Gives the image-guide sheet its own binding type, whose only state is the root view handed to
 * ViewLookupBinding.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/bottom_sheet_img_guide_dialog.xml: no screen reads its views.
 */
public class BottomSheetImgGuideDialogBinding extends ViewLookupBinding {
    public BottomSheetImgGuideDialogBinding(View root) {
        super(root);
    }
}
