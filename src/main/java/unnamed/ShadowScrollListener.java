/*
 * Connects the uCrop horizontal wheel to EditActivity's edit view: each scroll step adds delta/5
 * to the shadow, and the start and end callbacks bracket each drag with log and analytics events
 * that carry the current shadow value.
 */
package unnamed;

import android.util.Log;

import app.jt.passportphotomaker.activities.EditActivity;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * Sends wheel scrolling to the editor's shadow filter (a fifth of the distance, as highlight) and
 * logs the start and end values.
 */
public final class ShadowScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    public final EditActivity activity;

    public ShadowScrollListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onScroll(float delta, float dis) {
        // A wheel delta of 25 moves the shadow by 5.
        this.activity.editImageView.postShadow(delta / 5.0f);
    }

    @Override
    public final void onScrollEnd() {
        EditActivity editActivity = this.activity;
        double shadow = editActivity.editImageView.getCurrentShadow();
        Log.e("TAG", "onScrollEnd:Shadow = " + shadow);
        Analytics.logSliderMove(shadow, "adjust_shadow", "EditScreen", "slider_end");
        // When the drag ends, the image is fitted back to its crop bounds.
        editActivity.editImageView.setImageToWrapCropBounds();
    }

    @Override
    public final void onScrollStart() {
        EditActivity editActivity = this.activity;
        double shadow = editActivity.editImageView.getCurrentShadow();
        Log.e("TAG", "onScrollStart:Shadow = " + shadow);
        Analytics.logSliderMove(shadow, "adjust_shadow", "EditScreen", "slider_start");
        // Any running animation of the edit view is cancelled before the drag changes the shadow.
        editActivity.editImageView.cancelAllAnimations();
    }
}
