/*
 * Builds the final cutout bitmap and hands it to the erase screen, unless the screen is finishing
 * or destroyed. The foreground is drawn into a new ARGB_8888 bitmap of its own size, and the mask
 * is applied over it with DST_IN. Then either the result is applied directly or a scan-line
 * callback is installed that carries both pictures.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;

/**
 * Delivers an AI cutout on the UI thread. The foreground is masked by the work bitmap the run
 * started from (mask), so what the user had already erased stays erased. With the scan-mesh
 * animation the result is applied at once; otherwise the running scan-line animation gets the
 * before and after pictures and applies the result when its line reaches the bottom (EraseRunnable
 * kind 2).
 */
public final class CutoutResultTask implements Runnable {
    public final int elapsedSeconds;
    public final EraseScreenActivity activity;
    public final Bitmap foreground;
    public final Bitmap mask;

    public CutoutResultTask(int elapsedSeconds, EraseScreenActivity activity, Bitmap foreground, Bitmap mask) {
        this.elapsedSeconds = elapsedSeconds;
        this.activity = activity;
        this.foreground = foreground;
        this.mask = mask;
    }

    @Override
    public final void run() {
        EraseScreenActivity activity = this.activity;
        // Returns before logging or allocating, so a closed screen never receives a result.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Analytics.logAiProcessFinish("EraseScreen", elapsedSeconds);
        Bitmap result = Bitmap.createBitmap(foreground.getWidth(), foreground.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(foreground, 0.0f, 0.0f, (Paint) null);
        // With no mask, or a recycled one, the result is an unmasked copy of the foreground.
        if (mask != null && !mask.isRecycled()) {
            Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // DST_IN keeps the drawn foreground only where the mask has alpha: alpha 255 keeps a
            // pixel, 0 clears it, and 128 halves it.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // A 512x512 mask over a 1024x1024 foreground is first scaled with filtering so its
            // pixels line up.
            if (mask.getWidth() != result.getWidth() || mask.getHeight() != result.getHeight()) {
                canvas.drawBitmap(Bitmap.createScaledBitmap(mask, result.getWidth(), result.getHeight(), true), 0.0f, 0.0f, maskPaint);
            } else {
                canvas.drawBitmap(mask, 0.0f, 0.0f, maskPaint);
            }
        }
        if (activity.aiAnimationEnabled) {
            activity.aiScanView.stopScan();
            activity.maskCanvas.setShowErasePointer(true);
            activity.cancelScanTimeout();
            EraseScreenActivity.applyResultBitmap(result, activity);
            return;
        }
        // The mask itself serves as the before picture for the line animation.
        EraseAnimationCallback callback = new EraseAnimationCallback();
        callback.activity = activity;
        callback.beforeBitmap = mask;
        callback.afterBitmap = result;
        activity.animationView.isRemoveBGPos = true;
        activity.animationView.setLinePositionListener(callback);
    }
}
