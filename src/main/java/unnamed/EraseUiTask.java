/*
 * The task finds its screen by casting delegate.target at run time, so the delegate must wrap an
 * activities.EraseActivity. Kind 0 only starts the loading animation, and any other kind finishes
 * the sequence.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.activities.EraseActivity;

/**
 * UI steps of activities.EraseActivity's scan-line listener (ListenerDelegate kind 9), posted to
 * the UI thread: kind 0 when the line reaches the top and the cut is swapped in, shows and plays
 * the loading animation; kind 1 when it reaches the bottom, ends the animations, brings the edit
 * view back and unlocks the screen (processState 1).
 */
public final class EraseUiTask implements Runnable {
    public final ListenerDelegate delegate;
    public final int kind;

    public EraseUiTask(ListenerDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EraseActivity activity = (EraseActivity) delegate.target;
        if (kind == 0) {
            activity.lottieView.setVisibility(View.VISIBLE);
            activity.lottieView.playAnimation();
            return;
        }
        // processState is set before the views change, so code that reads it already sees the
        // unlocked state when the screen becomes interactive again.
        AppState.processState = 1;
        activity.stopAnimations();
        activity.imageEditView.setVisibility(View.VISIBLE);
        activity.setProcessing(false);
    }
}
