// Stand-in for Google Mobile Ads (play-services-ads), which cannot be resolved here. Only the members the
// app calls. No ad is ever shown: every load fails through the caller's own failure callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** Never yields an ad: the callback gets onAdFailedToLoad (no fill) on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // The context, ad unit id and request are never read here, while the real SDK sends the
        // request and calls onAdLoaded when an ad fills.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(3, "No ad (Google Mobile Ads stand-in)", "com.google.android.gms.ads", null, null)));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
