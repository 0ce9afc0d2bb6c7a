/*
 * Receives the reward-ad events for the erase screen and drives its reward sheet.
 * onUserEarnedReward records the reward in the shared array, and onAdClosed reads it to choose
 * between running the fine cut and restoring the sheet's buttons. onAdNotAvailable switches the
 * sheet to its retry state with the unavailable and network messages. Each handler casts target to
 * EraseActivity, so the callback must be built with that activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.EraseActivity;

/**
 * Reward ad result for activities.EraseActivity's fine cut (kind 8). An earned reward runs one
 * fine cut when the ad closes; without a reward the sheet's buttons come back for another try.
 */
public final class DispatchCallback implements AdCallback {
    public final int kind;
    public final Object target;
    /**
     * One-element array, so the flag set in onUserEarnedReward is seen by onAdClosed and by
     * whoever passed in the same array.
     */
    public final boolean[] rewarded;
    public final boolean flag;

    public DispatchCallback(int kind, Object target, boolean[] rewarded, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.rewarded = rewarded;
        this.flag = flag;
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onUserEarnedReward(int rewardAmount, String rewardType) {
        // Only records the reward; the fine cut itself starts in onAdClosed, after the ad is gone.
        rewarded[0] = true;
    }

    @Override
    public void onAdNotAvailable() {
        EraseActivity activity = (EraseActivity) target;
        // hasResult is cleared on every path of both handlers, before any early return.
        activity.hasResult = false;
        // A finishing activity, or a sheet whose binding is already gone, gets no update.
        if (activity.isFinishing() || activity.rewardBinding == null) {
            return;
        }
        // The sheet's buttons, progress view and ad badge switch to the retry state, with the
        // retry label and the unavailable, try-again, wait and network messages passed as strings.
        activity.rewardAnimator.updateStatus(activity, activity.rewardDialog,
                activity.rewardBinding.premiumButton,
                activity.rewardBinding.watchAdButton,
                activity.rewardBinding.progressView,
                activity.rewardBinding.adIcon,
                activity.rewardBinding.adLabel,
                activity.getString(R.string.retry),
                activity.getString(R.string.reward_ad_unavailable),
                activity.getString(R.string.reward_ad_try_again),
                activity.getString(R.string.reward_ad_wait),
                activity.getString(R.string.network_error));
    }

    @Override
    public void onAdClosed() {
        EraseActivity activity = (EraseActivity) target;
        activity.hasResult = false;
        if (activity.isFinishing()) {
            return;
        }
        // Closing the ad without a reward restores the sheet's compact layout with the unlock
        // label, leaving the sheet open for another try.
        if (!rewarded[0]) {
            // rewardBinding is null-checked here; the reward path below touches only rewardDialog.
            if (activity.rewardBinding != null) {
                activity.rewardAnimator.resetLayoutsCompact(activity.rewardBinding.premiumButton,
                        activity.rewardBinding.watchAdButton,
                        activity.rewardBinding.progressView,
                        activity.rewardBinding.adIcon,
                        activity.rewardBinding.adLabel,
                        activity.getString(R.string.unlock));
            }
            return;
        }
        // Marks that the sheet is being left because a reward was earned; it is set before the
        // dismiss below.
        activity.previousScreenName = "reward_earned";
        // The sheet may already be gone, so it is dismissed only if it is still showing.
        if (activity.rewardDialog != null && activity.rewardDialog.isShowing()) {
            activity.rewardDialog.dismiss();
        }
        // The earned reward pays for one fine cut, with the same checks as for a premium user.
        if (AppState.sourceBitmap == null || AppState.sourceBitmap.isRecycled()) {
            // With no usable picture the sheet is already closed, so the user gets only this toast
            // and no fine cut.
            Toast.makeText(activity, activity.getResources().getString(R.string.No_Image_Found), Toast.LENGTH_SHORT).show();
            return;
        }
        // Each closed ad that carried a reward leads to at most one call here.
        activity.startAutoCut();
    }
}
