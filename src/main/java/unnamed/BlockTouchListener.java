/*
 * Returning true from onTouch consumes every event before the view's own touch handling, so the
 * view never reacts to touches while this listener is set.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch, so the view it is set on (EditActivity's outfit overlay) cannot be moved
 * while the outfit panels are shown.
 */
public final class BlockTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
