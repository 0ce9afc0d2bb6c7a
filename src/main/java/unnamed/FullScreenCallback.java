/*
 * Relays the reward ad's full-screen events to the AdCallback and keeps RewardAdApplication's
 * static state in step. Both end states clear isShowing and drop the ad, because a rewarded ad can
 * be shown only once. A dismissal then asks the manager to load the next ad for the same activity,
 * while a failure to show loads nothing here.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The shown reward ad's life: shown, then closed (the ad is used up and the next one is loaded), or it
 * could not be shown.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final RewardAdApplication manager;
    public final AdCallback callback;
    public final Activity activity;

    public FullScreenCallback(RewardAdApplication manager, AdCallback callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        callback.onAdShow();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The state is cleared before the callback runs, so code in onAdClosed already sees no ad
        // showing and none loaded.
        RewardAdApplication.isShowing = false;
        RewardAdApplication.rewardedAd = null;
        callback.onAdClosed();
        manager.loadRewardAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        RewardAdApplication.isShowing = false;
        RewardAdApplication.rewardedAd = null;
        callback.onAdNotAvailable();
    }
}
