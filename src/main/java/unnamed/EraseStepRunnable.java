/*
 * Runs one of three UI steps on an EraseActivity held by an ActivityRef, chosen by kind. Kind 0
 * enters a busy state. Kind 1 finishes an auto-erase animation and schedules kind 2 one second
 * later. Kind 2 stops and hides the loading animation.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.jt.passportphotomaker.croperase.EraseActivity;
import app.jt.passportphotomaker.views.AutoEraseAnimationView;

public final class EraseStepRunnable implements Runnable {
    public final int kind;
    public final ActivityRef owner;

    public EraseStepRunnable(ActivityRef holder, int task_id) {
        this.kind = task_id;
        this.owner = holder;
    }

    @Override
    public final void run() {
        ActivityRef this_inner;
        EraseActivity value;
        switch (this.kind) {
            case 0:
                this_inner = owner;
                // Dereferences owner, so a null owner fails here with NullPointerException.
                this_inner.getClass();
                AppState.processState = 1;
                value = (EraseActivity) this_inner.activity;
                value.resetButtonLayout.setEnabled(false);
                // Reset stays disabled and dimmed to 30% opacity while work runs.
                value.resetButtonLayout.setAlpha(0.3f);
                value.loadingAnimation.setVisibility(View.VISIBLE);
                value.loadingAnimation.playAnimation();
                break;
            case 1:
                this_inner = owner;
                value = (EraseActivity) this_inner.activity;
                AutoEraseAnimationView autoEraseView = value.autoEraseView;
                Handler mainHandler;
                // Nothing happens unless both flags are set, and then no kind 2 step is scheduled.
                if (autoEraseView.animatingPos && autoEraseView.removeBackgroundPos) {
                    autoEraseView.stopEraseAnimation();
                    value.drawingArea.setVisibility(View.VISIBLE);
                    value.autoEraseView.setVisibility(View.GONE);
                    mainHandler = new Handler(Looper.getMainLooper());
                    // Kind 2 runs on the main thread 1000 ms later and hides the loading
                    // animation.
                    mainHandler.postDelayed(new EraseStepRunnable(this_inner, 2), 1000L);
                    value.setBusyState(false);
                }
                break;
            default:
                ((EraseActivity) this.owner.activity).loadingAnimation.cancelAnimation();
                ((EraseActivity) this.owner.activity).loadingAnimation.setVisibility(View.GONE);
                break;
        }
    }
}
