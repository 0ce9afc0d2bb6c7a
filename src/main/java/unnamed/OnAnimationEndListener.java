/*
 * Chains ColorBoxView's per-box animations. Each listener belongs to one box index and, on a
 * normal end, records that box as the previous one, resets the width fraction, redraws and starts
 * the next box. The view's animating flag and completion callback are touched only after index 3.
 * A cancel sets a flag that makes the following end call do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Kind 2: end of ColorBoxView's split animation for box index. The split is settled, then the
 * next box is selected; after the last box the view's second-animation listener runs.
 */
public final class OnAnimationEndListener extends AnimatorListenerAdapter {
    public final ColorBoxView view;
    public final int index;
    public final int kind;
    /**
     * Animator calls onAnimationEnd after onAnimationCancel, so this flag is what stops a
     * cancelled box from advancing the chain.
     */
    public boolean cancelled;

    public OnAnimationEndListener(ColorBoxView view, int index, int kind) {
        this.view = view;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A null handler means the view is no longer attached, so the chain stops instead of
        // driving a detached view.
        if (cancelled || view.getHandler() == null) {
            return;
        }
        view.previousIndex = index;
        view.boxWidthFraction = 0f;
        view.invalidate();
        // Four boxes are chained: index 0 starts 1, through index 3, which ends the sequence.
        if (index + 1 < 4) {
            view.selectBox(index + 1);
        } else {
            view.animating = false;
            if (view.onSecondAnimationComplete != null) {
                view.onSecondAnimationComplete.run();
            }
        }
    }
}
