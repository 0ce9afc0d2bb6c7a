/*
 * Routes every click on EditActivity's beauty-level row and its dialog buttons through one
 * listener, with the kind fixed at construction choosing the branch. A beauty click resets all six
 * effect buttons, highlights the chosen one, stores the level and re-renders the editor bitmap.
 * Dialog clicks log an analytics event where one is shown and dismiss their dialog. The save
 * button then starts an asynchronous save of the preview bitmap with the activity's chosen format,
 * DPI and quality.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.EditActivity;

import np.NPFog;

/**
 * Click handler of EditActivity; kind: 11 and 0..4 the six beauty levels (0..5), 6 closes the
 * adjust guide, 7 closes the save sheet, 8 saves from the save sheet, 9 exits from the exit sheet,
 * 10 closes the exit sheet.
 */
public final class EditClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final int kind;

    public EditClickListener(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        EditActivity activity = this.activity;
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 11:
                // Level 0 is the "none" button (kind 11); kinds 0..4 are levels 1..5.
                int level = kind == 11 ? 0 : kind + 1;
                LinearLayout[] buttons = {activity.binding.linearLayout6, activity.binding.linearLayout7,
                        activity.binding.linearLayout8, activity.binding.linearLayout9,
                        activity.binding.linearLayout10, activity.binding.linearLayout11};
                TextView[] labels = {activity.binding.label6, activity.binding.label7, activity.binding.label8,
                        activity.binding.label9, activity.binding.label10, activity.binding.label11};
                // The reset has to come first, so that only the newly chosen button keeps the
                // highlight drawable and the white label.
                activity.resetEffectButtons();
                buttons[level].setBackground(activity.getResources().getDrawable(NPFog.d(2138275563)));
                MathUtils.setTextColorRes(activity, R.color.white, labels[level]);
                activity.setBeautyLevel(level);
                activity.applyBitmapToEditor();
                return;
            case 6:
                // The adjust guide may not have been created yet, so it is checked for null; the
                // save and exit sheets are dereferenced directly, because their buttons exist only
                // once the sheet does.
                if (activity.adjustDialog != null) activity.adjustDialog.dismiss();
                return;
            case 7:
                Analytics.logEventFull("close_button", "close", "EditScreen", "button_click", "edit_save_dialog");
                activity.saveDialog.dismiss();
                return;
            case 8:
                Analytics.logEventFull("save_button", "save", "EditScreen", "button_click", "edit_save_dialog");
                // The sheet is dismissed before the task starts, and the task receives
                // previewBitmap and the save settings as they stand at click time.
                activity.saveDialog.dismiss();
                new SaveImageTask2(activity, activity.previewBitmap, activity.saveFormat, activity.saveDpi,
                        activity.saveQuality).execute();
                return;
            case 9:
                EditActivity.exitFromDialog(activity);
                return;
            case 10:
                Analytics.logEventFull("cancel_button", "cancel", "EditScreen", "button_click", "exit_dialog");
                activity.exitDialog.dismiss();
                return;
            default:
        }
    }
}
