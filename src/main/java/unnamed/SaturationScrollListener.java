/*
 * Drives saturation editing in EditActivity from a uCrop progress wheel. Scroll start and end log
 * the current saturation to Analytics and Log, start cancels the image view's animations, each
 * scroll step posts a saturation change, and end calls setImageToWrapCropBounds.
 */
package unnamed;

import android.util.Log;

import app.jt.passportphotomaker.activities.EditActivity;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class SaturationScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    public final EditActivity activity;

    public SaturationScrollListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart() {
        double saturationVal = activity.editImageView.getCurrentSaturation();
        Log.e("TAG", "onScrollStart: saturation = " + saturationVal);
        String eventAction = "slider_start";
        Analytics.logSliderMove(saturationVal, "adjust_saturation", "EditScreen", eventAction);
        // Animations are cancelled before the first onScroll delta is posted to the image view.
        activity.editImageView.cancelAllAnimations();
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // Wheel distance is scaled down by five; for example, a delta of 10 posts a saturation
        // change of 2.
        activity.editImageView.postSaturation(delta / 5);
    }

    @Override
    public void onScrollEnd() {
        double saturationVal = activity.editImageView.getCurrentSaturation();
        Log.e("TAG", "onScrollEnd: saturation = " + saturationVal);
        String eventAction = "slider_end";
        Analytics.logSliderMove(saturationVal, "adjust_saturation", "EditScreen", eventAction);
        activity.editImageView.setImageToWrapCropBounds();
    }
}
