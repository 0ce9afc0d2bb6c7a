/*
 * Moves, scales and rotates a view from touch input. Every event goes first to the shared gesture
 * state; only events it does not consume fall through to plain dragging. Dragging uses the finger
 * position recorded at ACTION_DOWN. adjustTranslation turns a delta measured in the view's own
 * transformed coordinates into a change of its translation in the parent.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that lets two fingers pan, zoom and rotate the view it is set on, through
 * TransformGestureListener (type 1); one finger drags it.
 */
public class MultiTouchListener implements View.OnTouchListener {
    public float minimumScale = 0.5f;
    public float maximumScale = 10.0f;
    public final BindConfig gestureState = new BindConfig(new TransformGestureListener(this));
    public float lastTouchX;
    public float lastTouchY;

    /**
     * Moves the view by a delta given in its own (scaled, rotated) coordinates.
     */
    public static void adjustTranslation(View view, float deltaX, float deltaY) {
        float[] delta = {deltaX, deltaY};
        // mapVectors applies the matrix's scale and rotation but not its translation, so a local
        // delta of (5, 0) on a view scaled 2x becomes (10, 0).
        view.getMatrix().mapVectors(delta);
        view.setTranslationX(view.getTranslationX() + delta[0]);
        view.setTranslationY(view.getTranslationY() + delta[1]);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The two-finger gesture handler sees the event first, so a pinch or rotate is never also
        // treated as a drag.
        if (gestureState.onTouchEvent(view, event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only a single pointer drags; a move with a second finger down is left to the
                // gesture handler.
                if (event.getPointerCount() == 1) {
                    adjustTranslation(view, event.getX() - lastTouchX, event.getY() - lastTouchY);
                }
                return true;
            // Every event is reported as consumed so the view keeps receiving the rest of the
            // gesture.
            default:
                return true;
        }
    }
}
