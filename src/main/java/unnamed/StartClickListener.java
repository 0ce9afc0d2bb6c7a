/*
 * Routes taps inside the home screen's reward and options sheets. Each branch records entrySource
 * where relevant and dismisses its own dialog, first checking that the dialog exists and is
 * showing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.activities.StartActivity;

/**
 * Clicks in the home screen's sheets. 0: reward sheet "premium"; 1: reward sheet close;
 * 2 and 3: the two rows of the options sheet.
 */
public final class StartClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int type;

    public StartClickListener(StartActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        StartActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.entrySource = "premium_button";
                // The purchase screen is started before the reward sheet is dismissed, so the
                // sheet is already gone when the user comes back.
                Analytics.logNavigation("premium_button", "premium", "StartScreen", "reward_dialog");
                // The same remote flag as the home premium button picks the purchase screen.
                if (AdHelper2.remoteConfig.getBoolean("enable_subscription_screen")) {
                    activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, InAppPurchase.class));
                }
                // The guard skips dismiss when the sheet was never created or is already hidden.
                if (activity.rewardDialog != null && activity.rewardDialog.isShowing()) {
                    activity.rewardDialog.dismiss();
                }
                return;
            case 1:
                // Only the source is noted here; no screen opens.
                activity.entrySource = "close_button";
                if (activity.rewardDialog != null && activity.rewardDialog.isShowing()) {
                    activity.rewardDialog.dismiss();
                }
                return;
            default:
                // Types 2, 3 and any other value share this branch, so both options rows only
                // close the sheet here.
                if (activity.optionsDialog != null && activity.optionsDialog.isShowing()) {
                    activity.optionsDialog.dismiss();
                }
        }
    }
}
