/*
 * Static helpers over the interstitial load-config builder: one attaches a bid string through
 * withBid_2, the other builds the load config.
 */
package com.facebook.ads;

public abstract class f {
    public static Ad.LoadConfigBuilder b(InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder, String bid) {
        return interstitialAdLoadConfigBuilder.withBid_2(bid);
    }
    public static Ad.LoadAdConfig a(InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder) {
        return interstitialAdLoadConfigBuilder.build_2();
    }
}
