/*
 * Applies one of five background choices in EraseActivity when its view is clicked. The chosen
 * drawable is tiled to the activity's screenWidth by availableHeight and shown in checkImage. A
 * circular bitmap of the same drawable is stored in the static AppState.backgroundBitmap.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.croperase.EraseActivity;

public final class EraseBackgroundClickListener implements View.OnClickListener {

  /**
   * Fixed at construction: 0 picks check3, 1 check4, 2 the gray background and 3 the black one,
   * while any other value, negative included, falls through to whitebg.
   */
  public final  int index;
  public final  EraseActivity activity;

  public EraseBackgroundClickListener(EraseActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  // Each index selects a different background drawable for the preview and the stored bitmap.
  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        // screenWidth and availableHeight are read at click time, so they must already be set on
        // the activity before any click.
        activity.checkImage.setImageBitmap(
            AppUtils.createTiledBitmap(activity,
                R.drawable.check3,
                activity.screenWidth,
                activity.availableHeight
            )
        );

        // AppState.backgroundBitmap is a single static field, so whichever listener was clicked
        // last determines the stored background.
        AppState.backgroundBitmap = AppUtils.makeCircularBitmap(activity, R.drawable.check3);
        break;
      case 1:
        activity.checkImage.setImageBitmap(
            AppUtils.createTiledBitmap(activity,
                R.drawable.check4,
                activity.screenWidth,
                activity.availableHeight
            )
        );

        AppState.backgroundBitmap = AppUtils.makeCircularBitmap(activity, R.drawable.check4);
        break;
      case 2:
        activity.checkImage.setImageBitmap(
            AppUtils.createTiledBitmap(activity,
                R.drawable.ic_graybg,
                activity.screenWidth,
                activity.availableHeight
            )
        );

        AppState.backgroundBitmap = AppUtils.makeCircularBitmap(activity, R.drawable.ic_graybg);
        break;
      case 3:
        activity.checkImage.setImageBitmap(
            AppUtils.createTiledBitmap(activity,
                R.drawable.ic_blackbg,
                activity.screenWidth,
                activity.availableHeight
            )
        );

        AppState.backgroundBitmap = AppUtils.makeCircularBitmap(activity, R.drawable.ic_blackbg);
        break;
      default:
        activity.checkImage.setImageBitmap(
            AppUtils.createTiledBitmap(activity,
                R.drawable.whitebg,
                activity.screenWidth,
                activity.availableHeight
            )
        );
        AppState.backgroundBitmap = AppUtils.makeCircularBitmap(activity, R.drawable.whitebg);
    }
  }
}
