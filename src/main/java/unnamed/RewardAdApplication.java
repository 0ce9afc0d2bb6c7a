/*
 * Keeps one rewarded ad for the whole app in static fields. It loads the ad with a unit id read
 * from remote config, expires it after an hour and shows it only on a resumed activity.
 * requestShowRewardAd is the entry point. It shows a fresh ad at once, or records one pending
 * callback and starts or extends a load. Each load is guarded by a 30 second timeout runnable on
 * the main looper, and premium users skip all of it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Executor;

public final class RewardAdApplication extends Application {
    /**
     * Bound to the main looper, so the posted load timeouts run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static RewardAdApplication instance;
    public static RewardedAd rewardedAd;
    public static boolean isShowing    = false;
    public static boolean isAdLoading  = false;
    public static boolean hasPendingShow = false;
    public static AdCallback pendingShowCallback = null;
    public static long adLoadedTimeMillis = 0;
    /**
     * The single outstanding load timeout. It is kept so it can be removed before another is
     * posted.
     */
    public static TimeoutRunnable loadTimeoutRunnable = null;

    public static RemoteConfigManager remoteConfig;
    public String adUnitId;

    /**
     * Lazily creates the instance under the class lock and also sets the static remoteConfig. The
     * ad unit id read here is read again on every load.
     */
    public static synchronized RewardAdApplication getInstance() {
        if (instance == null) {
            RewardAdApplication app = new RewardAdApplication();
            RemoteConfigManager manager = remoteConfig = RemoteConfigManager.getInstance();
            app.adUnitId = manager.getString("adm_reward_ads");
            instance = app;
        }
        return instance;
    }

    public static boolean isNewPremiumScreenEnabled() {
        // Works only after remoteConfig has been set by getInstance, initializeSdk or
        // loadRewardAd.
        return remoteConfig.getBoolean("enable_new_premium_screen");
    }

    public static boolean isAdFresh() {
        if (rewardedAd == null) return false;
        // The age limit is 3,600,000 ms. For an ad loaded at time t and checked at t + 3,600,000,
        // the difference equals the limit, so the ad is dropped as a side effect and false is
        // returned.
        if (System.currentTimeMillis() - adLoadedTimeMillis >= 3600000L) {
            Log.w("reward_ad_tag", "Ad expired (older than 1 hour). Needs rebuild.");
            rewardedAd = null;
            return false;
        }
        return true;
    }

    public static void cancelLoadTimeout() {
        TimeoutRunnable runnable = loadTimeoutRunnable;
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
            // Clearing the reference makes repeated calls do nothing.
            loadTimeoutRunnable = null;
        }
    }

    public static void cancelPendingShow() {
        Log.d("reward_ad_tag", "Pending show cancelled by user. Ad will not auto-show.");
        // Only the queued request is cleared. A load already running and its timeout continue.
        hasPendingShow = false;
        pendingShowCallback = null;
    }

    public final void initializeSdk() {
        remoteConfig = RemoteConfigManager.getInstance();
        FirebaseAnalytics.getInstance(this);

        ConfigSettings outerCh = new ConfigSettings();
        // Settings are applied on the remote config executor through Tasks.call before the fetch
        // is started and FetchCompleteListener is attached.
        ConfigSettings ch = new ConfigSettings(outerCh);
        RemoteConfigManager rc = remoteConfig;
        Executor executor = rc.executor;
        ConfigSettingsCall context = new ConfigSettingsCall(2, rc, ch);
        Tasks.call(executor, context);

        remoteConfig.fetch();
        remoteConfig.getFetchTask().addOnCompleteListener(new FetchCompleteListener(3));
    }

    public final void loadRewardAd(Activity activity) {
        if (PrefsManager.getInstance().isPremium()) {
            return;
        }
        // Re-reading the unit id each time lets a newly fetched config value apply to the next
        // load.
        adUnitId = (remoteConfig = RemoteConfigManager.getInstance()).getString("adm_reward_ads");
        // An in-flight load is not duplicated. A queued show waits on that load instead.
        if (isAdLoading) {
            Log.d("reward_ad_tag", "Ad load is already in flight. Skipping duplicate request.");
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.d("reward_ad_tag", "activity is finish/destroy.");
            return;
        }
        // isAdFresh may discard an expired ad here, in which case loading continues.
        if (isAdFresh()) {
            Log.d("reward_ad_tag", "Valid ad is already loaded.");
            return;
        }

        Log.d("reward_ad_tag", "Starting background ad load...");
        isAdLoading = true;
        // Any older timeout is removed first, so at most one is pending.
        cancelLoadTimeout();
        TimeoutRunnable r = loadTimeoutRunnable = new TimeoutRunnable(3);
        mainHandler.postDelayed(r, 30000L);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        String unitId = adUnitId;

        RewardAdLoadCallback callback = new RewardAdLoadCallback(this, activity);
        RewardedAd.load(activity, unitId, adRequest, callback);
    }

    public final void showRewardAd(Activity activity, AdCallback callback) {
        if (rewardedAd == null || activity.isFinishing() || activity.isDestroyed()) {
            // Reports no ad when none is cached or the activity is finishing or destroyed.
            callback.onAdNotAvailable();
            return;
        }

        if (activity instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) activity;
            // The lifecycle is cast to LifecycleRegistry. Below RESUMED the show is refused, but
            // the cached ad is kept.
            if (((LifecycleRegistry) lifecycleOwner.getLifecycle()).getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
                Log.d("reward_ad_tag", "Activity not resumed. Skipping show; ad stays cached.");
                callback.onAdNotAvailable();
                return;
            }
        }

        isShowing = true;

        FullScreenCallback fullScreenCb = new FullScreenCallback(this, callback, activity);
        // The full-screen callback is installed before show, and rewards reach the caller through
        // EarnedRewardListener.
        rewardedAd.setFullScreenContentCallback(fullScreenCb);

        rewardedAd.show(activity, new EarnedRewardListener(callback, 2));
    }

    public final void requestShowRewardAd(Activity activity, AdCallback callback) {
        if (PrefsManager.getInstance().isPremium()) {
            callback.onAdNotAvailable();
        } else if (isAdFresh()) {
            Log.d("reward_ad_tag", "Ad is ready. Showing immediately.");
            showRewardAd(activity, callback);
        } else if (isAdLoading) {
            Log.d("reward_ad_tag", "Ad is loading. Queuing for pending show.");
            hasPendingShow = true;
            pendingShowCallback = callback;
            cancelLoadTimeout();
            TimeoutRunnable r = loadTimeoutRunnable = new TimeoutRunnable(3);
            mainHandler.postDelayed(r, 30000L);
        } else {
            Log.d("reward_ad_tag", "No ad available and not loading. Starting load & queuing.");
            hasPendingShow = true;
            pendingShowCallback = callback;
            loadRewardAd(activity);
        }
    }
}
