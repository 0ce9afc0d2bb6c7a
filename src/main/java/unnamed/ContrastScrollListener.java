/*
 * Connects the wheel's three scroll callbacks to the edit screen's H. Animations stop at drag
 * start, each scroll step is scaled and posted, and the image is refitted at drag end.
 */
package unnamed;

import android.util.Log;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import app.jt.passportphotomaker.activities.EditingActivity;

/**
 * The old edit screen's contrast wheel: scrolling changes the photo's contrast (as EditActivity's wheel
 * does, by the same step), and the image is fitted back to the crop bounds when the drag ends.
 */
public final class ContrastScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    public final EditingActivity activity;

    public ContrastScrollListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart() {
        activity.H.cancelAllAnimations();
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // Dividing by 5 damps the wheel: a 10-pixel drag posts 2.0.
        activity.H.postContrast(delta / 5.0f);
    }

    @Override
    public void onScrollEnd() {
        // Logs the final contrast at error level on every drag end.
        Log.e("TAG", "onScrollEnd: contrast = " + activity.H.getCurrentContrast());
        activity.H.setImageToWrapCropBounds();
    }
}
