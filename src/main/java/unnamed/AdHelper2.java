/*
 * Manages ad loading and display as a lazily created singleton Application, reading every ad unit
 * id and flag from the remote config manager. Interstitial, banner and native loads each begin by
 * re-reading ids through fetchAdUnitIds, and interstitials and screen banners pick a high, medium
 * or plain unit from a level counter. Interstitial progress lives in adState: a load starts only
 * from 0, sets 3 while in flight, and showInterstitialThen shows only at 1. Prefetched banners are
 * shared across screens through the static bannerAds and bannerLoaded maps keyed by slot, while
 * bannerAd holds one screen's own banner. The native ad is one static instance guarded by
 * nativeAdLoading.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

public final class AdHelper2 extends Application {
    /**
     * Prefetched banner views keyed by BannerSlot; an entry is added before its load starts, so a
     * second prefetch for the same slot does nothing even while the first is still loading.
     */
    public static final HashMap bannerAds;
    /**
     * Per-slot load flags read by showPrefetchedBanner; a missing or false entry counts as not
     * loaded.
     */
    public static final HashMap bannerLoaded;
    public static AdHelper2 instance;
    public static InterstitialAd interstitialAd;
    public static RemoteConfigManager remoteConfig;
    public static NativeAd nativeAd;
    /**
     * Set true when a native preload starts; together with nativeAd it stops a second request from
     * starting.
     */
    public static boolean nativeAdLoading;
    /**
     * The banner used by showBannerAd, kept apart from the prefetched banners in bannerAds.
     */
    public NonNullContextView bannerAd;

    // Ad configuration
    public String interHighId;
    public String interMedId;
    public String interId;
    public String bannerHighId;
    public String bannerMedId;
    public String bannerId;
    public String nativeHighId;
    public Long interDelay;

    // Ad state
    public String currentInterId;
    public String currentBannerId;
    /**
     * Selects the interstitial unit: 0 high, 1 medium, 2 plain; any other value keeps the previous
     * currentInterId.
     */
    public int interLevel;
    public int bannerLevel;
    public AdConfig adConfig;
    /**
     * Interstitial state: 0 allows a new load, 3 marks a load in flight, and 1 is the only value
     * at which showInterstitialThen shows the ad.
     */
    public int adState;

    static {
        new HashMap<>();
        bannerAds = new HashMap<>();
        bannerLoaded = new HashMap<>();
        nativeAd = null;
        nativeAdLoading = false;
    }

    /**
     * Builds the singleton on first call; synchronized so two threads cannot each create one, and
     * levels, state and ids are set before the instance is stored.
     */
    public static synchronized AdHelper2 getInstance() {
        AdHelper2 adHelper = instance;
        if (adHelper == null) {
            adHelper = new AdHelper2();
            adHelper.adState = 0;
            adHelper.interLevel = 0;
            adHelper.bannerLevel = 0;
            adHelper.fetchAdUnitIds();
            RewardAdApplication.isShowing = false;
            adHelper.adConfig = AdConfig.DEFAULT;
            FirebaseAnalytics.getInstance(adHelper);
            instance = adHelper;
        }
        return instance;
    }

    /**
     * Settings are submitted on the manager's executor, defaults are applied, and only then is
     * fetchAndActivate started, with completion handled by FetchCompleteListener.
     */
    public static void initRemoteConfig() {
        remoteConfig = RemoteConfigManager.getInstance();
        ConfigSettings builder = new ConfigSettings();
        ConfigSettings settings = new ConfigSettings(builder);
        RemoteConfigManager remoteConfigManager = remoteConfig;
        Tasks.call(remoteConfigManager.executor, new ConfigSettingsCall(2, remoteConfigManager, settings));
        remoteConfig.applyDefaults();
        remoteConfig.fetchAndActivate().addOnCompleteListener(new FetchCompleteListener(12));
    }

    /** Ads are requested only for users who are not premium. */
    public static boolean canShowAds() {
        return !PrefsManager.getInstance().isPremium();
    }

    /**
     * False while remote config is null, so the share banner stays off until a manager has been
     * assigned.
     */
    public static boolean isShareBannerEnabled() {
        return remoteConfig != null && remoteConfig.getBoolean("share_screen_small_banner");
    }

    /**
     * Example: start key true and share key false gives true; when the share banner is on, the
     * start banner is suppressed even if its own key is true.
     */
    public static boolean shouldShowStartBanner() {
        if (remoteConfig == null) {
            return false;
        }
        boolean showBanner = remoteConfig.getBoolean("start_screen_rv_most_popular_banner");
        boolean shareBannerEnabled = remoteConfig.getBoolean("share_screen_small_banner");
        return showBanner && !shareBannerEnabled;
    }

    /**
     * Always the exact opposite of isShareBannerEnabled, including the null case, where it returns
     * true.
     */
    public static boolean isShareBannerDisabled() {
        if (remoteConfig == null) {
            return true;
        }
        return !remoteConfig.getBoolean("share_screen_small_banner");
    }

    /**
     * Restarts from the high-tier unit unless an ad is already ready (state 1); a load in flight
     * (state 3) is reset to 0 and a new request begins.
     */
    public final void resetAndLoadInterstitial(BaseActivity activity) {
        this.fetchAdUnitIds();
        if (adState != 1) {
            interLevel = 0;
            adState = 0;
            loadInterstitialAd(activity);
        }
    }

    /** Destroys the screen's own banner (bannerAd), if any, before a screen loads a new one. */
    public final void clearBanner() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
            this.bannerAd = null;
        }
    }

    /**
     * Runs only for premium users; for others it returns without touching any banner. Every
     * prefetched banner is destroyed before both maps are emptied, so later prefetches start
     * fresh.
     */
    public final void releaseAds() {
        if (!PrefsManager.getInstance().isPremium()) {
            return;
        }
        if (AdHelper2.bannerAds != null && AdHelper2.bannerLoaded != null) {
            for (NonNullContextView banner : (Collection<NonNullContextView>) AdHelper2.bannerAds.values()) {
                banner.destroy();
            }
            AdHelper2.bannerAds.clear();
            AdHelper2.bannerLoaded.clear();
        }
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
            this.bannerAd = null;
        }
    }

    /**
     * Re-reads all ids on each call so later loads use newly activated values; it also reassigns
     * the static remoteConfig, after which the banner flag checks no longer see null.
     */
    public final void fetchAdUnitIds() {
        remoteConfig = RemoteConfigManager.getInstance();
        interHighId = remoteConfig.getString("adm_inter_high");
        interMedId = remoteConfig.getString("adm_inter_med");
        interId = remoteConfig.getString("adm_inter");

        bannerHighId = remoteConfig.getString("adm_banner_high");
        bannerMedId = remoteConfig.getString("adm_banner_med");
        bannerId = remoteConfig.getString("adm_banner");

        remoteConfig.getString("adm_reward_ads");
        nativeHighId = remoteConfig.getString("adm_native_high");
        interDelay = remoteConfig.getLong("inter_delay_ads");
    }

    /**
     * The tier is chosen before the state check, so currentInterId is updated even when no request
     * is made.
     */
    public final void loadInterstitialAd(Activity activity) {
        this.fetchAdUnitIds();
        switch (interLevel) {
            case 0: {
                currentInterId = interHighId;
                break;
            }
            case 1: {
                currentInterId = interMedId;
                break;
            }
            case 2: {
                currentInterId = interId;
                break;
            }
            default:
                break;
        }
        if (adState == 0) {
            AdRequest.Builder adRequest = new AdRequest.Builder();
            AdRequest adRequest2 =
                    adRequest.build();

            // Set before the asynchronous load, so repeated calls made before the load callback
            // runs start nothing.
            adState = 3;
            MobileAds.initialize(activity);

            InterstitialAd.load(activity,
                    currentInterId,
                    adRequest2,
                    new InterstitialLoadCallback(this, activity)
            );

        }
    }

    /**
     * Needs bannerAd to be set before the call; that view is moved into the given container and
     * loaded with the unit chosen by bannerLevel.
     */
    public final void showBannerAd(Activity activity, ViewGroup bannerContainer) {
        // Fetch ad unit IDs each time
        this.fetchAdUnitIds();

        // Get current ad unit ID based on banner level
        switch (bannerLevel) {
            case 0: {
                currentBannerId = bannerHighId;
                break;
            }
            case 1: {
                currentBannerId = bannerMedId;
                break;
            }
            case 2: {
                currentBannerId = bannerId;
                break;
            }
            default:
                break;
        }
        // Levels outside 0 to 2 keep the previous currentBannerId.
        bannerAd.setAdUnitId(currentBannerId);
        bannerContainer.setVisibility(View.VISIBLE);
        // Remove old banner if present
        bannerContainer.removeAllViews();
        bannerContainer.addView(bannerAd);

        // Get screen width in dp
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        int widthPixels = outMetrics.widthPixels;
        int adWidthPixels = widthPixels;
        // Pixels become dp for the adaptive size, truncated: 1080 px at density 2.75 gives 392.7,
        // so 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Set ad size based on device width
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        bannerAd.setAdSize(adSize);

        // Create and load ad request
        AdRequest.Builder adRequest = new AdRequest.Builder();
        AdRequest adRequest2 =
                adRequest.build();
        bannerAd.loadAd(adRequest2);

        // Set paid event listener
        bannerAd.setOnPaidEventListener(new ContextBinder(this, 15));

        // Set ad listener
        bannerAd.setAdListener(new BannerLoadListener(this, activity, bannerContainer));
    }

    /**
     * Always uses the high-tier banner unit, whatever bannerLevel holds.
     */
    public final void prefetchBanner(Context context, BannerSlot adSize) {
        this.fetchAdUnitIds();

        if (PrefsManager.getInstance().isPremium()) {
            return;
        }
        // A slot already present, loaded or still loading, is not requested again.
        if (bannerAds.containsKey(adSize)) {
            Log.d("AdsUtility", adSize + " banner ad already prefetched");
            return;
        }

        NonNullContextView banner = new NonNullContextView(context);
        banner.setAdUnitId(bannerHighId);


        // Ordinals 0 to 2 get fixed sizes and 3 an adaptive width-based size; any other slot gets
        // no size set.
        switch (adSize.ordinal()) {
            case 0 -> {
                banner.setAdSize(AdSize.BANNER);
            }
            case 1 -> {
                banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
            }
            case 2 -> {
                banner.setAdSize(AdSize.LEADERBOARD);
            }
            case 3 -> {
                // Get screen width in dp
                Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                int widthPixels = outMetrics.widthPixels;
                int adWidthPixels = widthPixels;
                int adWidth = (int) (adWidthPixels / density);

                // Set ad size based on device width
                AdSize adSizee = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
                banner.setAdSize(adSizee);
            }
            default -> {
            }
        }


        banner.setAdListener(new PrefetchListener(0, adSize, banner));
        banner.setOnPaidEventListener(new ContextBinder(banner, 14));
        // Stored before loadAd so the duplicate guard already covers the pending load;
        // showPrefetchedBanner shows it only once bannerLoaded holds true for the slot.
        bannerAds.put(adSize, banner);

        AdRequest.Builder adRequest = new AdRequest.Builder();
        AdRequest adRequest2 =
                adRequest.build();

        banner.loadAd(adRequest2);
    }

    /**
     * onAdClosed runs exactly once on each skip path; when the ad is shown, it is handed to
     * InterstitialDismissCallback instead of being run here.
     */
    public final void showInterstitialThen(Activity activity, Runnable onAdClosed) {
        // Captured before fetchAdUnitIds; the suppression check reads this snapshot.
        final AdConfig currentAdConfig = adConfig;
        this.fetchAdUnitIds();

        if (PrefsManager.getInstance().isPremium()) {
            onAdClosed.run();
            return;
        }
        // Check if the ad should be shown based on the current ad configuration
        boolean shouldShowAd;
        // A suppressUntil of 0 means no suppression; otherwise it is compared with the current
        // epoch time in milliseconds. Example: suppressUntil 5000 with now 4000 gives false, so
        // the callback runs at once and no ad appears.
        if (currentAdConfig.suppressUntil.longValue() == 0) {
            shouldShowAd = true;
        } else {
            shouldShowAd = (new Date().getTime() > currentAdConfig.suppressUntil);
        }

        // If the ad should not be shown, run the onAdClosed callback and return
        if (!shouldShowAd) {
            onAdClosed.run();
            return;
        }

        // If the ad is not loaded or not shown, run the onAdClosed callback and return
        if (interstitialAd == null || adState != 1) {
            onAdClosed.run();
            return;
        }
        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this, onAdClosed));

        // Show the interstitial ad
        interstitialAd.show(activity);
    }

    /**
     * Always loads the high-tier native unit.
     */
    public final void preloadNativeAd(BaseActivity context) {
        this.fetchAdUnitIds();

        if (PrefsManager.getInstance().isPremium()) {
            Log.e("MyAdHelper", "Native Ad preload cancelled - Premium User");
            return;
        }

        // The guard is static and shared by every screen: an existing ad or a pending request ends
        // the call.
        if (nativeAd != null || nativeAdLoading) {
            Log.e(
                    "MyAdHelper", "Native Ad already loaded or loading. sharedNativeAd: " + (nativeAd != null) + ", isNativeAdLoading: " + nativeAdLoading);
            return;
        }
        // Set before the request starts, so a call made while this one is pending stops at the
        // guard.
        nativeAdLoading = true;
        Log.e("MyAdHelper", "Native Ad Preload started");
        // The loader is built with the application context rather than the activity.
        AdLoader.Builder adLoader = new AdLoader.Builder(context.getApplicationContext(), nativeHighId);

        LoadedCallback listener = new LoadedCallback(12);
        adLoader.forNativeAd(listener);

        adLoader.withAdListener(new NativeAdLoadFailureListener());

        adLoader.withNativeAdOptions(new NativeAdOptions.Builder().build());
        AdLoader loader = adLoader.build();
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        loader.loadAd(adRequest);
    }

    /**
     * One shared native ad serves both slot sizes; the slot only decides the layout a screen shows
     * it in, so the load itself is the same as preloadNativeAd(context).
     */
    public final void preloadNativeAd(BaseActivity context, BannerSlot size) {
        preloadNativeAd(context);
    }

    /**
     * The Language screen shows the shared preloaded native ad; its load guard keeps this from
     * starting a second request when the intro already started one.
     */
    public final void preloadLanguageNativeAd(BaseActivity context) {
        preloadNativeAd(context);
    }

    /**
     * Shows a ready prefetched banner; otherwise it hides the container and starts a prefetch so a
     * later call can show it.
     */
    public final void showPrefetchedBanner(
            Activity activity, BannerSlot adSize, ViewGroup bannerContainer) {
        if (PrefsManager.getInstance().isPremium()) {
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
            return;
        }
        NonNullContextView preloadedBanner = (NonNullContextView) bannerAds.get(adSize);
        Boolean isLoaded = (Boolean) bannerLoaded.get(adSize);

        // If a prefetched banner is available and loaded, show it
        if (preloadedBanner != null && isLoaded != null && isLoaded) {
            bannerContainer.removeAllViews();

            // A view can have only one parent, so the banner is detached from its previous
            // container before addView.
            if (preloadedBanner.getParent() != null) {
                ((ViewGroup) preloadedBanner.getParent()).removeView(preloadedBanner);
            }
            bannerContainer.addView(preloadedBanner);
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            // If no prefetched banner is available, load a new one
            bannerContainer.setVisibility(View.GONE);
            Log.d("MyAdHelper", adSize + " banner ad not ready");
            prefetchBanner(activity, adSize);
        }
    }
}
