/*
 * The sheet's background lightness is settled once, in the constructor, from the
 * MaterialShapeDrawable fill color, else the view's background tint, else a ColorStateList that
 * SizeMatcher derives from the background. The three sheet callbacks each call applyInsets. While
 * the sheet's top is above the top system inset, applyInsets pads the sheet by the overlap and
 * sets the status bar icon appearance from that lightness. Once the sheet drops below the inset,
 * it clears the padding and restores the appearance that setWindow saved. Icon changes need
 * setWindow to have been called first; without a window, only the padding changes.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Callback that pads the top of a bottom sheet while it reaches under the top inset, and sets the
 * status bar icon appearance to match the sheet while it does.
 */
public final class EdgeToEdgeBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

  /**
   * Insets captured when the callback is created; applyInsets measures every overlap against
   * these, and they are never refreshed.
   */
  public final WindowInsetsCompat topInsetProvider;
  /**
   * Null when no sheet color could be found; applyInsets then uses the window's saved appearance
   * instead.
   */
  public final Boolean lightStatusBarsOverride;
  public Window window;
  /**
   * The window's own light-status-bar setting, read in setWindow and used to restore the window
   * after the sheet moves away.
   */
  public boolean lightStatusBars;

  public EdgeToEdgeBottomSheetCallback(FrameLayout view, WindowInsetsCompat topInsetProvider) {
    this.topInsetProvider = topInsetProvider;

    // Only a MaterialShapeDrawable background supplies a fill color here; any other background
    // type leaves this null.
    MaterialShapeDrawable state = view.getBackground() instanceof MaterialShapeDrawable ? (MaterialShapeDrawable) view.getBackground() : null;
    ColorStateList bottomSheetColor =
        state != null ? state.getFillColor() : ViewCompat.getBackgroundTintList(view);
    if (bottomSheetColor != null) {
      this.lightStatusBarsOverride = MaterialColors.isColorLight(bottomSheetColor.getDefaultColor());
    } else {
      // Last fallback: if SizeMatcher returns null, neither color source exists and the override
      // stays null.
      ColorStateList backgroundColors = SizeMatcher.toColorStateList(view.getBackground());
      Integer color = backgroundColors != null ? backgroundColors.getDefaultColor() : null;
      if (color != null) {
        this.lightStatusBarsOverride = MaterialColors.isColorLight(color);
      } else {
        this.lightStatusBarsOverride = null;
      }
    }
  }

  @Override
  public void onStateChanged(View sheet, int newState) {
    applyInsets(sheet);
  }

  @Override
  public void onSlide(View sheet, float slideOffset) {
    applyInsets(sheet);
  }

  // Material's onLayout callback; package-private there, so not an override here.
  public void onHidden(View sheet) {
    applyInsets(sheet);
  }

  /**
   * Resizes the sheet by adding padding to its top, and sets the status bar icon appearance from
   * the sheet's background color, or back to the window's own appearance.
   */
  public void applyInsets(View view) {
    int sheetTop = view.getTop();
    // Example: top inset 63 and sheet top 20 give a top padding of 43; a sheet top of 0 gives
    // padding 63.
    if (sheetTop < topInsetProvider.getSystemWindowInsetTop()) {
      if (window != null) {
        // This local shadows the field; it takes the color-derived override when one exists, else
        // the window's saved value.
        boolean lightStatusBars =
            lightStatusBarsOverride == null ? this.lightStatusBars : lightStatusBarsOverride;
        // WindowInsetsControllerCompat picks the API 35/30/26/older implementation itself.
        View decorController = window.getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        // the insets controller is picked by API level
        (sdkInt >= 35
                ? new WindowInsetsControllerCompat(window, decorController)
                : sdkInt >= 30
                    ? new WindowInsetsControllerCompat(window, decorController)
                    : sdkInt >= 26
                        ? new WindowInsetsControllerCompat(window, decorController)
                        : new WindowInsetsControllerCompat(window, decorController))
            .setAppearanceLightStatusBars(lightStatusBars);
      }
      view.setPadding(
          view.getPaddingLeft(),
          topInsetProvider.getSystemWindowInsetTop() - view.getTop(),
          view.getPaddingRight(),
          view.getPaddingBottom());
    } else if (view.getTop() != 0) {
      if (window != null) {
        View decorController = window.getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35
                ? new WindowInsetsControllerCompat(window, decorController)
                : sdkInt >= 30
                    ? new WindowInsetsControllerCompat(window, decorController)
                    : sdkInt >= 26
                        ? new WindowInsetsControllerCompat(window, decorController)
                        : new WindowInsetsControllerCompat(window, decorController))
            .setAppearanceLightStatusBars(lightStatusBars);
      }
      view.setPadding(
          view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
    }
  }

  public void setWindow(Window window) {
    // The same window is not re-read, so an appearance already changed by applyInsets is never
    // saved as the window's original.
    if (this.window != window) {
      this.window = window;
      // Passing null detaches the window but keeps the previously saved lightStatusBars value.
      if (window != null) {
        View decorController = window.getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        this.lightStatusBars =
            (sdkInt >= 35
                    ? new WindowInsetsControllerCompat(window, decorController)
                    : sdkInt >= 30
                        ? new WindowInsetsControllerCompat(window, decorController)
                        : sdkInt >= 26
                            ? new WindowInsetsControllerCompat(window, decorController)
                            : new WindowInsetsControllerCompat(window, decorController))
                .isAppearanceLightStatusBars();
      }
    }
  }
}
