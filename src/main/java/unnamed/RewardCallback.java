/*
 * Ad callback for a single reward attempt, carrying the size, its row position and the name of the
 * strip it came from. isRewardGet is a one-element array shared with the caller.
 * onUserEarnedReward sets it, and onAdClosed later reads it to choose between resetting the sheet
 * and starting the photo flow. Both ending paths clear activity.processing before anything else,
 * so a new attempt can start even while the screen is going away.
 */
package unnamed;

import android.content.Intent;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.activities.StartActivity;

import app.jt.passportphotomaker.modalclass.PassportVisaModel;

/**
 * Reward ad result for a locked size on the home screen. An earned reward unlocks the size
 * (rewarded_positions_* key); when the ad closes after that, the sheet closes, the strip the size
 * came from ("MostPopular", "Recent" or "Universal") is refreshed and the photo flow starts with
 * the size. Without a reward the sheet's buttons come back for another try.
 */
public final class RewardCallback implements AdCallback {
    public final StartActivity activity;
    /**
     * Only index 0 is used. It must start false for this attempt, since onAdClosed trusts whatever
     * it holds.
     */
    public final boolean[] isRewardGet;
    public final String sourceType;
    public final int position;
    public final PassportVisaModel model;

    public RewardCallback(StartActivity activity, boolean[] isRewardGet, String sourceType, int position, PassportVisaModel model) {
        this.activity = activity;
        this.isRewardGet = isRewardGet;
        this.sourceType = sourceType;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onUserEarnedReward(int rewardAmount, String rewardType) {
        isRewardGet[0] = true;
        // The unlock key is saved when the reward is earned, not when the ad closes. It therefore
        // holds even if the screen is gone by the time the ad closes.
        PrefsManager.getInstance().markRewarded(PassportSizesAdapter.buildRewardKey(model));
    }

    @Override
    public void onAdNotAvailable() {
        // processing is cleared before the lifecycle check, so it is reset even on a finishing
        // screen.
        activity.processing = false;
        if (activity.isFinishing() || activity.isDestroyed() || activity.rewardBinding == null) {
            return;
        }
        activity.rewardBinding.closeButton.setEnabled(true);
        activity.rewardBinding.closeButton.setAlpha(1.0f);
        // updateStatus receives the sheet's views and five strings: the retry label and the
        // unavailable, try-again, wait and network-error messages.
        activity.rewardViewState.updateStatus(activity, activity.rewardDialog,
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
        activity.processing = false;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Without a reward the sheet stays open, close is re-enabled, and the buttons return to
        // the unlock label. No screen opens.
        if (!isRewardGet[0]) {
            if (activity.rewardBinding != null) {
                activity.rewardBinding.closeButton.setEnabled(true);
                activity.rewardBinding.closeButton.setAlpha(1.0f);
                activity.rewardViewState.resetLayoutsCompact(
                        activity.rewardBinding.premiumButton,
                        activity.rewardBinding.watchAdButton,
                        activity.rewardBinding.progressView,
                        activity.rewardBinding.adIcon,
                        activity.rewardBinding.adLabel,
                        activity.getString(R.string.unlock));
            }
            return;
        }
        // After a reward the attempt counter starts again at 0, and entrySource records
        // reward_earned.
        activity.rewardViewState.attemptCount = 0;
        activity.entrySource = "reward_earned";
        if (activity.rewardDialog != null && activity.rewardDialog.isShowing()) {
            activity.rewardDialog.dismiss();
        }
        // Each refresh is posted to the handler, so it runs after this callback returns. The
        // popular strip uses kind 3, the others kind 10. Any other sourceType, including null,
        // goes to sizesAdapter.
        if ("MostPopular".equals(sourceType)) {
            if (activity.popularAdapter != null) {
                activity.handler.post(new DispatchRunnable2(activity.popularAdapter, position, 3));
            }
        } else if ("Recent".equals(sourceType)) {
            if (activity.recentAdapter != null) {
                activity.handler.post(new DispatchRunnable2(activity.recentAdapter, position, 10));
            }
        } else if (activity.sizesAdapter != null) {
            activity.handler.post(new DispatchRunnable2(activity.sizesAdapter, position, 10));
        }
        // The size goes out under both key spellings: ratioX and RatioX, and setUnit and
        // SizeTypes, the latter pair both from getSizeTypes.
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra("ratioX", model.getRatioX());
        intent.putExtra("ratioY", model.getRatioY());
        intent.putExtra("setUnit", model.getSizeTypes());
        intent.putExtra("CountryName", model.getCountryName());
        // As for an unlocked click: a size with a circle value gets the head-and-chin guide,
        // otherwise the crop grid.
        intent.putExtra("isHeadChin", model.getSizeCircle() != 0);
        // For example, a sizeCircle of 0 gives isHeadChin false and isCropGrid true. Any other
        // value gives the reverse.
        intent.putExtra("isCropGrid", model.getSizeCircle() == 0);
        intent.putExtra("SizeName", model.getSizeName());
        intent.putExtra("SizeTypes", model.getSizeTypes());
        intent.putExtra("RatioX", model.getRatioX());
        intent.putExtra("RatioY", model.getRatioY());
        intent.putExtra("sizeCircle", model.getSizeCircle());
        activity.startActivity(intent);
    }
}
