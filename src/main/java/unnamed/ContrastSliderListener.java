/*
 * Connects a horizontal wheel to contrast on the edit screen. Scroll steps adjust contrast live,
 * and the start and end of a drag each log the current contrast to Analytics. At the start,
 * running image animations are stopped; at the end, the image is refitted to its crop bounds.
 */
package unnamed;

import android.util.Log;

import app.jt.passportphotomaker.activities.EditActivity;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class ContrastSliderListener implements HorizontalProgressWheelView.ScrollingListener {
    public final EditActivity activity;

    public ContrastSliderListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public final void onScroll(float delta, float totalDistance) {
        // Each scroll delta is divided by five before it is applied, so a wheel movement of 10
        // changes contrast by 2.
        this.activity.editImageView.postContrast(delta / 5.0f);
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public final void onScrollEnd() {
        EditActivity editActivity = this.activity;
        double contrast = editActivity.editImageView.getCurrentContrast();
        Log.e("TAG", "onScrollEnd: contrast = " + contrast);
        Analytics.logSliderMove(contrast, "adjust_contrast", "EditScreen", "slider_end");
        editActivity.editImageView.setImageToWrapCropBounds();
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public final void onScrollStart() {
        EditActivity editActivity = this.activity;
        double contrast = editActivity.editImageView.getCurrentContrast();
        Log.e("TAG", "onScrollStart: contrast = " + contrast);
        Analytics.logSliderMove(contrast, "adjust_contrast", "EditScreen", "slider_start");
        // Stops any running image animation before the drag starts changing contrast.
        editActivity.editImageView.cancelAllAnimations();
    }
}
