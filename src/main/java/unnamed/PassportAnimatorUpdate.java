/*
 * Copies the animator's current fraction into the PassportAnimationView field that this stage
 * drives. It then invalidates the view, so the next draw uses the new value.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Drives one stage of PassportAnimationView from a 0..1 animator. Stage 0: the checkerboard
 * reveal; 1: the white transition and zoom; 2: the second image fading in (0..255); 3: the stamps
 * rising, the last one fading in (0..255).
 */
public final class PassportAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final PassportAnimationView view;
    public final int stage;

    public PassportAnimatorUpdate(PassportAnimationView view, int stage) {
        this.view = view;
        this.stage = stage;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects a float animator such as ValueAnimator.ofFloat(0f, 1f); an int animator
        // would throw ClassCastException here.
        float value = (Float) animation.getAnimatedValue();
        switch (stage) {
            case 0:
                view.revealProgress = value;
                break;
            case 1:
                view.transitionProgress = value;
                break;
            case 2:
                // The fraction is scaled to a paint alpha: a value of 0.5 gives 127.5.
                view.secondImageAlpha = value * 255.0f;
                break;
            // Every stage value other than 0, 1 and 2 lands here, not only 3.
            default:
                view.stampProgress = value;
                view.stampAlpha = value * 255.0f;
                break;
        }
        view.invalidate();
    }
}
