/*
 * Handles the dismissal of two erase-screen dialogs, chosen by mode: 0 is the reward dialog and
 * any other value is the discard dialog. Each logs a dismiss event with its stored screen name and
 * then resets that name.
 */
package unnamed;

import android.content.DialogInterface;

import app.jt.passportphotomaker.activities.EraseActivity;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final int mode;
    public final EraseActivity activity;
    public DismissListener2(EraseActivity eraseActivity, int mode) {
        this.mode = mode;
        this.activity = eraseActivity;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                // Mode 0 also clears the result flag, sets the reward attempt count back to 0 and
                // cancels any pending show.
                activity.hasResult = false;
                activity.rewardAnimator.attemptCount = 0;
                RewardAdApplication.getInstance().getClass();
                RewardAdApplication.cancelPendingShow();
                Analytics.logInteraction("reward_dialog_dismiss", "EraseScreen", "dialog_dismiss", activity.previousScreenName);
                // The name is reset after logging, so a later dismiss with no new name logs
                // unspecified.
                activity.previousScreenName = "unspecified";
                return;
            default:
                Analytics.logInteraction("discard_dialog_dismiss", "EraseScreen", "dialog_dismiss", activity.screenName);
                activity.screenName = "unspecified";
                return;
        }
    }
}
