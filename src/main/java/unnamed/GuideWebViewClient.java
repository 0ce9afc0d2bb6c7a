/*
 * Keeps the guide's web view on the page it first loaded and hides the view when that page fails
 * to load. Failures of sub-resources leave the view shown.
 */
package unnamed;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.jt.passportphotomaker.activities.EditActivity;

/**
 * Web client of the adjust guide's animation page: the page cannot navigate away, and a page that
 * fails to load hides the web view.
 */
public final class GuideWebViewClient extends WebViewClient {
    public final EditActivity activity;
    public final WebView webView;

    public GuideWebViewClient(EditActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true tells the WebView the request is handled, so it loads nothing and links
        // have no effect.
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors for images, scripts and other sub-resources do not hide the view; only a failure
        // of the main document does.
        if (request.isForMainFrame()) {
            webView.setVisibility(View.GONE);
        }
    }
}
