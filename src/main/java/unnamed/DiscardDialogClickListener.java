package unnamed;

import android.view.View;

import app.jt.passportphotomaker.activities.EraseActivity;

public final class DiscardDialogClickListener implements View.OnClickListener {
    public final int action;
    public final EraseActivity activity;
    public final EraseDialog dialog;

    public DiscardDialogClickListener(EraseActivity eraseActivity, EraseDialog eraseDialog, int action) {
        this.action = action;
        this.activity = eraseActivity;
        this.dialog = eraseDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EraseActivity eraseActivity = this.activity;
                eraseActivity.screenName = "yes_button";
                Analytics.logEventFull("yes_button", "yes", "EraseScreen", "button_click", "discard_dialog");
                AppState.discardResult = 0;
                if (!eraseActivity.isFinishing()) {
                    EraseDialog eraseDialog = this.dialog;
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
                if (!eraseActivity2.isFinishing()) {
                    EraseDialog eraseDialog2 = this.dialog;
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
