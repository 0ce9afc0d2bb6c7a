/*
 * Click handler for the erase screen's reward dialog. One listener class serves three buttons, and
 * the action code given to the constructor picks which one. Action 0 unlocks by requesting a
 * rewarded ad when the network is available. Action 1 opens a purchase screen and closes the
 * dialog. Any other value acts as close. Each path records its button as previousScreenName and
 * logs an analytics click event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.activities.EraseActivity;

import np.NPFog;

public final class EraseButtonClickListener implements View.OnClickListener {

    public final EraseActivity activity;

    /**
     * The action code selects the branch in onClick: 0 means watch an ad, 1 means premium, and
     * anything else means close.
     */
    public EraseButtonClickListener(EraseActivity eraseScreenActivity, int i) {
        this.action = i;
        this.activity = eraseScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EraseActivity activity = this.activity;
        switch (action) {
            case 0:
                // hasResult stops repeat taps. Once an ad request has started, further taps on
                // this button do nothing.
                if (activity.hasResult) return;
                activity.previousScreenName = "unlock_button";
                if (activity.isNetworkAvailable()) {
                    activity.hasResult = true;
                    activity.rewardBinding.watchAdButton.setEnabled(false);
                    activity.rewardBinding.watchAdButton.setAlpha(1.0f);
                    activity.rewardBinding.premiumButton.setEnabled(false);
                    // Both buttons are disabled while the ad request runs. The ad button stays
                    // fully opaque and the premium button is dimmed, showing which one was chosen.
                    activity.rewardBinding.premiumButton.setAlpha(0.3f);

                    Analytics.logEventFull("unlock_button", "unlock", "EraseScreen", "button_click", "reward_dialog");
                    activity.rewardBinding.adIcon.setVisibility(View.GONE);
                    activity.rewardBinding.progressView.setVisibility(View.VISIBLE);
                    activity.rewardBinding.adLabel.setVisibility(View.VISIBLE);
                    activity.rewardBinding.adLabel.setText(activity.getResources().getString(NPFog.d(2137553935)));

                    // A single-element array gives the callback a mutable rewarded flag that
                    // starts as false.
                    boolean[] rewarded = new boolean[]{false};
                    RewardAdApplication.getInstance().requestShowRewardAd(activity, new DispatchCallback(8, activity, rewarded, false));
                } else {
                    Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554522)), android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 1:
                activity.previousScreenName = "get_premium_button";
                activity.rewardBinding.premiumButton.setEnabled(false);
                activity.rewardBinding.watchAdButton.setAlpha(0.3f);
                Analytics.logEventFull("get_premium_button", "get_premium", "EraseScreen", "button_click", "reward_dialog");

                // A remote config flag decides whether the subscription screen or the in-app
                // purchase screen opens.
                if (AdHelper2.remoteConfig.isEnabled("enable_subscription_screen")) {
                    activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, InAppPurchase.class));
                }

                // The dialog is dismissed only when it exists and is showing, so a null or already
                // closed dialog is skipped.
                if (activity.rewardDialog != null && activity.rewardDialog.isShowing()) {
                    activity.rewardDialog.dismiss();
                }
                return;
            default:
                activity.previousScreenName = "close_button";
                Analytics.logEventFull("close_button", "close", "EraseScreen", "button_click", "reward_dialog");
                if (activity.rewardDialog != null && activity.rewardDialog.isShowing()) {
                    activity.rewardDialog.dismiss();
                }
                return;
        }
    }

    public final int action;
}
