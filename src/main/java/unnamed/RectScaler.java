/*
 * Callback that computes a float scale from a given rectangle.
 */
package unnamed;

import android.graphics.RectF;

public interface RectScaler {

    float computeScale(final RectF bounds);
}
