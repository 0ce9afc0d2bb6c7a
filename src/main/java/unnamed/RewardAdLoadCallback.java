/*
 * Receives the result of a rewarded ad load and records it in RewardAdApplication's static state:
 * the loaded ad, the loading flag, the load time and the timeout. A show request made while
 * loading is kept there as a pending flag and callback. On success the ad is shown at once on the
 * stored activity; on failure the callback is told the ad is not available.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {
    public final RewardAdApplication manager;
    public final Activity activity;

    public RewardAdLoadCallback(RewardAdApplication manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("reward_ad_tag", "Ad failed to load: code=" + error.getCode() + " " + error.getMessage());
        Log.e("reward_ad_tag", "Mediation response: " + error.getResponseInfo());

        // Cancels the timeout and clears the ad and the loading flag, leaving the static state as
        // no ad and not loading.
        RewardAdApplication.cancelLoadTimeout();
        RewardAdApplication.rewardedAd = null;
        RewardAdApplication.isAdLoading = false;

        // If a show was pending, notify the callback that ad is not available
        if (RewardAdApplication.hasPendingShow && RewardAdApplication.pendingShowCallback != null) {
            RewardAdApplication.hasPendingShow = false;
            // Pending state is cleared before and after notifying, so the callback is told only
            // once.
            RewardAdApplication.pendingShowCallback.onAdNotAvailable();
            RewardAdApplication.pendingShowCallback = null;
        }
    }


    @Override
    public final void onAdLoaded(RewardedAd ad) {
        RewardedAd loadedAd = ad;
        Log.d("reward_ad_tag", "Ad loaded successfully");

        RewardAdApplication.cancelLoadTimeout();
        RewardAdApplication.rewardedAd = loadedAd;
        RewardAdApplication.isAdLoading = false;
        // The load time is stored next to the ad, so its age can be measured later.
        RewardAdApplication.adLoadedTimeMillis = System.currentTimeMillis();

        // If there was a pending request, trigger showRewardAd
        if (RewardAdApplication.hasPendingShow && RewardAdApplication.pendingShowCallback != null) {
            Log.d("reward_ad_tag", "Pending show activated. Auto-showing ad now.");
            // The flag and callback are cleared before the call, so the callback is handed to
            // showRewardAd once and the pending state is empty whatever that call does.
            RewardAdApplication.hasPendingShow = false;
            AdCallback callback = RewardAdApplication.pendingShowCallback;
            RewardAdApplication.pendingShowCallback = null;
            Activity currentActivity = this.activity;
            manager.showRewardAd(currentActivity, callback);
        }
    }

}
