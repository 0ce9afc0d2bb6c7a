/*
 * Binds the mm unit button to the shared unit handler by passing index 1, which selects the mm
 * radio and units[1].
 */
package unnamed;

import app.jt.passportphotomaker.activities.PrintPaperSizeActivity;

/** Unit button "Mm" of the older custom paper dialog (units index 1). */
public final class CustomSizeMmClickListener extends CustomSizeUnitClickListener {
    public CustomSizeMmClickListener(PrintPaperSizeActivity activity, CustomSizeDialogBinding dialog) {
        super(activity, dialog, 1);
    }
}
