package unnamed;

import android.net.Uri;
import android.webkit.WebView;

/**
 * Callback for a message posted from web content, giving its WebView, reply port, source origin,
 * frame flag and options.
 */
public interface WebMessageListener {
    void onPostMessage(WebView webView, MessagePort port, Uri sourceOrigin, boolean isMainFrame, MessageOptions options);
}
