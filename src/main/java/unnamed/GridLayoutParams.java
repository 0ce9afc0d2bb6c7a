/*
 * Layout parameters that add a weight, a gravity and two flags to width and height; both
 * constructors only delegate, so the extras start at 0 and false.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends ViewGroup.LayoutParams {
    public float weight;
    public int gravity;
    public boolean isFixed;
    public boolean isExpanded;

    public GridLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayoutParams(int width, int height) {
        super(width, height);
    }
}
