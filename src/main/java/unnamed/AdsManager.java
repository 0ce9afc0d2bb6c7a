package unnamed;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * The older screens' name for the ad helper: each member hands on to the AdHelper2 member that does the
 * same job (the newer screens call AdHelper2 directly), and the click events go to Analytics.
 */
public final class AdsManager {
    public static final RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
    public static final RemoteConfigManager config = remoteConfig;
    /** The AppLovin interstitial; no ad network loads here, so it stays null. */
    public static MaxInterstitialAd maxInterstitialAd;
    private static final AdsManager instance = new AdsManager();

    public static AdsManager getInstance() {
        return instance;
    }

    /** Where the older screens call fetchConfig the newer ones call AdHelper2.initRemoteConfig. */
    public void fetchConfig() {
        AdHelper2.initRemoteConfig();
    }

    public void loadAds(Activity activity) {
        AdHelper2.getInstance().loadInterstitialAd(activity);
    }

    public void loadAd(Activity activity) {
        loadAds(activity);
    }

    public void preloadAds(Activity activity) {
        loadAds(activity);
    }

    public void initAds(Activity activity) {
        loadAds(activity);
    }

    /** The calls without a screen only re-read the ad unit ids. */
    public void loadAds() {
        AdHelper2.getInstance().fetchAdUnitIds();
    }

    public void refreshAds() {
        loadAds();
    }

    public void resumeAds() {
        loadAds();
    }

    public void reset() {
        loadAds();
    }

    public void showInterstitial(Activity activity) {
        AdHelper2.getInstance().showInterstitialThen(activity, () -> { });
    }

    public void showAds(Activity activity, String screenName) {
        showInterstitial(activity);
    }

    public void showResumeAd(Activity activity) {
        showInterstitial(activity);
    }

    public void showMaxInterstitial() {
        maxInterstitialAd.showAd();
    }

    public void loadBanner(Context context, BannerSlot size) {
        AdHelper2.getInstance().prefetchBanner(context, size);
    }

    public static void logEvent(Context context, String eventName) {
        Analytics.logScreenName(eventName, context.getClass().getSimpleName());
    }

    public static void onClickEvent(Context context, String eventName) {
        logEvent(context, eventName);
    }
}
