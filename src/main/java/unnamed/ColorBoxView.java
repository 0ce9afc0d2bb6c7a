/*
 * A custom View that paints, in order, a background, an optional bitmap, a vertical divider line
 * and a column of up to four rounded color boxes near its right edge. While animating is set or
 * whiteLineAlpha is positive, the background is split at w * boxWidthFraction: the previous box's
 * color goes on the left and the current box's color on the right. Otherwise the background is a
 * flat backgroundColor. selectBox sets the indices and starts secondAnimator, passing this view to
 * its update and end listener objects. cancelAnimators is shared by reset and
 * onDetachedFromWindow, and the setters clamp their inputs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class ColorBoxView extends View {
    public ValueAnimator boxAnimator;
    public int[] boxColors;
    /**
     * Per-box opacity on a 0 to 255 scale: onDraw clamps each value into that range and skips any
     * box whose value is not above 0.
     */
    public float[] boxAlphas;
    public boolean animating;
    public float progress;
    /**
     * Fraction of the width where both the color split and the divider sit; at 1 the split lands
     * on the right edge, so the left color fills the whole view.
     */
    public float boxWidthFraction;
    public int currentIndex;
    /**
     * -1 means there is no previous box, and the left half then falls back to defaultColor.
     */
    public int previousIndex;

    public float whiteLineAnimationDuration;
    public float whiteLineWidth;
    public float whiteLineAlpha;

    public float colorBoxAnimationDuration;
    public float colorBoxBorderWidth;
    public float colorBoxCornerRadius;

    public Runnable onSecondAnimationComplete;

    public Bitmap personBitmap;

    public Paint leftPaint, rightPaint, linePaint, bitmapPaint;

    /**
     * -1 highlights nothing, because box indices in onDraw start at 0.
     */
    public int highlightIndex;
    public ValueAnimator secondAnimator;

    public RectF highlightRect, boxRect, dstRect;
    public Paint boxPaint, borderPaint, highlightPaint;

    public Rect srcRect;

    public int backgroundColor;

    public int defaultColor;

    public int activeColor;

    /**
     * A running animator is cancelled before its listeners are stripped, and the field is then
     * nulled so later null checks treat it as gone. Either field may already be null, and it is
     * then skipped.
     */
    public final void cancelAnimators() {
        if (boxAnimator != null) {
            if (boxAnimator.isRunning()) {
                boxAnimator.cancel();
            }
            boxAnimator.removeAllListeners();
            boxAnimator.removeAllUpdateListeners();
            boxAnimator = null;
        }

        if (secondAnimator != null) {
            if (secondAnimator.isRunning()) {
                secondAnimator.cancel();
            }
            secondAnimator.removeAllListeners();
            secondAnimator.removeAllUpdateListeners();
            secondAnimator = null;
        }
    }

    /**
     * Returns the view to idle: with animating false and whiteLineAlpha 0, onDraw paints the flat
     * background and no line, and with every alpha at 0 it draws no boxes. Requires boxAlphas to
     * hold at least four entries.
     */
    public final void reset() {
        cancelAnimators();

        progress = 0f;

        for (int i = 0; i < 4; i++) {
            boxAlphas[i] = 0f;
        }

        boxWidthFraction = 1f;
        whiteLineAlpha = 0f;
        animating = false;
        currentIndex = 0;
        previousIndex = -1;
        highlightIndex = -1;

        invalidate();
    }

    /**
     * An index below 0, of 4 or more, or past boxColors only clears the animating flag and
     * redraws, leaving any animator untouched. For a valid index such as 2, previousIndex becomes
     * 1, so the left half shows boxColors[1] and the right half boxColors[2]. Index 0 gives
     * previousIndex -1, which puts defaultColor on the left.
     */
    public final void selectBox(int index) {
        if (index < 0 || index >= 4 || boxColors == null || index >= boxColors.length) {
            animating = false;
            invalidate();
            return;
        }

        // Only secondAnimator is torn down here; boxAnimator is left as it is.
        if (secondAnimator != null) {
            if (secondAnimator.isRunning()) {
                secondAnimator.cancel();
            }
            secondAnimator.removeAllListeners();
            secondAnimator.removeAllUpdateListeners();
            secondAnimator = null;
        }

        previousIndex = index > 0 ? index - 1 : -1;
        currentIndex = index;
        highlightIndex = index;

        animating = true;
        whiteLineAlpha = 0f;
        boxWidthFraction = 1f;

        invalidate();

        // The value runs from 1 down to 0 over whiteLineAnimationDuration milliseconds, cast to
        // long. The end listener is also given the selected index.
        secondAnimator = ValueAnimator.ofFloat(1f, 0f);
        secondAnimator.setDuration((long) whiteLineAnimationDuration);
        secondAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        secondAnimator.addUpdateListener(new AnimatorUpdateListener(this, 1));
        secondAnimator.addListener(new OnAnimationEndListener(this, index, 2));
        secondAnimator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        cancelAnimators();

        // Detaching recycles the view's bitmap, so a bitmap handed to setPersonBitmap cannot be
        // drawn elsewhere after the view is detached.
        if (personBitmap != null && !personBitmap.isRecycled()) {
            personBitmap.recycle();
            personBitmap = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth(), h = getHeight();
        // Drawing waits until layout has given the view a non-zero size.
        if (w == 0 || h == 0) return;

        // The split background and the divider line share this condition, so they always appear
        // and disappear together.
        if (animating || whiteLineAlpha > 0f) {
            float splitX = w * boxWidthFraction;

            int leftColor = defaultColor;
            if (previousIndex >= 0 && boxColors != null && previousIndex < boxColors.length) {
                leftColor = boxColors[previousIndex];
            }

            leftPaint.setColor(leftColor);
            canvas.drawRect(0, 0, splitX, h, leftPaint);

            int rightColor = activeColor;
            if (boxColors != null && currentIndex >= 0 && currentIndex < boxColors.length) {
                rightColor = boxColors[currentIndex];
            }

            rightPaint.setColor(rightColor);
            canvas.drawRect(splitX, 0, w, h, rightPaint);
        } else {
            canvas.drawColor(backgroundColor);
        }

        if (personBitmap != null && !personBitmap.isRecycled()) {
            int bitmapW = personBitmap.getWidth();
            int bitmapH = personBitmap.getHeight();

            // Fits the bitmap inside 98% of the view while keeping its aspect ratio. For a
            // 1000x2000 view and a 500x500 bitmap, scaleX = 1.96 and scaleY = 3.92, so scale is
            // 1.96 and the bitmap is drawn at 980x980.
            if (bitmapW != 0 && bitmapH != 0) {
                float percentage = 0.98f;
                float scaleX = (w * percentage) / bitmapW;
                float scaleY = (h * percentage) / bitmapH;
                float scale = Math.min(scaleX, scaleY);

                float dstW = bitmapW * scale;
                float dstH = bitmapH * scale;

                // Centered horizontally, aligned to the bottom edge
                float xOffset = Math.max(0, Math.min((w - dstW) * 0.5f, w - dstW));
                // The factor 1.0 makes the offset h - dstH. In the example above, xOffset = (1000
                // - 980) / 2 = 10 and yOffset = 2000 - 980 = 1020.
                float yOffset = Math.max(0, Math.min((h - dstH) * 1.0f, h - dstH));

                srcRect.set(0, 0, bitmapW, bitmapH);

                dstRect.set(xOffset, yOffset, xOffset + dstW, yOffset + dstH);

                canvas.drawBitmap(personBitmap, srcRect, dstRect, bitmapPaint);
            }
        }

        if (animating || whiteLineAlpha > 0f) {
            // The line sits at the same x as the background split, so it marks the boundary
            // between the two colors.
            float x = w * boxWidthFraction;

            linePaint.setStrokeWidth(whiteLineWidth);
            canvas.drawLine(x, 0, x, h, linePaint);
        }

        if (boxColors != null && boxAlphas != null) {
            // Sizes follow the view height. For h = 1000, boxes are 140 tall with gaps of 40, so
            // the column is 680 high and topMargin is 160. The column is inset from the right edge
            // by 8% of the width.
            float boxSize = h * 0.14f;
            float gap = h * 0.04f;
            float rightMargin = w * 0.08f;
            float totalBoxesHeight = (4 * boxSize) + (3 * gap);

            float topMargin = (h - totalBoxesHeight) / 2f;
            if (topMargin < 0) {
                gap = (h * 0.9f - 4 * boxSize) / 3f;
                totalBoxesHeight = (4 * boxSize) + (3 * gap);
                topMargin = (h - totalBoxesHeight) / 2f;
            }

            // Draws at most four boxes and never indexes past either array.
            for (int i = 0; i < 4 && i < boxColors.length && i < boxAlphas.length; i++) {
                // The negated comparison also skips a NaN alpha, which a plain <= 0 test would let
                // through.
                if (!(boxAlphas[i] > 0f)) continue;

                float left = w - rightMargin - boxSize;
                float top = topMargin + i * (boxSize + gap);
                float right = w - rightMargin;
                float bottom = top + boxSize;

                boxRect.set(left, top, right, bottom);

                // The radius is a fraction of the box size, which its setter caps at 0.5; at 0.5
                // each box is drawn as a circle.
                float cornerRadius = boxSize * colorBoxCornerRadius;

                boolean isHighlighted = (highlightIndex == i);

                // The float alpha is clamped and then truncated, so 127.9 becomes 127 and 300
                // becomes 255.
                int alpha = (int) Math.max(0, Math.min(255, boxAlphas[i]));

                if (isHighlighted) {
                    // The outline sits 6 px outside the box, and its radius grows by the same 6,
                    // which keeps its corners concentric with the box's corners.
                    float highlightPadding = 6f;
                    highlightRect.set(
                            left - highlightPadding,
                            top - highlightPadding,
                            right + highlightPadding,
                            bottom + highlightPadding
                    );

                    highlightPaint.setStrokeWidth(3f);
                    highlightPaint.setAlpha(alpha);
                    canvas.drawRoundRect(highlightRect, cornerRadius + highlightPadding, cornerRadius + highlightPadding, highlightPaint);
                }

                // setColor also overwrites the paint's alpha with the color's own alpha, so
                // setAlpha has to come after it.
                boxPaint.setColor(boxColors[i]);
                boxPaint.setAlpha(alpha);

                canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, boxPaint);

                // A width of 0, which the setter also uses for any negative input, skips the
                // border entirely.
                if (colorBoxBorderWidth > 0) {
                    borderPaint.setStrokeWidth(colorBoxBorderWidth);
                    borderPaint.setAlpha(alpha);
                    canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, borderPaint);
                }
            }
        }
    }

    public void setColorBoxAnimationDuration(long durationMs) {
        this.colorBoxAnimationDuration = (float) durationMs;
    }

    public void setColorBoxBorderWidth(float width) {
        this.colorBoxBorderWidth = Math.max(0, width);
        invalidate();
    }

    /**
     * Clamped to the range 0 to 0.5 of the box size; for example, 0.8 is stored as 0.5.
     */
    public void setColorBoxCornerRadius(float radius) {
        this.colorBoxCornerRadius = Math.max(0, Math.min(0.5f, radius));
        invalidate();
    }

    public void setOnSecondAnimationCompleteListener(Runnable listener) {
        this.onSecondAnimationComplete = listener;
    }

    /**
     * The old bitmap is recycled unless it is the same object being set again, so repeating a call
     * with the same bitmap keeps it drawable. Passing null recycles the old bitmap and clears it.
     */
    public void setPersonBitmap(Bitmap bitmap) {
        if (personBitmap != null && personBitmap != bitmap && !personBitmap.isRecycled()) {
            personBitmap.recycle();
        }

        personBitmap = bitmap;
        invalidate();
    }

    /**
     * selectBox reads this value only when it starts the next animator, so a change does not
     * affect a run already in progress.
     */
    public void setWhiteLineAnimationDuration(long durationMs) {
        this.whiteLineAnimationDuration = (float) durationMs;
    }

    public void setWhiteLineWidth(float width) {
        this.whiteLineWidth = Math.max(0, width);
        invalidate();
    }

    public ColorBoxView(Context context) {
        super(context);
        leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        srcRect = new Rect();
        dstRect = new RectF();
    }
}
