/*
 * Smooth scroller that moves a found target view by the distance PageSnapHelper computes. It uses
 * a density-based speed, and each scroll step's time is capped at 100.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * A smooth scroller that caps the time of each scroll step.
 */
public final class CappedSmoothScroller extends SmoothScroller {

    public final PageSnapHelper helper;

    public CappedSmoothScroller(PageSnapHelper helper, Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    public final float speedPerPixel(DisplayMetrics displayMetrics) {
      // At 480 dpi this gives about 0.21 per pixel, so the speed scales with screen density.
      return 100f / displayMetrics.densityDpi;
    }

    @Override
    public final int timeForScrolling(int dtInPixels) {
        // The result never exceeds 100, however far the scroll is.
        return Math.min(100, super.timeForScrolling(dtInPixels));
    }

    @Override
    public final void onTargetFound(View targetView, ScrollAction action) {
        int[] snapOffsets = this.helper.distanceToSnap(this.helper.recyclerView.getLayoutManager(), targetView);
        int dx = snapOffsets[0];
        int dy = snapOffsets[1];

        // Dividing by 0.3356 stretches the time for the decelerating curve. With the capped time
        // of 100 the duration is ceil(297.97) = 298.
        int time = (int) Math.ceil(timeForScrolling(Math.max(
                Math.abs(dx),
                Math.abs(dy)
        )) / 0.3356);

        // When the time is not positive, the action is left untouched.
        if (time > 0) {
            action.dx = dx;
            action.dy = dy;
            action.duration = time;
            action.interpolator = decelerateInterpolator;
            action.changed = true;
        }
    }
}
