/*
 * Full-screen callback of a shown interstitial: it clears the shared ad slot and resets the
 * helper's state. It then runs the caller's continuation whether the ad was closed or failed to
 * show, so the flow waiting on the ad always goes on.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * After the interstitial closes (or fails to show) it is dropped, the next one waits inter_delay_ads
 * seconds, a new one is requested and the caller's continuation runs.
 */
public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final AdHelper2 helper;
    public final Runnable onAdClosed;

    public InterstitialDismissCallback(AdHelper2 helper, Runnable onAdClosed) {
        this.helper = helper;
        this.onAdClosed = onAdClosed;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdHelper2.interstitialAd = null;
        helper.adState = 0;
        helper.interLevel = 0;
        // Only a real close starts the cool-down and resets interLevel; for example, an interDelay
        // of 30 suppresses ads until 30,000 ms from now.
        helper.adConfig.suppressUntil = System.currentTimeMillis() + helper.interDelay * 1000L;
        onAdClosed.run();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show keeps interLevel and sets no cool-down.
        AdHelper2.interstitialAd = null;
        helper.adState = 0;
        onAdClosed.run();
    }
}
