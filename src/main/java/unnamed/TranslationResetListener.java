/*
 * When an animation ends, moves the owner's view back to zero horizontal translation and resets
 * its back progress to zero. The reset reuses the direction flag and duration stored at
 * construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationResetListener extends AnimatorListenerAdapter {

    public final SideContainerBackAnimator owner;
    /**
     * Passed unchanged to updateBackProgress when the animation ends.
     */
    public final boolean animateIn;
    public final int duration;

    public TranslationResetListener(
            final SideContainerBackAnimator owner,
            final boolean animateIn, final int duration
    ) {
        super();

        this.owner = owner;
        this.animateIn = animateIn;
        this.duration = duration;
    }

    @Override
    public final void onAnimationEnd(
            final Animator animation
    ) {
        owner.view.setTranslationX(0f);

        owner.updateBackProgress(0f, animateIn, duration);
    }
}
