/*
 * Requires a non-null window, then sets its attributes' cutout mode through setCutoutModeAlways.
 */
package unnamed;

import android.view.Window;

public final class WindowAttrsApplier extends WindowConfigurator {

    @Override
    public void configureWindow(Window window) {
        Checks.checkNotNull(window, "window");
        AndroidApiCompat2.setCutoutModeAlways(window.getAttributes());
    }

}
