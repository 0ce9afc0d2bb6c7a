/*
 * Reacts to a reward ad shown for one locked size on PassportSizesActivity and carries the row
 * position through to the unlock step. The one-element isEarned array is shared with whoever built
 * the listener, so a reward recorded in onUserEarnedReward is read later in onAdClosed. Both end
 * callbacks clear the activity's isLoading flag first, then give up if the activity is finishing
 * or destroyed.
 */
package unnamed;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.PassportSizesActivity;

/**
 * Reward ad result for a locked size on the older passport size screen (ClickDispatcher kind 4).
 * When the ad closes after an earned reward, the sheet closes and DispatchRunnable2 kind 4 unlocks
 * the size and opens photo selection with it. Without a reward the sheet's buttons come back for
 * another try.
 */
public final class UnlockRewardListener implements AdCallback {
    public final PassportSizesActivity target;
    /**
     * One-element holder so the flag can be set from one callback and read by another; only index
     * 0 is used.
     */
    public final boolean[] isEarned;
    public final int position;

    public UnlockRewardListener(PassportSizesActivity target, boolean[] isEarned, int position) {
        this.target = target;
        this.isEarned = isEarned;
        this.position = position;
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onUserEarnedReward(int rewardAmount, String rewardType) {
        isEarned[0] = true;
    }

    @Override
    public void onAdNotAvailable() {
        target.isLoading = false;
        // A null rewardBinding means no reward sheet is bound, so there are no views to update.
        if (target.isFinishing() || target.isDestroyed() || target.rewardBinding == null) {
            return;
        }
        target.sessionState.updateStatus(target, target.rewardDialog,
                target.rewardBinding.premiumButton,
                target.rewardBinding.watchAdButton,
                target.rewardBinding.progressView,
                target.rewardBinding.adIcon,
                target.rewardBinding.adLabel,
                target.getString(R.string.retry),
                target.getString(R.string.reward_ad_unavailable),
                target.getString(R.string.reward_ad_try_again),
                target.getString(R.string.reward_ad_wait),
                target.getString(R.string.network_error));
    }

    @Override
    public void onAdClosed() {
        target.isLoading = false;
        if (target.isFinishing() || target.isDestroyed()) {
            return;
        }
        if (!isEarned[0]) {
            if (target.rewardBinding != null) {
                target.sessionState.resetLayoutsCompact(
                        target.rewardBinding.premiumButton,
                        target.rewardBinding.watchAdButton,
                        target.rewardBinding.progressView,
                        target.rewardBinding.adIcon,
                        target.rewardBinding.adLabel,
                        target.getString(R.string.unlock));
            }
            return;
        }
        // A granted reward resets the session's attempt count to zero and stores reward_earned in
        // the orientation field before the sheet closes.
        target.sessionState.attemptCount = 0;
        target.orientation = "reward_earned";
        if (target.rewardDialog != null && target.rewardDialog.isShowing()) {
            target.rewardDialog.dismiss();
        }
        // The unlock is posted to the activity's handler, so it runs after this callback returns
        // rather than inside it.
        target.handler.post(new DispatchRunnable2(this, position, 4));
    }
}
