/*
 * Animator and transition listener that applies a final visibility to a view when its animation
 * ends and suppresses layout on the view's parent while the animation runs. Suppression starts in
 * the constructor, is lifted on pause or end and is re-applied on resume; a cancel marks the
 * listener so later callbacks stop forcing visibility.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class VisibilityTransitionListener extends AnimatorListenerAdapter implements TransitionCallbacks {

    public final View view;
    public final int visibility;
    public final ViewGroup parent;
    public final boolean suppressEnabled;
    public boolean suppressed;
    public boolean cancelled = false;

    public VisibilityTransitionListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
        // The parent is captured once; if the view has none, layout suppression is skipped
        // entirely.
        this.parent = (ViewGroup) view.getParent();
        boolean enabled = true;
        // Always true here, so suppression is active for every instance.
        this.suppressEnabled = enabled;
        this.setSuppressLayout(enabled);
    }

    @Override
    public final void onTransitionStart(ViewTransition transition) {
        throw null;
    }

    @Override
    public final void onTransitionPause() {
        this.setSuppressLayout(false);
        if (!this.cancelled) {
            // While paused the view shows its target visibility; resume below turns it back to
            // visible (0) until the animation finishes.
            TransitionViewHelper.setVisibility(this.view, this.visibility);
        }

    }

    @Override
    public final void onTransitionEnd(ViewTransition transition) {
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionCancel(ViewTransition transition) {
    }

    @Override
    public final void onTransitionEndReversed(ViewTransition transition) {
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionResume() {
        this.setSuppressLayout(true);
        if (!this.cancelled) {
            TransitionViewHelper.setVisibility(this.view, 0);
        }

    }

    @Override
    public final void onTransitionStartReversed(ViewTransition transition) {
    }

    public final void setSuppressLayout(boolean suppress) {
        // Only a real change with a parent present reaches the parent, so repeated calls with the
        // same value do nothing; suppressed is updated only when the call goes through.
        if (this.suppressEnabled && this.suppressed != suppress) {
            ViewGroup parent = this.parent;
            if (parent != null) {
                this.suppressed = suppress;
                LayoutSuppressor.suppressLayout(parent, suppress);
            }
        }

    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            TransitionViewHelper.setVisibility(this.view, this.visibility);
            View parentView = this.parent;
            if (parentView != null) {
                parentView.invalidate();
            }
        }

        // Suppression is released even after a cancel, so the parent is not left unable to lay
        // out.
        this.setSuppressLayout(false);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // A reversed run ends without changing visibility or suppression; only a forward end
        // applies the target visibility.
        if (!isReverse) {
            if (!this.cancelled) {
                TransitionViewHelper.setVisibility(this.view, this.visibility);
                View parentView = this.parent;
                if (parentView != null) {
                    parentView.invalidate();
                }
            }

            this.setSuppressLayout(false);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        if (isReverse) {
            // Before a reverse plays the view is made visible (0) so the reversed animation can be
            // seen.
            TransitionViewHelper.setVisibility(this.view, 0);
            View parentView = this.parent;
            if (parentView != null) {
                parentView.invalidate();
            }
        }

    }
}
