/*
 * Static pass-throughs to Android platform calls for frame extraction, WebView and Activity
 * settings, class-loader construction and a Safe Browsing callback. Apart from the empty noOp,
 * each method hands its arguments to one framework call, so no state is kept and the calls can
 * come in any order.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.textclassifier.TextClassifier;
import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class PlatformApi {
    public static Bitmap getScaledFrameAtTime(MediaMetadataRetriever mediaMetadataRetriever, long timeUs, int option, int dstWidth, int dstHeight) {
        return mediaMetadataRetriever.getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
    }

    public static void setTextClassifier(WebView webView) {
        // Uses the framework's NO_OP classifier, so the WebView gets no text classification
        // results.
        webView.setTextClassifier(TextClassifier.NO_OP);
    }

    public static void setShowWhenLocked(Activity activity) {
        // Always passes true; this helper offers no way to clear the flag.
        activity.setShowWhenLocked(true);
    }

    /**
     * Classes found in the given path are loaded from it before the parent loader is asked.
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(String zip, ClassLoader parent) {
        return new DelegateLastClassLoader(zip, parent);
    }

    public static InMemoryDexClassLoader createInMemoryDexClassLoader(ByteBuffer[] bufferList, ClassLoader parent) {
        // Loads dex code straight from the buffers, with no file on disk.
        return new InMemoryDexClassLoader(bufferList, parent);
    }

    public static void noOp() {
    }

    public static void onSafeBrowsingHit(WebViewClient webViewClient, WebView webView, WebResourceRequest webResourceRequest, int threatType, SafeBrowsingResponse safeBrowsingResponse) {
        webViewClient.onSafeBrowsingHit(webView, webResourceRequest, threatType, safeBrowsingResponse);
    }
}
