/*
 * Reacts to global layout passes of an activity's view tree by building an AnimationEndCallback
 * and running it on the main thread. onGlobalLayout delegates to dispatchLayout, which runs the
 * callback inline on the main thread and posts it to a main-looper Handler otherwise. Both methods
 * check CrashShield before doing any work and route any throwable to CrashShield instead of
 * letting it propagate.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public static final HashMap listenerMap = new HashMap<>();
    /**
     * A weak reference, so this listener does not keep the activity reachable.
     */
    public final WeakReference<Activity> activityRef;
    public final Handler handler;
    public final AtomicBoolean posted;

    public LayoutListener(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.handler = new Handler(Looper.getMainLooper());
        this.posted = new AtomicBoolean(false);
    }

    public final void dispatchLayout() {
        // An object already marked as crashing by CrashShield makes this a no-op.
        if (CrashShield.isObjectCrashing(this)) {
            return;
        }
        try {
            AnimationEndCallback animationEndCallback = new AnimationEndCallback(this, 23);
            // Posting from other threads ensures the callback always runs on the main thread; on
            // the main thread it runs synchronously.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                handler.post(animationEndCallback);
            } else {
                animationEndCallback.run();
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
        }
    }

    /**
     * Called by the view tree observer after each layout pass.
     */
    @Override
    public void onGlobalLayout() {
        if (CrashShield.isObjectCrashing(this)) {
            return;
        }
        try {
            dispatchLayout();
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
        }
    }
}
