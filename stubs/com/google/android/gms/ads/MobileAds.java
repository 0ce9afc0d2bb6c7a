// Stand-in for Google Mobile Ads (play-services-ads), which cannot be resolved here. Only the members the
// app calls. No ad is ever shown: every load fails through the caller's own failure callback.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Does nothing in this stub, while the real call starts the SDK's initialisation.
     */
    public static void initialize(Context context) {}

    /** The listener is told on the main looper that initialisation finished (no adapters). */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) MAIN.post(() -> listener.onInitializationComplete(java.util.Collections::emptyMap));
    }

    /**
     * Ignored in this stub, so test device ids never take effect, while the real SDK applies the
     * configuration to later requests.
     */
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {}

    /** The inspector cannot open; the listener gets an error on the main looper. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        MAIN.post(() -> listener.onAdInspectorClosed(new AdInspectorError(0, "Ad Inspector is not available", "com.google.android.gms.ads")));
    }

    /** Posts a failed load (code 0, internal error) to the given listener on the main looper. */
    static void failLater(Runnable r) { MAIN.post(r); }

    static LoadAdError noFill() { return new LoadAdError(3, "No ad (Google Mobile Ads stand-in)", "com.google.android.gms.ads", null, null); }
}
