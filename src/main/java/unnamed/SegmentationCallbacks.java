/*
 * Holds the start time, activity and bitmap of one run; only onFailure has behaviour here.
 * onFailure always logs and cancels the scan timeout first, even while the screen is closing, and
 * skips the UI reset once the activity is finishing or destroyed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import app.jt.passportphotomaker.R;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;

/**
 * One AI cutout run of EraseScreenActivity: when it started, the screen, and the work bitmap it
 * was started on. A result goes to CutoutResultTask; any failure ends here, on the main thread:
 * the animations stop, the canvas comes back, the screen is unlocked and a message is shown.
 */
public final class SegmentationCallbacks {
    /**
     * onFailure does not read startTimeMillis or bitmap.
     */
    public final long startTimeMillis;
    public final EraseScreenActivity activity;
    public final Bitmap bitmap;

    public SegmentationCallbacks(long startTimeMillis, EraseScreenActivity activity, Bitmap bitmap) {
        this.startTimeMillis = startTimeMillis;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    public final void onFailure(Exception error) {
        EraseScreenActivity activity = this.activity;
        android.util.Log.e("EraseScreen", "AI cutout failed", error);
        activity.cancelScanTimeout();
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The failure event is logged only while the screen is still alive.
        Analytics.logScreenName("ai_process_fail", "EraseScreen");
        // Each animation view may be null, so each one is checked before it is stopped and hidden.
        if (activity.aiScanView != null) {
            activity.aiScanView.stopScan();
        }
        if (activity.animationView != null) {
            activity.animationView.stopAnimation();
            activity.animationView.setVisibility(View.GONE);
        }
        if (activity.lottieView != null) {
            activity.lottieView.cancelAnimation();
            activity.lottieView.setVisibility(View.GONE);
        }
        // The mask canvas is shown again with its erase pointer turned back on, so manual editing
        // can continue.
        activity.maskCanvas.setVisibility(View.VISIBLE);
        activity.maskCanvas.setShowErasePointer(true);
        Toast.makeText(activity, R.string.Something_went_wrong_Please_try_again, Toast.LENGTH_SHORT).show();
    }
}
