/*
 * Static helpers for the rewarded interstitial load-config builder: one attaches a bid string with
 * withBid_2 and returns the builder, the other builds the final load config.
 */
package com.facebook.ads;

public abstract class j {
    public static Ad.LoadConfigBuilder b(RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder rewardedInterstitialAdLoadConfigBuilder, String bid) {
        return rewardedInterstitialAdLoadConfigBuilder.withBid_2(bid);
    }
    public static Ad.LoadAdConfig a(RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder rewardedInterstitialAdLoadConfigBuilder) {
        return rewardedInterstitialAdLoadConfigBuilder.build_2();
    }
}
