/*
 * Static helpers for the rewarded video load-config builder: build the load config with build_2,
 * or attach a bid with withBid_2.
 */
package com.facebook.ads;

public abstract class l {
    public static Ad.LoadAdConfig a(RewardedVideoAd.RewardedVideoAdLoadConfigBuilder rewardedVideoAdLoadConfigBuilder) {
        return rewardedVideoAdLoadConfigBuilder.build_2();
    }
    public static Ad.LoadConfigBuilder b(RewardedVideoAd.RewardedVideoAdLoadConfigBuilder rewardedVideoAdLoadConfigBuilder, String bid) {
        return rewardedVideoAdLoadConfigBuilder.withBid_2(bid);
    }
}
