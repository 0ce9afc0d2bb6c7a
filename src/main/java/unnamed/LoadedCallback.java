/*
 * Stores the loaded native ad in AdHelper2's static field and clears its loading flag; an ad
 * already held there is replaced.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

/** 12: a preloaded native ad arrived; it is kept in AdHelper2.nativeAd until a screen shows it. */
public final class LoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    public final int type;

    public LoadedCallback(int type) {
        this.type = type;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdHelper2.nativeAd = nativeAd;
        AdHelper2.nativeAdLoading = false;
        Log.e("MyAdHelper", "Native Ad loaded");
    }
}
