/*
 * Handles the result of one interstitial request. interstitialAd is a static slot shared by every
 * helper instance, while adState and interLevel belong to the helper passed in.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * A loaded interstitial is kept and the helper marked ready (1). A failure returns it to idle (0) and
 * retries with the next id of the high, medium, plain chain; after the plain id it stops.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdHelper2 helper;
    public final android.app.Activity activity;

    public InterstitialLoadCallback(AdHelper2 helper, android.app.Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        AdHelper2.interstitialAd = ad;
        helper.adState = 1;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdHelper2.interstitialAd = null;
        helper.adState = 0;
        // interLevel counts failures along the chain. Starting from 0, the first two failures
        // raise it to 1 and 2 and request again each time. The third failure makes it 3, and no
        // further request is made until something resets it, as a dismissal does.
        helper.interLevel++;
        if (helper.interLevel <= 2) {
            helper.loadInterstitialAd(activity);
        }
    }
}
