/*
 * Callable that builds an AppIdResult from the Firebase messaging instance, settings store,
 * analytics helper, context and executor given at construction. First it obtains a SessionManager2
 * that is shared through a weak reference. Under a lock on the SessionManager2 class, it reuses
 * the cached instance if that is still reachable. Otherwise it creates one over the app-id shared
 * preferences, initializes it and caches it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class FirebaseIdTaskFactory implements Callable {

    public final Context context;

    public final AnalyticsHelper analyticsHelper;

    public final FirebaseMessaging messaging;

    public final SettingsStore settingsStore;

    public final ScheduledThreadPoolExecutor executor;

    public FirebaseIdTaskFactory(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, FirebaseMessaging firebaseMessaging, SettingsStore settingsStore, AnalyticsHelper analyticsHelper) {
        super();
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.settingsStore = settingsStore;
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.executor;
        FirebaseMessaging firebaseMessaging = this.messaging;
        SettingsStore settingsStore = this.settingsStore;
        AnalyticsHelper analyticsHelper = this.analyticsHelper;
        SessionManager2 instance2;
        // Reuse the shared store while it is still referenced, otherwise create and cache a new one
        synchronized (SessionManager2.class) {
            // instanceRef is null before the first call, and get returns null once the cached
            // instance has been collected. Both cases fall through to creation.
            Reference cachedRef = SessionManager2.instanceRef;
            if (cachedRef != null) {
                instance2 = (SessionManager2) cachedRef.get();
            } else {
                instance2 = null;
            }
            if (instance2 == null) {
                // Mode 0 opens the preferences file private to this app.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                instance2 = new SessionManager2(sharedPreferences, scheduledThreadPoolExecutor);
                // initialize runs before the reference is published, and the whole
                // check-and-create sits inside the lock. Callers therefore share one instance for
                // as long as it stays reachable.
                instance2.initialize();
                // Only a weak reference is cached, so the store can be collected when nothing else
                // holds it, and the next call then builds a fresh one.
                SessionManager2.instanceRef = new WeakReference<>(instance2);
            }
        }
        return new AppIdResult(firebaseMessaging, settingsStore, instance2, analyticsHelper, context, scheduledThreadPoolExecutor);
    }
}
