/*
 * Forwards every touch on its view to the edit screen's own onTouch and returns that result, so
 * that method decides whether the gesture is consumed; kind does not change the forwarding.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import app.jt.passportphotomaker.activities.EditActivity;

/**
 * Touch listener of the edit screen; kind 2: the before/after card, handled like the screen's own
 * touch handler (the unedited photo shows while it is held).
 */
public final class ImageTouchListener implements View.OnTouchListener {
    public final EditActivity activity;
    public final int kind;

    public ImageTouchListener(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return activity.onTouch(view, event);
    }
}
