/*
 * Supplies the TLS pieces for network requests: one shared hostname verifier created when the
 * class loads, and an SSL socket factory whose trust manager reads a brand-prefixed "grs_sp.bks"
 * keystore from the app assets.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import unnamed.GrsHostnameVerifier;
import unnamed.KeyStoreSslSocketFactory;
import unnamed.KeyStoreTrustManager;

public class a {
    private static final HostnameVerifier a = new GrsHostnameVerifier(1);

    public static HostnameVerifier a() {
        return a;
    }

    /**
     * Builds a new factory on each call. Any failure to open the asset, or any algorithm or
     * key-management failure, is rethrown as an AssertionError, so this never returns null.
     */
    public static SSLSocketFactory a(Context context) {
        try {
            InputStream bksInputStream = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp" + ".bks");
            return new KeyStoreSslSocketFactory(new KeyStoreTrustManager(bksInputStream));
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException exception) {
            throw new AssertionError(exception);
        }
    }
}
