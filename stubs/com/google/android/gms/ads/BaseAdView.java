// Stand-in for Google Mobile Ads (play-services-ads), which cannot be resolved here. Only the members the
// app calls. No ad is ever shown: every load fails through the caller's own failure callback.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

/** A banner view that stays empty: loadAd always ends in onAdFailedToLoad, posted on the main looper. */
public abstract class BaseAdView extends ViewGroup {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    protected BaseAdView(Context context) { super(context); }

    /**
     * Both this and setAdSize accept repeat calls, whereas the real view throws
     * IllegalStateException when either is set a second time.
     */
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize getAdSize() { return adSize; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public AdListener getAdListener() { return adListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    /** The listener set by the time the failure is delivered is told (the app sets it after loadAd). */
    public void loadAd(AdRequest adRequest) {
        MobileAds.failLater(() -> { if (adListener != null) adListener.onAdFailedToLoad(MobileAds.noFill()); });
    }

    public void pause() {}
    public void resume() {}
    public void destroy() {}

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {}
}
