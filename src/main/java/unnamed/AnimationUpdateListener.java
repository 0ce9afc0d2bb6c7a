/*
 * Animator listener that pushes each animated value into a `BeforeAfterPersonView` and then
 * redraws it. The `mode` given at construction decides the meaning of the value. Mode 0 takes it
 * as a `Float` drawing progress; any other mode takes it as an `Integer` thumbnail index.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;

    public final BeforeAfterPersonView view;

    public AnimationUpdateListener(BeforeAfterPersonView beforeAfterPersonView, int mode) {
        this.mode = mode;
        this.view = beforeAfterPersonView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                BeforeAfterPersonView beforeAfterPersonView = this.view;
                beforeAfterPersonView.getClass();
                // The cast assumes the animator was built with float values. An int animator here
                // would throw `ClassCastException`.
                beforeAfterPersonView.progress = (Float) valueAnimator.getAnimatedValue();
                beforeAfterPersonView.invalidate();
                return;
            default:
                BeforeAfterPersonView beforeAfterPersonView2 = this.view;
                beforeAfterPersonView2.getClass();
                // The index is stored in `selectedThumbnailIndex` first, and that same value is
                // then passed to `showPerson`.
                beforeAfterPersonView2.showPerson(beforeAfterPersonView2.selectedThumbnailIndex = (Integer) valueAnimator.getAnimatedValue());
                beforeAfterPersonView2.invalidate();
                return;
        }
    }
}
