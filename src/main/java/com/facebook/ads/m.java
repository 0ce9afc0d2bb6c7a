/*
 * Builds a rewarded video ad's show config from its builder via build_2.
 */
package com.facebook.ads;

public abstract class m {
    public static FullScreenAd.ShowAdConfig a(RewardedVideoAd.RewardedVideoAdShowConfigBuilder rewardedVideoAdShowConfigBuilder) {
        return rewardedVideoAdShowConfigBuilder.build_2();
    }
}
