/*
 * Runs end-of-animation work for several custom views through one class. The kind given at
 * construction picks the branch and the type the target is cast to. Only kinds 1, 7, 9 and 11 do
 * anything; any other kind returns at once. A kind paired with a target of another type throws
 * ClassCastException when the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.mivefen.maskeditor.canvas.MaskCanvasView;
import com.mivefen.maskeditor.views.AiScanMeshView;

/**
 * Animation-end listener shared by several views; kind selects the branch and the type target is
 * cast to.
 */
public final class AnimatorListenerAdapter2 extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimatorListenerAdapter2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1: {
                // End of the scan mesh fade-out: stop the sweep and hide the view.
                AiScanMeshView view = (AiScanMeshView) target;
                // The sweep animator runs separately from the fade. Cancelling it stops the sweep
                // updates before the view is hidden.
                view.scanAnimator.cancel();
                view.setVisibility(View.GONE);
                return;
            }
            case 7: {
                // End of the zoom snap-back: touch input comes back and the zoom-ended callback runs.
                MaskCanvasView view = (MaskCanvasView) target;
                // The view is re-enabled before the callback runs, so the callback sees a view
                // that accepts touch again.
                view.setEnabled(true);
                UnitCallback callback = view.zoomTransformEndedListener;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 9: {
                // End of ColorBoxView's box fade-in (SubscriptionActivity.animateItemAt): the boxes
                // are then picked one by one, starting with the first.
                ColorBoxView view = (ColorBoxView) target;
                // getHandler is null once the view is detached from a window. The next step is
                // skipped then, so nothing animates on a view that has left the screen.
                if (view.getHandler() != null) {
                    view.selectBox(0);
                }
                return;
            }
            case 11: {
                // End of BeforeAfterPersonView's before-image animation: the thumbnails fade in; the
                // view's own listener reports the end of the page after the last one.
                BeforeAfterPersonView view = (BeforeAfterPersonView) target;
                if (view.getHandler() != null) {
                    view.animationStarted = true;
                    view.thumbnailsFadeStarted = true;
                    // Every thumbnail from 0 to thumbnailCount - 1 starts its fade here, in index
                    // order.
                    for (int i = 0; i < view.thumbnailCount; i++) {
                        view.fadeInThumbnail(i);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
