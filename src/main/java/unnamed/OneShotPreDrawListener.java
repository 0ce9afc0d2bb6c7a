/*
 * Runs a Runnable once, just before the view's next draw pass, then unregisters itself. attach
 * registers one instance both as a pre-draw listener and as an attach-state listener. The observer
 * field holds the ViewTreeObserver current at the latest attach, so removal reaches whichever
 * observer holds the listener. Detaching the view before any draw removes both listeners without
 * running the Runnable.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;

    public ViewTreeObserver observer;

    public final Runnable runnable;

    public OneShotPreDrawListener(View view, Runnable runnable) {
        this.view = view;
        observer = view.getViewTreeObserver();
        this.runnable = runnable;
    }

    public static void attach(View view, Runnable runnable) {
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        final OneShotPreDrawListener preDrawListener = new OneShotPreDrawListener(view, runnable);
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        view.addOnAttachStateChangeListener(preDrawListener);
    }

    @Override
    public boolean onPreDraw() {
        // A stored observer that is no longer alive cannot remove listeners, so the view's current
        // observer is used instead.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        runnable.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Reattaching can give the view a new observer, and keeping it here lets later removal
        // target it.
        observer = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
