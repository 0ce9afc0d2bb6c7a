/*
 * Client builder whose buildClient casts the options object to ApiOptions and does not use it
 * further; it returns a new zzd built from the context, looper, settings and both connection
 * listeners. A non-null options object of another type makes the cast throw ClassCastException.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.Looper;

import unnamed.AbstractClientBuilder;
import unnamed.ApiClient;
import unnamed.ApiOptions;
import unnamed.ClientSettings;
import unnamed.ConnectionCallbacks;
import unnamed.OnConnectionFailedListener;

final class zzn extends AbstractClientBuilder {
    public zzn() {
    }

    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        ApiOptions apiOptions = (ApiOptions) options;
        return new zzd(context, looper, settings, callbacks, failedListener);
    }
}
