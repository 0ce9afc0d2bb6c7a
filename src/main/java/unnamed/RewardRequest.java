/*
 * The size screen's counterpart to the home screen's reward callback, without touching the close
 * button. Its four fields are public and non-final, with no constructor setting them, so the
 * caller must assign all four before the ad reports anything. Otherwise the callbacks throw
 * NullPointerException. isEarned carries the earned flag from onUserEarnedReward to onAdClosed.
 */
package unnamed;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.modalclass.PassportVisaModel;
import app.jt.passportphotomaker.selectsize.PassportSizesActivity;

/**
 * Reward ad result for a locked size on the size selection screen (ItemClickListener kind 2). An
 * earned reward unlocks the size (rewarded_positions_* key); when the ad closes after that, the
 * sheet closes, the list is redrawn without the lock and the size opens for a photo. Without a
 * reward the sheet's buttons come back for another try.
 */
public final class RewardRequest implements AdCallback {
    public PassportSizesActivity activity;
    /**
     * A one-element array shared with the caller. Only index 0 is read, and it must start false.
     */
    public boolean[] isEarned;
    public int position;
    public PassportVisaModel model;

    @Override
    public void onAdShow() {
    }

    @Override
    public void onUserEarnedReward(int rewardAmount, String rewardType) {
        isEarned[0] = true;
        // The unlock is saved at once when the reward is earned, before the ad closes.
        PrefsManager.getInstance().markRewarded(PassportSizesAdapter.buildRewardKey(model));
    }

    @Override
    public void onAdNotAvailable() {
        // pendingReload is cleared before the lifecycle check, so it resets even on a finishing
        // screen.
        activity.pendingReload = false;
        // The status update needs the sheet's binding. Without it, clearing pendingReload is the
        // only effect.
        if (activity.isFinishing() || activity.isDestroyed() || activity.rewardDialogBinding == null) {
            return;
        }
        activity.rewardTracker.updateStatus(activity, activity.rewardDialog,
                activity.rewardDialogBinding.premiumButton,
                activity.rewardDialogBinding.watchAdButton,
                activity.rewardDialogBinding.progressView,
                activity.rewardDialogBinding.adIcon,
                activity.rewardDialogBinding.adLabel,
                activity.getString(R.string.retry),
                activity.getString(R.string.reward_ad_unavailable),
                activity.getString(R.string.reward_ad_try_again),
                activity.getString(R.string.reward_ad_wait),
                activity.getString(R.string.network_error));
    }

    @Override
    public void onAdClosed() {
        activity.pendingReload = false;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // With no reward the sheet stays open and its buttons return to the unlock label.
        if (!isEarned[0]) {
            if (activity.rewardDialogBinding != null) {
                activity.rewardTracker.resetLayoutsCompact(
                        activity.rewardDialogBinding.premiumButton,
                        activity.rewardDialogBinding.watchAdButton,
                        activity.rewardDialogBinding.progressView,
                        activity.rewardDialogBinding.adIcon,
                        activity.rewardDialogBinding.adLabel,
                        activity.getString(R.string.unlock));
            }
            return;
        }
        // The attempt counter restarts at 0, and the outcome is recorded as reward_earned.
        activity.rewardTracker.attemptCount = 0;
        activity.sizeFilterCategory = "reward_earned";
        if (activity.rewardDialog != null && activity.rewardDialog.isShowing()) {
            activity.rewardDialog.dismiss();
        }
        if (activity.adapter != null) {
            // Redraws every row, so the newly unlocked size loses its lock before the photo flow
            // starts.
            activity.adapter.notifyDataSetChanged();
        }
        // Runs last, after the sheet is dismissed and the list is redrawn.
        activity.openSizeForPhoto(position, model);
    }
}
