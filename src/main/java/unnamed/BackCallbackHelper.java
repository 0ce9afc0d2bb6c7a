/*
 * Registers a single OnBackInvokedCallback for a BackListener on the dispatcher found for a view,
 * and unregisters it later. The backCallback field records the registered callback. It is both the
 * guard against registering twice and the handle passed to unregister.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackHelper {
    public OnBackInvokedCallback backCallback;

    public OnBackInvokedCallback createBackCallback(BackListener backListener) {
        Objects.requireNonNull(backListener);
        // Each call wraps the listener in a new adapter, so callers must keep the returned
        // instance to unregister it.
        return new BackInvokedAdapter(backListener, 1);
    }

    public void registerBackCallback(BackListener backListener, View view, boolean isPredictive) {
        OnBackInvokedDispatcher findDispatcher;
        // Nothing happens if a callback is already registered or the view has no dispatcher, so
        // repeated calls register at most once.
        if (this.backCallback == null && (findDispatcher = BackDispatcherCompat.findDispatcher(view)) != null) {
            // 1000000 is the platform's overlay priority, used for predictive handling. Otherwise
            // the default priority 0 is used.
            int i = isPredictive ? 1000000 : 0;
            OnBackInvokedCallback createBackCallback = createBackCallback(backListener);
            this.backCallback = createBackCallback;
            BackDispatcherCompat.register(findDispatcher, i, createBackCallback);
        }
    }

    public void unregisterBackCallback(View view) {
        OnBackInvokedDispatcher findDispatcher = BackDispatcherCompat.findDispatcher(view);
        // If the dispatcher cannot be found, the field keeps its callback, and a later
        // registerBackCallback call is then skipped.
        if (findDispatcher == null) {
            return;
        }
        BackDispatcherCompat.unregister(findDispatcher, this.backCallback);
        this.backCallback = null;
    }
}
