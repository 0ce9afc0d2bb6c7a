package com.applovin.mediation.ads;

/** Stand-in for AppLovin MAX's interstitial ad: no ad is ever loaded, so none is ready and none shows. */
public class MaxInterstitialAd {
    /**
     * The real MAX ad returns true once an ad has loaded.
     */
    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
