/*
 * Builds an interstitial ad's show config from its builder through build_2.
 */
package com.facebook.ads;

public abstract class g {
    public static FullScreenAd.ShowAdConfig a(InterstitialAd.InterstitialAdShowConfigBuilder interstitialAdShowConfigBuilder) {
        return interstitialAdShowConfigBuilder.build_2();
    }
}
