/*
 * Handles the two buttons of the discard bottom sheet on the erase screen, for either of two
 * EraseActivity classes. The constructor that ran decides the route: a non-null cropActivity sends
 * clicks to onCropClick, otherwise onClick uses activity. Action 0 confirms discarding: it logs a
 * yes event, resets AppState.processState to 0, dismisses the sheet and finishes the activity.
 * Every other action value logs a no event and only dismisses the sheet.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.activities.EraseActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DiscardDialogClickListener implements View.OnClickListener {
    public final int action;
    public final EraseActivity activity;
    public final BottomSheetDialog dialog;
    /** Set instead of activity when the discard sheet belongs to croperase.EraseActivity. */
    public final app.jt.passportphotomaker.croperase.EraseActivity cropActivity;

    public DiscardDialogClickListener(EraseActivity eraseActivity, AppBottomDialog eraseDialog, int action) {
        this.action = action;
        this.activity = eraseActivity;
        // AppBottomDialog is stored in the BottomSheetDialog field, so it must be a
        // BottomSheetDialog subtype.
        this.dialog = eraseDialog;
        this.cropActivity = null;
    }

    public DiscardDialogClickListener(app.jt.passportphotomaker.croperase.EraseActivity eraseActivity, BottomSheetDialog eraseDialog, int action) {
        this.action = action;
        this.activity = null;
        this.dialog = eraseDialog;
        this.cropActivity = eraseActivity;
    }

    /** The croperase sheet: the same two buttons; the reason goes to analyticsSource. */
    public final void onCropClick() {
        app.jt.passportphotomaker.croperase.EraseActivity eraseActivity = this.cropActivity;
        if (this.action == 0) {
            eraseActivity.analyticsSource = "yes_button";
            Analytics.logEventFull("yes_button", "yes", "EraseScreen", "button_click", "discard_dialog");
            AppState.processState = 0;
            // Dismissing is skipped when the activity is already finishing or the sheet is hidden;
            // finish() still runs afterwards either way.
            if (!eraseActivity.isFinishing() && dialog.isShowing()) {
                dialog.dismiss();
            }
            eraseActivity.finish();
            return;
        }
        // Any nonzero action ends up here, so only action 0 closes the screen.
        eraseActivity.analyticsSource = "no_button";
        Analytics.logEventFull("no_continue_text_button", "no_continue_text", "EraseScreen", "button_click", "discard_dialog");
        if (!eraseActivity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (cropActivity != null) {
            onCropClick();
            return;
        }
        switch (this.action) {
            case 0:
                EraseActivity eraseActivity = this.activity;
                // Same steps as onCropClick, but the reason is stored in screenName of this
                // EraseActivity.
                eraseActivity.screenName = "yes_button";
                Analytics.logEventFull("yes_button", "yes", "EraseScreen", "button_click", "discard_dialog");
                AppState.processState = 0;
                if (!eraseActivity.isFinishing()) {
                    BottomSheetDialog eraseDialog = this.dialog;
                    if (eraseDialog.isShowing()) {
                        eraseDialog.dismiss();
                    }
                }
                eraseActivity.finish();
                return;
            default:
                EraseActivity eraseActivity2 = this.activity;
                eraseActivity2.screenName = "no_button";
                Analytics.logEventFull("no_continue_text_button", "no_continue_text", "EraseScreen", "button_click", "discard_dialog");
                // The activity stays open on this path; only the sheet is closed.
                if (!eraseActivity2.isFinishing()) {
                    BottomSheetDialog eraseDialog2 = this.dialog;
                    if (eraseDialog2.isShowing()) {
                        eraseDialog2.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
