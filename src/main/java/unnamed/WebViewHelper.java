/*
 * Supplies a CookieManager and builds web view objects. getCookieManager yields null for uid 0 or
 * 1000. It also yields null when CookieManager.getInstance throws, after logging and reporting the
 * Throwable, so callers must handle null. createWebView wraps its four arguments in a new zzckz.
 */
package unnamed;

import android.webkit.CookieManager;

import com.google.android.gms.internal.ads.zzbgd;
import com.google.android.gms.internal.ads.zzcjw;
import com.google.android.gms.internal.ads.zzckh;
import com.google.android.gms.internal.ads.zzckz;
import com.google.android.gms.internal.ads.zzejf;

public class WebViewHelper extends BaseWebView {


    @Override
    public final CookieManager getCookieManager() {
        WebViewGlobals globals = WebViewGlobals.instance;
        CookieSettings cookieSettings = globals.cookieSettings;
        // The uid is that of the current process and is read on every call.
        int uid = android.os.Process.myUid();

        // root and system processes get no cookie manager
        if (uid == 0 || uid == 1000) {
            return null;
        }
        try {
            return CookieManager.getInstance();
        }catch (Throwable throwable) {
            Logger2.log("Failed to obtain CookieManager.", throwable);
            globals.errorReporter.zzh(throwable, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }

    public zzcjw createWebView(final zzckh zzckh, final zzbgd zzbgd, final boolean enabled, final zzejf zzejf) {
        return new zzckz(zzckh, zzbgd, enabled, zzejf);
    }
}
