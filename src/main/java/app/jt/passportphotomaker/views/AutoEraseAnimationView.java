/*
 * Shows a before-and-after reveal: both bitmaps are scaled into one centered rectangle, with the
 * after image drawn above a horizontal line and the before image below it. startEraseAnimation
 * makes an ObjectAnimator sweep the line back and forth between the rectangle's top and bottom
 * through setLineYInternal. Each frame also reports the line position, the rectangle and the two
 * flags to the listener. fitBitmapInto computes the matrix and rectangle that onDraw and the
 * animator share.
 */
package app.jt.passportphotomaker.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import unnamed.LinePositionListener;

public class AutoEraseAnimationView extends View {
    public Bitmap beforeBitmap;
    public Bitmap afterBitmap;

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lineY = 0f; // current line position
    public ObjectAnimator lineAnimator;
    public int durationMs = 3000; // default 3s

    public final Matrix imageMatrix = new Matrix(); // maps bitmap -> view
    public final RectF imageBounds = new RectF();   // view rect where bitmap is drawn

    /**
     * True only between startEraseAnimation and stopEraseAnimation; while false, setLineYInternal
     * does not redraw and onDraw refits the bitmap on every draw.
     */
    public boolean animating = false;
    public boolean animatingPos = false;
    public boolean removeBackgroundPos = false;
    public LinePositionListener linePositionListener;

    public AutoEraseAnimationView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        linePaint.setColor(0xFF2C64F1);
        linePaint.setStrokeWidth(6f);
    }

    // ---- Public API ----

    public final void setBitmaps(Bitmap before, Bitmap after, boolean isRemoveBGAnimationPos) {
        this.beforeBitmap = before;
        this.afterBitmap = after;
        this.removeBackgroundPos = isRemoveBGAnimationPos;
        requestLayout();
        invalidate();
    }

    public void setIsAnimatingPos(boolean animating) {
        this.animatingPos = animating;
    }

    public void setIsRemoveBGPos(boolean removeBackgroundPos) {
        this.removeBackgroundPos = removeBackgroundPos;
    }

    public void setDuration(int ms) {
        durationMs = ms;
        if (lineAnimator != null) lineAnimator.setDuration(ms);
    }

    public void setLinePositionListener(LinePositionListener linePositionListener) {
        this.linePositionListener = linePositionListener;
    }

    // Setter for the "lineYInternal" property animated by ObjectAnimator
    @SuppressWarnings("unused") // referenced via ObjectAnimator
    public void setLineYInternal(float y) {
        // ObjectAnimator finds this setter by reflection from the property name lineYInternal, so
        // renaming it stops the line from moving.
        lineY = y;
        if (animating) invalidate();
    }

    /** Starts the repeating scan-line animation over the fitted image bounds. */
    public final void startEraseAnimation() {
        // The stop call also clears linePositionListener, so a listener set before this method is
        // dropped here; only the deferred path below saves and restores it around the retry.
        stopEraseAnimation(); // reset if running

        // If view not laid out yet, defer
        if (getHeight() == 0) {
            // Height is 0 before layout; the posted retry runs later on the UI thread and keeps
            // reposting until the view has a height.
            post(() -> {
                LinePositionListener listener = linePositionListener;
                startEraseAnimation();
                linePositionListener = listener;
            });
            return;
        }

        // Recompute bounds & matrix for initial before bitmap
        if (beforeBitmap != null) {
            fitBitmapInto(beforeBitmap.getWidth(), beforeBitmap.getHeight(), getWidth(), getHeight(), imageMatrix, imageBounds);
        }

        animating = true;
        // Example: a 1000x500 bitmap in a 1080x1920 view gets scale 1.08 and height 540, so the
        // line runs between y 690 and 1230.
        lineAnimator = ObjectAnimator.ofFloat(this, "lineYInternal", imageBounds.top, imageBounds.bottom);
        lineAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        lineAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        lineAnimator.setDuration(durationMs);
        lineAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        lineAnimator.addUpdateListener(animation -> {
            // The field is read on each frame, so a listener set after start still receives
            // updates.
            if(linePositionListener != null)
                linePositionListener.onUpdate(
                        (float) animation.getAnimatedValue(),
                        imageBounds,
                        animatingPos,
                        removeBackgroundPos
                );
        });
        lineAnimator.start();
    }

    public final void stopEraseAnimation(){
        animating = false;
        if (lineAnimator != null) {
            lineAnimator.cancel();
            lineAnimator = null;
        }
        if(linePositionListener != null)
            linePositionListener = null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animating = false;
        stopEraseAnimation();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int vw = getWidth();
        final int vh = getHeight();
        if (beforeBitmap == null || beforeBitmap.isRecycled()) return;

        // Recompute bounds if needed
        if (!animating || imageBounds.isEmpty() ||
                imageBounds.width() != vw || imageBounds.height() != vh) {
            // When animating, bounds are kept unless their size differs from the view's, since the
            // animator's range came from them.
            fitBitmapInto(beforeBitmap.getWidth(), beforeBitmap.getHeight(), vw, vh, imageMatrix, imageBounds);
        }

        // Draw BEFORE bitmap below line
        canvas.save();
        canvas.clipRect(imageBounds.left, lineY, imageBounds.right, imageBounds.bottom);
        // The clip is in view coordinates; the matrix then maps bitmap pixels into imageBounds, so
        // drawing at 0,0 lands in the fitted spot.
        canvas.concat(imageMatrix);
        canvas.drawBitmap(beforeBitmap, 0, 0, null);
        canvas.restore();

        // Draw AFTER bitmap above line
        if (afterBitmap != null && !afterBitmap.isRecycled()) {
            canvas.save();
            // The after image fills from the top of the bounds down to lineY and the before image
            // from lineY down, so a line at the top shows only the before image.
            canvas.clipRect(imageBounds.left, imageBounds.top, imageBounds.right, lineY);
            canvas.concat(imageMatrix);
            canvas.drawBitmap(afterBitmap, 0, 0, null);
            canvas.restore();
        }

        // Separator line
        canvas.drawLine(imageBounds.left, lineY, imageBounds.right, lineY, linePaint);
    }

    /**
     * Computes a matrix that fits/centers the source inside the target (like FIT_CENTER),
     * writes the mapped rect into outRect (view coords), and stores the matrix in outMatrix.
     */
    public static void fitBitmapInto(
            int srcW, int srcH, int dstW, int dstH,
            Matrix outMatrix, RectF outRect) {

        // The matrix is reused across calls, so it must be reset or the post operations would
        // stack onto the previous fit.
        outMatrix.reset();
        // Start from full view rect
        outRect.set(0, 0, dstW, dstH);

        // The smaller ratio keeps the whole source inside: 400x300 into 800x800 gives min(2, 2.67)
        // = 2, size 800x600, dx 0, dy 100.
        float scale = Math.min(dstW / (float) srcW, dstH / (float) srcH);
        float finalW = srcW * scale;
        float finalH = srcH * scale;
        float dx = (dstW - finalW) * 0.5f;
        float dy = (dstH - finalH) * 0.5f;

        outMatrix.postScale(scale, scale);
        outMatrix.postTranslate(dx, dy);

        outRect.set(dx, dy, dx + finalW, dy + finalH);
    }
}
