/*
 * Binds the px unit button to the shared unit handler by passing index 0, which selects the px
 * radio and units[0].
 */
package unnamed;

import app.jt.passportphotomaker.activities.PrintPaperSizeActivity;

/** Unit button "Px" of the older custom paper dialog (units index 0). */
public final class CustomSizePxClickListener extends CustomSizeUnitClickListener {
    public CustomSizePxClickListener(PrintPaperSizeActivity activity, CustomSizeDialogBinding dialog) {
        super(activity, dialog, 0);
    }
}
