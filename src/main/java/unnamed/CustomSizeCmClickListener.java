/*
 * Binds the cm unit button to the shared unit handler by passing index 2, which selects the cm
 * radio and units[2].
 */
package unnamed;

import app.jt.passportphotomaker.activities.PrintPaperSizeActivity;

/** Unit button "Cm" of the older custom paper dialog (units index 2). */
public final class CustomSizeCmClickListener extends CustomSizeUnitClickListener {
    public CustomSizeCmClickListener(PrintPaperSizeActivity activity, CustomSizeDialogBinding dialog) {
        super(activity, dialog, 2);
    }
}
