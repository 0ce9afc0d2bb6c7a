/*
 * Static helpers that fetch an AudienceNetworkActivity's back-invoked dispatcher and register a
 * callback on it at default priority.
 */
package com.facebook.ads;

import android.window.OnBackInvokedDispatcher;

public abstract class b {
    public static OnBackInvokedDispatcher a(AudienceNetworkActivity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
    public static void b(OnBackInvokedDispatcher dispatcher, d callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
