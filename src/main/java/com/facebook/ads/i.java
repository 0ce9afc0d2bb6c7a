/*
 * Static helpers for the native ad load-config builder: attach a bid through withBid_2, or build
 * the load config through build_2.
 */
package com.facebook.ads;

public abstract class i {
    public static Ad.LoadConfigBuilder b(NativeAdBase.NativeAdLoadConfigBuilder nativeAdLoadConfigBuilder, String bid) {
        return nativeAdLoadConfigBuilder.withBid_2(bid);
    }
    public static Ad.LoadAdConfig a(NativeAdBase.NativeAdLoadConfigBuilder nativeAdLoadConfigBuilder) {
        return nativeAdLoadConfigBuilder.build_2();
    }
}
