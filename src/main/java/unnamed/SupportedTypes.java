/*
 * Builds a set of the WebView features reported by WebViewGlue's factory once, at class load.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SupportedTypes {

    public static final HashSet supportedTypes = new HashSet(Arrays.asList(WebViewGlue.FACTORY.getWebViewFeatures()));
}
