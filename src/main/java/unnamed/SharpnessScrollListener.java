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
		activity.cropImageView.postSharpness(delta / 50f);
	}

	@Override
	public final void onScrollEnd() {
		double d = activity.cropImageView.getCurrentSharpness();
		Log.e("TAG", "onScrollStart:Sharpness = " + d);
		Analytics.logEvent(d, "adjust_sharpness", "EditScreen", "slider_end");
		activity.cropImageView.setImageToWrapCropBounds();
	}

	@Override
	public final void onScrollStart() {
		double d = activity.cropImageView.getCurrentSharpness();
		Log.e("TAG", "onScrollStart:Sharpness = " + d);
		Analytics.logEvent(d, "adjust_sharpness", "EditScreen", "slider_start");
		activity.cropImageView.cancelAllAnimations();
	}
}
