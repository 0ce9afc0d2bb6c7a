/*
 * Data-binding base holding a RelativeLayout and a WebView from the bound view.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public abstract class WebViewContainer extends ViewDataBinding {
    public final RelativeLayout layout;
    public final WebView webView;

    public WebViewContainer(View view, RelativeLayout layout, WebView webView) {
        // Passes a null binding component and a local field count of zero.
        super(null, view, 0);
        this.layout = layout;
        this.webView = webView;
    }
}
