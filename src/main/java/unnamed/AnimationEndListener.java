/*
 * Keeps the purchase button pulsing. The listener on the zoom-in animation starts zoom-out when it
 * ends, and the one on zoom-out starts zoom-in, so the two alternate.
 */
package unnamed;

import android.view.animation.Animation;

import app.jt.inapppurchase.InAppPurchase;

/**
 * Pulse of the purchase button: when zoom-in (kind 0) ends the button zooms out, and when zoom-out
 * (kind 1) ends it zooms in again.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final InAppPurchase activity;
    public final int kind;

    public AnimationEndListener(InAppPurchase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (kind == 0) {
            // Both animations live on the activity, and each carries one of these listeners. The
            // loop goes on until an animation is cancelled or loses its listener.
            activity.shimmerButton.startAnimation(activity.zoomOutAnimation);
        } else {
            activity.shimmerButton.startAnimation(activity.zoomInAnimation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
