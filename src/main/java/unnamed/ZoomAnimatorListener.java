/*
 * When an animator is cancelled, Android calls onAnimationCancel before onAnimationEnd, so the
 * flag is set in time to stop the restart. The flag is never cleared, so one listener cannot loop
 * again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Keeps the language icon pulsing: each pass restarts when it ends, until the animator is
 * cancelled.
 */
public final class ZoomAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled = false;

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            animation.start();
        }
    }
}
