/*
 * Holds the older screens' AppLovin interstitial field as a static, and passes their (context,
 * event) click events to Analytics.logScreenName. The instance is an eager singleton. The event
 * methods are static and need no instance.
 */
package unnamed;

import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * What the older screens' ad helper holds beside AdHelper2 (whose members they now call): the AppLovin
 * interstitial, and their (screen, event) click events, which go to Analytics.
 */
public final class AdsManager {
    /** The AppLovin interstitial; no ad network loads here, so it stays null. */
    public static MaxInterstitialAd maxInterstitialAd;

    private static final AdsManager instance = new AdsManager();

    public static AdsManager getInstance() {
        return instance;
    }

    public void showMaxInterstitial() {
        maxInterstitialAd.showAd();
    }

    public static void logEvent(Context context, String eventName) {
        // The event name goes first, and the context's simple class name second. For example, a
        // call from StartActivity passes "StartActivity".
        Analytics.logScreenName(eventName, context.getClass().getSimpleName());
    }

    /**
     * Alias of logEvent, with the same arguments and the same result.
     */
    public static void onClickEvent(Context context, String eventName) {
        logEvent(context, eventName);
    }
}
