/*
 * Scroll listener for EditingActivity's brightness wheel. A drag start calls
 * activity.H.cancelAllAnimations, and each scroll step posts a brightness change derived from the
 * delta. The drag end logs the current brightness and calls setImageToWrapCropBounds.
 */
package unnamed;

import android.util.Log;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import app.jt.passportphotomaker.activities.EditingActivity;

/**
 * The old edit screen's brightness wheel: scrolling changes the photo's brightness (as EditActivity's wheel
 * does, by the same step), and the image is fitted back to the crop bounds when the drag ends.
 */
public final class BrightnessWheelListener implements HorizontalProgressWheelView.ScrollingListener {
    public final EditingActivity activity;

    public BrightnessWheelListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart() {
        activity.H.cancelAllAnimations();
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // Dividing by three scales the wheel movement down; for example, a delta of 30 posts a
        // change of 10.
        activity.H.postBrightness(delta / 3.0f);
    }

    @Override
    public void onScrollEnd() {
        Log.e("TAG", "onScrollEnd: brightness = " + activity.H.getCurrentBrightness());
        activity.H.setImageToWrapCropBounds();
    }
}
