package unnamed;

import android.graphics.PointF;

/**
 * Maps an index to a point; whether the index is range-checked depends on the implementation.
 */
public interface PointProvider {

    /**
     * Returns the point for the given index.
     *
     * @param pointerIndex index
     * @return A PointF for the index
     */
    PointF getPoint(int pointerIndex);

}
