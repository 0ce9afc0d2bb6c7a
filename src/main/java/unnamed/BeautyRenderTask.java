/*
 * Computes a smoothed and brightened copy of the edit screen's base bitmap off the main thread,
 * then shows it from the main thread. execute takes baseBitmap and beautyLevel before queuing, so
 * later changes do not affect a render already queued. render is a static step that never changes
 * its input and can be called on its own.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import app.jt.passportphotomaker.activities.EditActivity;

/**
 * Beauty render of the edit screen: the base bitmap is smoothed (a softened copy blended over it)
 * and slightly brightened by the beauty level 1..5, on the screen's executor; the result becomes
 * the displayed bitmap. Transparent parts (an erased background) stay transparent.
 */
public final class BeautyRenderTask {
    public final EditActivity activity;
    public final float targetWidth;
    public final float targetHeight;

    public BeautyRenderTask(EditActivity activity, float targetWidth, float targetHeight) {
        this.activity = activity;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    public final void execute() {
        // Read on the calling thread, so the worker uses these values even if the screen's fields
        // change meanwhile.
        final Bitmap base = activity.baseBitmap;
        final int level = activity.beautyLevel;
        activity.executor.execute(() -> {
            Bitmap result = render(base, level);
            activity.uiHandler.post(() -> {
                // The progress layout is hidden before the null and finishing checks, so it goes
                // away even when no result is shown.
                activity.binding.relativeLayout11.setVisibility(View.GONE);
                // A null result or a finishing screen leaves the displayed bitmap untouched.
                if (result == null || activity.isFinishing()) return;
                activity.displayBitmap = result;
                activity.editImageView.setImageBitmap(result);
                activity.editImageView.reapplyCurrentSharpness();
            });
        });
    }

    public static Bitmap render(Bitmap base, int level) {
        if (base == null) return null;
        int width = base.getWidth();
        int height = base.getHeight();
        // A mutable copy, so the canvas can draw onto it while base stays unchanged.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        // Down- and up-scaling with filtering gives the soft copy; stronger levels blend more of it.
        Bitmap small = Bitmap.createScaledBitmap(base, Math.max(1, width / 4), Math.max(1, height / 4), true);
        Bitmap soft = Bitmap.createScaledBitmap(small, width, height, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Alpha grows by 30 per level: level 3 blends the soft copy at 90/255, about 35%. Level 0
        // gives alpha 0 and no smoothing, and the cap of 255 only applies past level 8.
        paint.setAlpha(Math.min(255, level * 30));
        // SRC_ATOP draws the soft copy only where the result already has alpha, which keeps
        // transparent pixels transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(soft, 0, 0, paint);
        ColorMatrix lift = new ColorMatrix();
        // Level 5 gives a factor of 1.1 on red, green and blue with alpha unchanged; channels clip
        // at 255.
        float scale = 1.0f + level * 0.02f;
        lift.setScale(scale, scale, scale, 1.0f);
        Paint lightPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        lightPaint.setColorFilter(new ColorMatrixColorFilter(lift));
        lightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        // Drawing from a copy keeps the pixels being read separate from the ones being written.
        // SRC replaces each pixel with its brightened value instead of blending over the old one.
        canvas.drawBitmap(result.copy(Bitmap.Config.ARGB_8888, false), 0, 0, lightPaint);
        return result;
    }
}
