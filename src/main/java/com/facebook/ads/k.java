/*
 * Builds the show config for a rewarded interstitial ad from its show-config builder via build_2.
 */
package com.facebook.ads;

public abstract class k {
    public static FullScreenAd.ShowAdConfig a(RewardedInterstitialAd.RewardedInterstitialAdShowConfigBuilder rewardedInterstitialAdShowConfigBuilder) {
        return rewardedInterstitialAdShowConfigBuilder.build_2();
    }
}
