/*
 * Binds the in unit button to the shared unit handler by passing index 3, which selects the in
 * radio and units[3].
 */
package unnamed;

import app.jt.passportphotomaker.activities.PrintPaperSizeActivity;

/** Unit button "In" of the older custom paper dialog (units index 3). */
public final class CustomSizeInClickListener extends CustomSizeUnitClickListener {
    public CustomSizeInClickListener(PrintPaperSizeActivity activity, CustomSizeDialogBinding dialog) {
        super(activity, dialog, 3);
    }
}
