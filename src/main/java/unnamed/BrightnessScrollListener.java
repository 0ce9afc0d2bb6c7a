/*
 * Wires a horizontal scroll wheel to the brightness of the edit screen's image. Each scroll delta
 * is passed on to the image view, scaled down. The start and end of a drag log the current
 * brightness to analytics. A drag start also cancels running animations, and a drag end snaps the
 * image back within its crop bounds.
 */
package unnamed;

import android.util.Log;

import app.jt.passportphotomaker.activities.EditActivity;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class BrightnessScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    public final EditActivity activity;

    public BrightnessScrollListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    public final void onScroll(float f, float f2) {
        Log.e("tag", "f = " + f);
        // Scales the wheel delta to a third before applying it. For example, a scroll of 6.0
        // changes brightness by 2.0.
        this.activity.editImageView.postBrightness(f / 3.0F);
    }

    public final void onScrollEnd() {
        EditActivity editActivity = this.activity;
        double d = (double) editActivity.editImageView.getCurrentBrightness();
        Log.e("TAG", "onScrollEnd: brightness = " + d);
        Analytics.logSliderMove(d, "adjust_brightness", "EditScreen", "slider_end");
        // The brightness is read and logged before this call, so the logged value is the one the
        // user let go at.
        editActivity.editImageView.setImageToWrapCropBounds();
    }

    public final void onScrollStart() {
        EditActivity editActivity = this.activity;
        double d = (double) editActivity.editImageView.getCurrentBrightness();
        Log.e("TAG", "onScrollStart: brightness = " + d);
        Analytics.logSliderMove(d, "adjust_brightness", "EditScreen", "slider_start");
        // Stops image animations before the drag starts, so they do not fight the brightness
        // updates.
        editActivity.editImageView.cancelAllAnimations();
    }
}
