/*
 * Forwards a background-state change to every app instance whose autoManaged flag is set. Under
 * AppInstance.LOCK it copies the instance map's values and walks each instance's background
 * listeners. On a move to the foreground it calls onForeground on the controller of each
 * listener's app; a move to the background triggers no call.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class FirebaseBackgroundNotifier implements BackgroundStateListener {
    public static final AtomicReference listenerRef = new AtomicReference<>();

    @Override // unnamed.BackgroundStateListener
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (AppInstance.LOCK) {
            ArrayList arrayList = new ArrayList<>(AppInstance.INSTANCES.values());
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                AppInstance app = (AppInstance) obj;
                // Instances without autoManaged are skipped entirely, log line included.
                if (app.autoManaged.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    for (AppBackgroundListener listener : (CopyOnWriteArrayList<AppBackgroundListener>) app.backgroundListeners) {
                        // The controller comes from the listener's own app, which need not be the
                        // instance being iterated.
                        AppInstance owner = listener.app;
                        if (!background) {
                            ((BackgroundController) owner.controllerProvider.get()).onForeground();
                        }
                    }
                }
            }
        }
    }
}
