/*
 * Smooth scroller whose behaviour is chosen by an int mode fixed in the constructor. The
 * context-only constructor selects mode 1, which changes only the per-pixel speed. The constructor
 * taking a carousel layout manager selects mode 0, which keeps the base speed but reports no
 * scroll vector and zero offsets on both axes. Every case not named in a switch defers to the base
 * scroller.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearItemScroller {
  // 0: carousel scroller that computes no vector or offsets; 1: fixed speed of 100 / densityDpi.
  public final int mode;

  public CarouselSmoothScroller(Context context) {
        super(context);
        mode = 1;
  }

  public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        mode = 0;
  }

  @Override
  public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
    switch (mode) {
      case 1:
        // The value is inverse to screen density: 160 dpi gives 0.625 and 480 dpi about 0.208, so
        // denser screens get a smaller per-pixel value.
        return 100f / displayMetrics.densityDpi;
      default:
        return super.calculateSpeedPerPixel(displayMetrics);
    }
  }

  @Override
  public PointF computeScrollVectorForPosition(int targetPosition) {
    switch (mode) {
      case 0:
        return null;
      default:
        return super.computeScrollVectorForPosition(targetPosition);
    }
  }

  @Override
  public int calculateDxToMakeVisible(View view, int snapPreference) {
    switch (mode) {
      case 0:
        return 0;
      default:
        return super.calculateDxToMakeVisible(view, snapPreference);
    }
  }

  @Override
  public int calculateDyToMakeVisible(View view, int snapPreference) {
    switch (mode) {
      case 0:
        return 0;
      default:
        return super.calculateDyToMakeVisible(view, snapPreference);
    }
  }

}
