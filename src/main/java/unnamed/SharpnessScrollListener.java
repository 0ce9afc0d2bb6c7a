/*
 * Connects a horizontal wheel to the sharpness of the activity's edit image view. Scrolling
 * changes the sharpness, while the start and end of each drag log the current value to Analytics.
 * Animations are cancelled when a drag starts, and the image is fitted back within its crop bounds
 * when it ends.
 */
package unnamed;

import android.util.Log;

import app.jt.passportphotomaker.activities.EditActivity;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class SharpnessScrollListener implements HorizontalProgressWheelView.ScrollingListener {
	public final EditActivity activity;

	public SharpnessScrollListener(final EditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(final float delta, final float totalDistance) {
		// Scales each wheel delta by 1/50, so a delta of 25 posts a sharpness change of 0.5.
		activity.editImageView.postSharpness(delta / 50f);
	}

	@Override
	public final void onScrollEnd() {
		double d = activity.editImageView.getCurrentSharpness();
		Log.e("TAG", "onScrollStart:Sharpness = " + d);
		Analytics.logSliderMove(d, "adjust_sharpness", "EditScreen", "slider_end");
		activity.editImageView.setImageToWrapCropBounds();
	}

	@Override
	public final void onScrollStart() {
		double d = activity.editImageView.getCurrentSharpness();
		Log.e("TAG", "onScrollStart:Sharpness = " + d);
		Analytics.logSliderMove(d, "adjust_sharpness", "EditScreen", "slider_start");
		activity.editImageView.cancelAllAnimations();
	}
}
