/*
 * Callback that the scan-line animation calls on each update with the line's y, the swept bounds
 * and two flags.
 */
package unnamed;

import android.graphics.RectF;

/**
 * Told of every position of the auto-erase scan line, with the bounds it sweeps and the view's
 * two state flags.
 */
public interface LinePositionListener {
    void onUpdate(float lineY, RectF bounds, boolean animatingPos, boolean removeBackgroundPos);
}
