/*
 * Shares one handler among the four unit buttons, which differ only by index. A tap sets the
 * selected state on exactly the matching radio image. It also stores the matching entry of the
 * screen's units as the selected unit, which the done handler later converts by.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.activities.PrintPaperSizeActivity;

/**
 * The older custom paper dialog's unit buttons (PrintPaperSizeActivity): the tapped unit's radio is
 * checked, the others cleared, and the unit (an entry of the screen's units) becomes the selected one.
 */
public class CustomSizeUnitClickListener implements View.OnClickListener {
    public final PrintPaperSizeActivity activity;
    public final CustomSizeDialogBinding dialog;
    public final int unitIndex;

    public CustomSizeUnitClickListener(PrintPaperSizeActivity activity, CustomSizeDialogBinding dialog, int unitIndex) {
        this.activity = activity;
        this.dialog = dialog;
        this.unitIndex = unitIndex;
    }

    @Override
    public void onClick(View view) {
        dialog.imgRadioPx.setSelected(unitIndex == 0);
        dialog.imgRadioMm.setSelected(unitIndex == 1);
        dialog.imgRadioCm.setSelected(unitIndex == 2);
        dialog.imgRadioIn.setSelected(unitIndex == 3);
        // unitIndex must be below units.length, or this throws ArrayIndexOutOfBoundsException.
        activity.selectedUnit = activity.units[unitIndex];
    }
}
