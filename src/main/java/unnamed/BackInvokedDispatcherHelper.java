/*
 * Stateless singleton that returns an activity's OnBackInvokedDispatcher, the platform object used
 * to register back-navigation callbacks, passing the argument and the result through null checks.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public final class BackInvokedDispatcherHelper {
    public static final BackInvokedDispatcherHelper INSTANCE = new BackInvokedDispatcherHelper();

    public final OnBackInvokedDispatcher getBackInvokedDispatcher(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        // Activity.getOnBackInvokedDispatcher exists only from API 33, so callers must check the
        // SDK level first.
        OnBackInvokedDispatcher backInvokedDispatcher = activity.getOnBackInvokedDispatcher();
        Checks.checkNotNullExpressionValue(backInvokedDispatcher, "activity.getOnBackInvokedDispatcher()");
        return backInvokedDispatcher;
    }
}
