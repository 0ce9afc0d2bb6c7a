package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Callback that pads the top of a bottom sheet while it reaches under the top inset, and sets the
 * status bar icon appearance to match the sheet while it does.
 */
public final class EdgeToEdgeBottomSheetCallback extends SheetCallback {

  public final TopInsetProvider topInsetProvider;
  /**
   * Null when no sheet color could be found; the window's own appearance is then used.
   */
  public final Boolean lightStatusBarsOverride;
  public Window window;
  /**
   * The window's appearance read in setWindow, restored when the sheet leaves the top inset.
   */
  public boolean lightStatusBars;

  public EdgeToEdgeBottomSheetCallback(FrameLayout view, TopInsetProvider topInsetProvider) {
    this.topInsetProvider = topInsetProvider;

    // Color source order: the behavior's state appearance, then the view's background tint, then
    // the background drawable's color.
    BottomSheetState state = BottomSheetBehavior.A(view).i;
    ColorStateList bottomSheetColor =
        state != null ? state.appearance.backgroundColor : ViewCompatHelper.getBackgroundTint(view);
    if (bottomSheetColor != null) {
      this.lightStatusBarsOverride = ParcelWriter.isLightColor(bottomSheetColor.getDefaultColor());
    } else {
      ColorStateList backgroundColors = SizeMatcher.toColorStateList(view.getBackground());
      Integer color = backgroundColors != null ? backgroundColors.getDefaultColor() : null;
      if (color != null) {
        this.lightStatusBarsOverride = ParcelWriter.isLightColor(color);
      } else {
        this.lightStatusBarsOverride = null;
      }
    }
  }

  @Override
  public void onStateChanged(View sheet, int newState) {
    // Every state change reapplies insets, so padding follows the sheet's current top.
    applyInsets(sheet);
  }

  @Override
  public void onExpanded(View sheet) {
    applyInsets(sheet);
  }

  @Override
  public void onHidden(View sheet) {
    applyInsets(sheet);
  }

  /**
   * Resizes the sheet by adding padding to its top, and sets the status bar icon appearance from
   * the sheet's background color, or back to the window's own appearance.
   */
  public void applyInsets(View view) {
    int sheetTop = view.getTop();
    // The sheet reaches under the top inset and padding fills the gap, e.g. inset 80 and top 30
    // give top padding 50.
    if (sheetTop < topInsetProvider.getTopInset()) {
      if (window != null) {
        boolean lightStatusBars =
            lightStatusBarsOverride == null ? this.lightStatusBars : lightStatusBarsOverride;
        DecorViewController decorController = new DecorViewController(window.getDecorView());
        int sdkInt = Build.VERSION.SDK_INT;
        // the insets controller is picked by API level
        (sdkInt >= 35
                ? new StatusBarControllerApi35(window, decorController)
                : sdkInt >= 30
                    ? new StatusBarControllerApi30(window, decorController)
                    : sdkInt >= 26
                        ? new StatusBarControllerApi26(window, decorController)
                        : new StatusBarController(window, decorController))
            .setLightStatusBars(lightStatusBars);
      }
      view.setPadding(
          view.getPaddingLeft(),
          topInsetProvider.getTopInset() - view.getTop(),
          view.getPaddingRight(),
          view.getPaddingBottom());
    } else if (view.getTop() != 0) {
      if (window != null) {
        DecorViewController decorController = new DecorViewController(window.getDecorView());
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35
                ? new StatusBarControllerApi35(window, decorController)
                : sdkInt >= 30
                    ? new StatusBarControllerApi30(window, decorController)
                    : sdkInt >= 26
                        ? new StatusBarControllerApi26(window, decorController)
                        : new StatusBarController(window, decorController))
            .setLightStatusBars(lightStatusBars);
      }
      view.setPadding(
          view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
    }
  }

  public void setWindow(Window window) {
    // Appearance is captured only when the window changes; passing null keeps the last captured
    // value.
    if (this.window != window) {
      this.window = window;
      if (window != null) {
        DecorViewController decorController = new DecorViewController(window.getDecorView());
        int sdkInt = Build.VERSION.SDK_INT;
        this.lightStatusBars =
            (sdkInt >= 35
                    ? new StatusBarControllerApi35(window, decorController)
                    : sdkInt >= 30
                        ? new StatusBarControllerApi30(window, decorController)
                        : sdkInt >= 26
                            ? new StatusBarControllerApi26(window, decorController)
                            : new StatusBarController(window, decorController))
                .isLightStatusBars();
      }
    }
  }
}
