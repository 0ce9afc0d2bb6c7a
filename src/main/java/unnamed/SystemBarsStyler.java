/*
 * Styles the status and navigation bars for edge-to-edge drawing. It checks that every argument is
 * non-null, turns off decor fitting, and picks each bar's colour from its style's dark or light
 * variant. Icon appearance goes through a helper picked by API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarsStyler extends SystemBarsStylerBase {
    @Override
    public void applySystemBarStyles(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        Checks.checkNotNull(statusBarStyle, "statusBarStyle");
        Checks.checkNotNull(navigationBarStyle, "navigationBarStyle");
        Checks.checkNotNull(window, "window");
        Checks.checkNotNull(view, "view");
        ParcelWriter.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarIsDark ? statusBarStyle.darkColor : statusBarStyle.lightColor);
        window.setNavigationBarColor(navigationBarIsDark ? navigationBarStyle.darkColor : navigationBarStyle.lightColor);
        ViewInsetsController windowInsetsControllerCompat = new ViewInsetsController(view);
        AppUtils appearance;
        // The helpers split at API 35, 30 and 26, with a legacy helper below 26, and all are built
        // on the same window and insets controller.
        if (Build.VERSION.SDK_INT >= 35) {
            appearance = new WindowAppearanceApi35(window, windowInsetsControllerCompat);
        } else if (Build.VERSION.SDK_INT >= 30) {
            appearance = new WindowAppearanceApi30(window, windowInsetsControllerCompat);
        } else if (Build.VERSION.SDK_INT >= 26) {
            appearance = new WindowAppearanceApi26(window, windowInsetsControllerCompat);
        } else {
            appearance = new WindowAppearanceLegacy(window, windowInsetsControllerCompat);
        }
        // The dark flags are negated before being passed, so true here means that bar is light.
        appearance.setEnabledState(!statusBarIsDark);
        appearance.onStateChanged(!navigationBarIsDark);
    }
}
