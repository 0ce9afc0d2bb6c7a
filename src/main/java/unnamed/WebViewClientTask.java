/*
 * Runnable that installs a `DelegatingWebViewClient` on its `WebView`. Mode 0 does the install.
 * Any other mode only queues a mode-0 task on the client's executor. The install first reads the
 * client already set on the view and keeps it as the delegate, so earlier behaviour is still
 * forwarded.
 */
package unnamed;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewClientTask implements Runnable {
    public final int mode;

    public final DelegatingWebViewClient webHolder;

    public WebViewClientTask(DelegatingWebViewClient client, int mode) {
        this.mode = mode;
        this.webHolder = client;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DelegatingWebViewClient client = webHolder;
                WebView web = client.webView;
                WebViewClient webViewClient = null;
                try {
                    CookieSettings cookieSettings = WebViewGlobals.instance.cookieSettings;
                    // From API 26 the current client can be read directly. On older versions this
                    // works only if the `GET_WEB_VIEW_CLIENT` feature is supported.
                    if (Build.VERSION.SDK_INT >= 26) {
                        webViewClient = WebViewApi26.getWebViewClient(web);
                    } else if (WindowUtils.isFeatureSupported("GET_WEB_VIEW_CLIENT")) {
                        try {
                            webViewClient = WebViewCompatAccess.getWebViewClient(web);
                        } catch (RuntimeException e) {
                            WebViewGlobals.instance.errorReporter.zzg(e, "AdUtil.getWebViewClient");
                            // A failed compat read is reported and then turned into
                            // `IllegalStateException`, so it takes the same quiet exit as an
                            // unsupported feature.
                            throw new IllegalStateException("getWebViewClient not supported");
                        }
                    } else {
                        throw new IllegalStateException("getWebViewClient not supported");
                    }
                } catch (IllegalStateException unused) {
                    // If the current client cannot be read, nothing is installed, so an existing
                    // client is not replaced without being kept as the delegate.
                    return;
                }
                // This client is already installed, so running the task again changes nothing.
                if (webViewClient == client) {
                    return;
                }
                if (webViewClient != null) {
                    // A null current client leaves `delegate` as it was, since there is nothing to
                    // forward to.
                    client.delegate = webViewClient;
                }
                web.setWebViewClient(client);
                // Called only after the view actually uses this client.
                client.onInstalled();
                return;
            default:
                DelegatingWebViewClient client2 = webHolder;
                WebViewClientTask webViewClientTask = new WebViewClientTask(client2, 0);
                // Mode 0 runs later on the client's executor, not on the calling thread.
                client2.executor.execute(webViewClientTask);
                return;
        }
    }
}
