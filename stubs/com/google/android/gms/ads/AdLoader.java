// Stand-in for Google Mobile Ads (play-services-ads), which cannot be resolved here. Only the members the
// app calls. No ad is ever shown: every load fails through the caller's own failure callback.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Context context;
    private final AdListener adListener;

    AdLoader(Context context, AdListener adListener) { this.context = context; this.adListener = adListener; }

    /** No ad is loaded: the AdListener given to the builder gets onAdFailedToLoad on the main looper. */
    public void loadAd(AdRequest adRequest) {
        MobileAds.failLater(() -> { if (adListener != null) adListener.onAdFailedToLoad(MobileAds.noFill()); });
    }

    /**
     * This is always false, even while the failure is still pending, whereas the real loader
     * returns true then.
     */
    public boolean isLoading() { return false; }

    public static class Builder {
        private final Context context;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) { this.context = context; }

        /**
         * The listener is dropped, unlike the real builder.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { return this; }
        public Builder withAdListener(AdListener listener) { this.adListener = listener; return this; }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(context, adListener); }
    }
}
