/*
 * Connects a horizontal wheel to the edit screen's highlight adjustment. Scrolling posts scaled
 * highlight changes to editImageView, the start of a drag stops running image animations, and the
 * end re-fits the image to its crop bounds. Both ends log the current highlight to Logcat and
 * analytics.
 */
package unnamed;

import android.util.Log;

import app.jt.passportphotomaker.activities.EditActivity;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class EditScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    public final EditActivity activity;

    public EditScrollListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onScroll(float delta, float dis) {
        // Wheel movement is divided by 5, so a delta of 10 changes the highlight by 2.
        this.activity.editImageView.postHighlight(delta / 5.0f);
    }

    @Override
    public final void onScrollEnd() {
        EditActivity editActivity = this.activity;
        double currentHighlightAngle = editActivity.editImageView.getCurrentHighlight();
        Log.e("TAG", "onScrollEnd:Highlight = " + currentHighlightAngle);
        Analytics.logSliderMove(currentHighlightAngle, "adjust_highlight", "EditScreen", "slider_end");
        // Runs after logging, so the logged value is the highlight before the image is re-fitted.
        editActivity.editImageView.setImageToWrapCropBounds();
    }

    @Override
    public final void onScrollStart() {
        EditActivity editActivity = this.activity;
        double currentHighlightAngle = editActivity.editImageView.getCurrentHighlight();
        Log.e("TAG", "onScrollStart:Highlight = " + currentHighlightAngle);
        Analytics.logSliderMove(currentHighlightAngle, "adjust_highlight", "EditScreen", "slider_end");
        editActivity.editImageView.cancelAllAnimations();

    }
}
