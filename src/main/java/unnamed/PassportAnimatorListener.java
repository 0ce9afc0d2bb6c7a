/*
 * Runs PassportAnimationView's four stages in order. When stage 0, 1 or 2 ends, its progress value
 * is set to the exact final amount and the next stage's animator is built and stored on the view.
 * When stage 3 ends, the complete listener runs. Each new animator gets a fresh listener, so one
 * cancel stops only the chain after that stage.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * End of one PassportAnimationView stage (see PassportAnimatorUpdate): starts the next stage, and
 * after the stamps (stage 3) runs the view's complete listener. A cancelled stage starts nothing.
 */
public final class PassportAnimatorListener extends AnimatorListenerAdapter {
    public final PassportAnimationView view;
    public final int stage;
    public boolean cancelled;

    public PassportAnimatorListener(PassportAnimationView view, int stage) {
        this.view = view;
        this.stage = stage;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A null handler means the view has been detached, so no further stage is started.
        if (cancelled || view.getHandler() == null) {
            return;
        }
        switch (stage) {
            case 0:
                // Setting the final value makes the stage draw fully done even if the last update
                // frame stopped just short of 1.
                view.revealProgress = 1.0f;
                view.whiteTransitionAnimator = start(view.whiteTransitionDuration, 1);
                break;
            case 1:
                view.transitionProgress = 1.0f;
                view.fadeAnimator = start(view.fadeDuration, 2);
                break;
            case 2:
                // This stage's value is an alpha, so its final amount is 255, not 1.
                view.secondImageAlpha = 255.0f;
                view.slideUpAnimator = start(view.slideUpDuration, 3);
                break;
            default:
                if (view.completeListener != null) {
                    view.completeListener.run();
                }
                break;
        }
    }

    private ValueAnimator start(float duration, int next) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // The float duration is truncated, so 450.9 ms becomes 450.
        animator.setDuration((long) duration);
        // Stage 1 eases in and out, stage 3 slows down at the end, and stage 2 moves at a constant
        // rate.
        animator.setInterpolator(next == 1 ? PassportAnimationView.ACCELERATE_DECELERATE_INTERPOLATOR
                : next == 3 ? PassportAnimationView.DECELERATE_INTERPOLATOR : new LinearInterpolator());
        animator.addUpdateListener(new PassportAnimatorUpdate(view, next));
        // Each stage gets its own listener and cancel flag, so cancelling one stage stops the
        // chain from that point on.
        animator.addListener(new PassportAnimatorListener(view, next));
        animator.start();
        return animator;
    }
}
