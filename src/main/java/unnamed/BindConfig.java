/*
 * Tracks a two-finger touch gesture and reports it to a TransformGestureListener. Every event with
 * two or more pointers recomputes the focus, span vector and span from the first two pointers. The
 * first such event, or a new pointer going down, records the begin span and calls applyConfig;
 * later moves call bindView. Lifting down to fewer than two fingers, or the end or cancel of the
 * touch, ends the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture state handed to a TransformGestureListener (also named ScaleGestureState):
 * focus point between the fingers, the span vector from the first to the second finger, and the
 * scale factor of the current span against the span when the gesture began.
 */
public class BindConfig {
    public final TransformGestureListener listener;
    public float focusX;
    public float focusY;
    public final Vector2D spanVector = new Vector2D();
    public float beginSpan;
    public float currentSpan;
    public boolean inProgress;

    /**
     * Receives the gesture: applyConfig when two fingers go down, bindView on each move.
     */
    public abstract static class Listener {
        public abstract void applyConfig(BindConfig config);

        public abstract void bindView(View view, BindConfig config);
    }

    public BindConfig(TransformGestureListener listener) {
        this.listener = listener;
    }

    public float getScaleFactor() {
        // Example: fingers 200 px apart at the start and 300 px apart now give 1.5. Before any
        // span is recorded beginSpan is 0 and the factor is 1.
        return beginSpan > 0.0f ? currentSpan / beginSpan : 1.0f;
    }

    /**
     * Feeds one touch event; view is the view the listener transforms. Returns true while a
     * two-finger gesture is running.
     */
    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // On POINTER_UP the leaving finger is still counted, so a count of 2 means one finger
        // remains and the gesture ends.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || (action == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() <= 2)) {
            inProgress = false;
            return false;
        }
        // With one finger down the state is kept as is and the last answer is returned.
        if (event.getPointerCount() < 2) {
            return inProgress;
        }
        update(event);
        // A third finger going down also restarts the gesture: the begin span is reset to the
        // current span, so the scale factor returns to 1.
        if (action == MotionEvent.ACTION_POINTER_DOWN || !inProgress) {
            beginSpan = currentSpan;
            inProgress = true;
            listener.applyConfig(this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            listener.bindView(view, this);
        }
        return true;
    }

    /**
     * Only pointer indices 0 and 1 are read; any further fingers are ignored.
     */
    private void update(MotionEvent event) {
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        focusX = (x0 + x1) / 2.0f;
        focusY = (y0 + y1) / 2.0f;
        spanVector.set(x1 - x0, y1 - y0);
        // The span is the straight-line distance between the two fingers.
        currentSpan = spanVector.length();
    }
}
