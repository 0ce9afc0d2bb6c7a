/*
 * One listener class for two screens, told apart by target's runtime type. Any target that is not
 * the selectsize screen is cast to the older activities screen. On each screen one kind value
 * means premium: it records premium_button, logs a navigation event with that screen's name, and
 * opens a purchase screen. Every other kind records close_button. Either way the sheet is then
 * dismissed if it is showing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;

/**
 * The premium and close buttons of the size screens' reward sheet. The new size screen
 * (selectsize) uses kind 0 for close and 1 for premium; the old passport size screen uses 0 for
 * premium and 1 for close. Premium opens the purchase screen the remote flag picks; both record
 * how the sheet was closed and dismiss it.
 */
public final class RewardDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RewardDialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (target instanceof app.jt.passportphotomaker.selectsize.PassportSizesActivity) {
            app.jt.passportphotomaker.selectsize.PassportSizesActivity activity = (app.jt.passportphotomaker.selectsize.PassportSizesActivity) target;
            // Any kind other than 1 is treated as close on this screen.
            if (kind == 1) {
                // The new screen keeps the sheet outcome in sizeFilterCategory.
                activity.sizeFilterCategory = "premium_button";
                Analytics.logNavigation("premium_button", "premium", "SelectionSizeScreen", "reward_dialog");
                openPurchase(activity);
            } else {
                activity.sizeFilterCategory = "close_button";
            }
            if (activity.rewardDialog != null && activity.rewardDialog.isShowing()) {
                activity.rewardDialog.dismiss();
            }
            return;
        }
        app.jt.passportphotomaker.activities.PassportSizesActivity activity = (app.jt.passportphotomaker.activities.PassportSizesActivity) target;
        // Here kind 0 means premium, the opposite of the branch above. Any other kind is treated
        // as close.
        if (kind == 0) {
            // The old screen keeps the same outcome in its field named orientation.
            activity.orientation = "premium_button";
            Analytics.logNavigation("premium_button", "premium", "PassportSizesScreen", "reward_dialog");
            openPurchase(activity);
        } else {
            activity.orientation = "close_button";
        }
        if (activity.rewardDialog != null && activity.rewardDialog.isShowing()) {
            activity.rewardDialog.dismiss();
        }
    }

    /**
     * Takes the base Activity type, so both screens share it.
     */
    private static void openPurchase(android.app.Activity activity) {
        // The same remote flag as the home premium button picks the purchase screen.
        if (AdHelper2.remoteConfig.getBoolean("enable_subscription_screen")) {
            activity.startActivity(new Intent(activity, SubscriptionActivity.class));
        } else {
            activity.startActivity(new Intent(activity, InAppPurchase.class));
        }
    }
}
