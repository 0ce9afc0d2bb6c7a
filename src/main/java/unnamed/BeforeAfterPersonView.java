/*
 * Draws a before/after reveal on a flat background: a person image placed against the bottom of
 * the view, a before image that zooms and slides as progress goes from 0 to 1, and a right-hand
 * column of up to four thumbnails with a highlighted selection. Callers supply bitmaps through the
 * setters and public fields, fade thumbnails in one at a time with fadeInThumbnail, and switch
 * people with selectPerson or showPerson. Each animator only writes shared fields and requests a
 * redraw, and onDraw reads all of them on every frame. reset rewinds this state for a replay, and
 * detaching recycles every bitmap the view holds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Arrays;

public final class BeforeAfterPersonView extends View {
    public Bitmap beforeBitmap;
    public Bitmap beforeBitmapWithBg;
    public Bitmap personBitmap;
    public Bitmap thumbnailBitmaps[];
    /**
     * Person images indexed like the thumbnails; selectPerson, showPerson and reset copy
     * references from here into personBitmap rather than new bitmaps.
     */
    public Bitmap personBitmaps[];
    public Paint bitmapPaint;
    public Paint highlightFillPaint;
    public Paint thumbnailBitmapPaint;
    /**
     * Position of the before image's zoom and slide, read by onDraw: 0 is the start, and at 1 or
     * above the background variant is drawn if one is set. reset puts it back to 0.
     */
    public float progress;
    public int backgroundColor;
    /**
     * minScale and maxScale bound the before image's size as a multiple of its fit-inside size;
     * onDraw blends them linearly by progress, so 0.5 and 1.0 at progress 0.5 give 0.75.
     */
    public float minScale;
    public float maxScale;
    public ValueAnimator mainAnimator;
    /**
     * Durations in this class are milliseconds stored as floats and cast to long when an animator
     * is built.
     */
    public float beforeImageDuration;
    public ValueAnimator thumbnailAnimators[];
    /**
     * Per-thumbnail opacity from 0 to 1, written by the fade animators and read by onDraw; reset
     * and resetThumbnailAlphas index slots 0 to 3, so this array and thumbnailAnimators need at
     * least four entries.
     */
    public float thumbnailAlphas[];
    public float thumbnailDuration;
    public boolean thumbnailsFadeStarted;
    /**
     * Index of the highlighted thumbnail; it changes only when a selection animation ends. While
     * it is 0 or below, onDraw also draws the before image.
     */
    public int selectedThumbnailIndex;
    public ValueAnimator selectionAnimator;
    public float selectionAnimationDuration;
    /**
     * Fractions of view width and height that set the before image's starting top-left corner;
     * onDraw turns them into a start centre.
     */
    public float centerOffsetXPercentage;
    public float centerOffsetYPercentage;

    /**
     * Run after the fade of thumbnail thumbnailCount - 1 ends and completionDelay has passed; it
     * may be null.
     */
    public Runnable onThirdAnimationCompleteListener;

    public float personScale;

    // Runnable and callback for animation completion
    public float completionDelay;
    /**
     * The posted completion runnable, kept so reset and onDetachedFromWindow can remove it, and so
     * a second end event does not post another while one is waiting; it clears itself when it
     * runs.
     */
    public Runnable pendingRunnable;
    public AnimationEndCallback pendingCallback;

    // Whether the animation sequence has started
    public boolean animationStarted;

    public BeforeAfterPersonView(Context context) {
        super(context);
    }

    /**
     * Decodes a resource at full size as ARGB_8888. On OutOfMemoryError it retries with
     * inSampleSize 2 and the default config, which halves each side (a 4000 by 3000 image comes
     * back 2000 by 1500). Returns null for a null context or when decoding throws an Exception.
     */
    public static Bitmap decodeBitmap(Context context, int resourceId) {
        if (context == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // ใช้คุณภาพสูงสุด
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            return BitmapFactory.decodeResource(context.getResources(), resourceId, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                return BitmapFactory.decodeResource(context.getResources(), resourceId, options);
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * thumbnailXAdjustment, thumbnailItemHeight, thumbnailItemSpacing and thumbnailTopPosition are
     * fractions of the view size; the corner radius, highlight padding and inset are used directly
     * as pixels.
     */
    public float thumbnailXAdjustment;
    public float thumbnailItemHeight;
    public float thumbnailItemSpacing;
    public float thumbnailCornerRadius;
    public float thumbnailHighlightPadding;
    public float thumbnailPaddingInset;
    public float thumbnailTopPosition;

    /**
     * Number of thumbnails in use; onDraw and fadeInThumbnail also cap it at four.
     */
    public int thumbnailCount;

    public void setThumbnailAnimationDuration(long durationMillis) {
        this.thumbnailDuration = durationMillis;
    }

    public void setBeforeImageAnimationDuration(long durationMillis) {
        this.beforeImageDuration = durationMillis;
    }

    public void setOnThirdAnimationCompleteListener(Runnable listener) {
        this.onThirdAnimationCompleteListener = listener;
    }

    /**
     * Swaps the person image at once, then animates from the current selected index to
     * personIndex. The animated int is never read, so the animator only redraws over
     * selectionAnimationDuration and moves the highlight to personIndex when it ends. A missing or
     * null person bitmap leaves the old image on screen while the highlight still moves.
     */
    public final void selectPerson(int personIndex) {
        if (personIndex >= thumbnailCount || !animationStarted)
            return;

        // Cancel ongoing selection animation if running
        if (selectionAnimator != null && selectionAnimator.isRunning()) {
            // Cancelling still calls the old listener's onAnimationEnd, which stores that
            // animator's target index and clears selectionAnimator before the new animator is
            // assigned below.
            selectionAnimator.cancel();
        }

        if (personIndex < personBitmaps.length) {
            Bitmap newPersonBitmap = personBitmaps[personIndex];
            if (newPersonBitmap != null) {
                this.personBitmap = newPersonBitmap;
            }
        }

        selectionAnimator = ValueAnimator.ofInt(selectedThumbnailIndex, personIndex);
        selectionAnimator.setDuration((long) selectionAnimationDuration);
        selectionAnimator.setInterpolator(new DecelerateInterpolator());
        selectionAnimator.addUpdateListener(animation -> invalidate());
        selectionAnimator.addListener(new AnimationEndListener(personIndex, 1));
        selectionAnimator.start();
    }

    // ==========================================
    // Animation Control
    // ==========================================

    public final void reset() {
        // Rewinds to the first frame for a replay: before image at progress 0, only thumbnail 0
        // visible and selected, and the first person shown.
        if (mainAnimator != null && mainAnimator.isRunning()) {
            mainAnimator.cancel();
        }
        progress = 0.0f;

        // Cancel thumbnail animators
        for (int i = 0; i < 4; i++) {
            if (thumbnailAnimators[i] != null && thumbnailAnimators[i].isRunning()) {
                thumbnailAnimators[i].cancel();
            }
        }
        if (selectionAnimator != null && selectionAnimator.isRunning()) {
            selectionAnimator.cancel();
        }

        // Remove posted Runnables and callbacks
        if (pendingRunnable != null) {
            // This comes after every cancel because a cancelled fade of the last thumbnail still
            // calls onAnimationEnd and may post pendingRunnable; removing it any earlier would let
            // that post go through.
            removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
        if (pendingCallback != null) {
            removeCallbacks(pendingCallback);
            pendingCallback = null;
        }

        resetThumbnailAlphas();
        // Set after the selection cancel, whose end listener would otherwise leave its own target
        // index here.
        selectedThumbnailIndex = 0;
        // personBitmaps must be non-null and have at least one slot; a null first entry keeps the
        // current person image.
        if (personBitmaps[0] != null) {
            personBitmap = personBitmaps[0];
        }

        thumbnailsFadeStarted = false;
        animationStarted = false;

        invalidate();
    }

    /**
     * Shows the first thumbnail fully and hides slots 1 to 3; the loop is written for exactly four
     * slots.
     */
    public final void resetThumbnailAlphas() {
        thumbnailAlphas[0] = 1.0f;
        for (int i = 1; i < 4; i++) {
            thumbnailAlphas[i] = 0.0f;
        }
    }

    /**
     * Fades one thumbnail from invisible to opaque over thumbnailDuration. Indexes at or past
     * thumbnailCount or 4 are ignored, and fading the same index again restarts it from 0. When
     * the fade of index thumbnailCount - 1 ends (index 2 when there are three), the end listener
     * posts the completion runnable.
     */
    public final void fadeInThumbnail(int index) {
        if (index >= thumbnailCount || index >= 4)
            return;

        if (thumbnailAnimators[index] != null && thumbnailAnimators[index].isRunning()) {
            thumbnailAnimators[index].cancel();
        }
        // Zeroed before the start so the thumbnail is hidden even before the first update arrives.
        thumbnailAlphas[index] = 0.0f;
        thumbnailAnimators[index] = ValueAnimator.ofFloat(0.0f, 1.0f);
        thumbnailAnimators[index].setDuration((long) thumbnailDuration);
        thumbnailAnimators[index].setInterpolator(new DecelerateInterpolator());
        thumbnailAnimators[index].addUpdateListener(new ThumbnailAlphaUpdateListener(index));
        thumbnailAnimators[index].addListener(new AnimationEndListener(index, 0));
        thumbnailAnimators[index].start();
    }

    /**
     * Switches the person image with no animation and no change to the highlight; out-of-range
     * indexes and null entries are ignored.
     */
    public final void showPerson(int index) {
        if (index < 0 || index >= personBitmaps.length)
            return;
        Bitmap newPersonBitmap = personBitmaps[index];
        if (newPersonBitmap != null) {
            personBitmap = newPersonBitmap;
            invalidate();
        }
    }

    /**
     * Stops all animators, removes pending posts and recycles every bitmap, which leaves the view
     * empty; new bitmaps must be set before it can draw content again after reattaching.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mainAnimator != null) {
            mainAnimator.cancel();
            mainAnimator = null;
        }
        // Cancel all thumbnail animators
        for (int i = 0; i < 4; i++) {
            if (thumbnailAnimators[i] != null && thumbnailAnimators[i].isRunning()) {
                thumbnailAnimators[i].cancel();
            }
            thumbnailAnimators[i] = null;
        }
        if (selectionAnimator != null) {
            selectionAnimator.cancel();
            selectionAnimator = null;
        }

        // Remove any posted Runnables and callbacks
        if (pendingRunnable != null) {
            removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
        if (pendingCallback != null) {
            removeCallbacks(pendingCallback);
            pendingCallback = null;
        }

        // Reset animationStarted and state flags
        animationStarted = false;
        thumbnailsFadeStarted = false;
        final Bitmap[] thumbnails = thumbnailBitmaps;
        final Bitmap[] persons = personBitmaps;

        // Recycle personBitmap if it's not part of personBitmaps
        if (personBitmap != null && !personBitmap.isRecycled()) {
            boolean isInPersonBitmaps = false;
            // Identity comparison: a shared instance is skipped here because the personBitmaps
            // loop below recycles it.
            for (Bitmap p : persons) {
                if (personBitmap == p) {
                    isInPersonBitmaps = true;
                    break;
                }
            }
            if (!isInPersonBitmaps) {
                personBitmap.recycle();
            }
            personBitmap = null;
        }

        // Recycle beforeBitmap
        if (beforeBitmap != null && !beforeBitmap.isRecycled()) {
            beforeBitmap.recycle();
            beforeBitmap = null;
        }

        // Recycle beforeBitmapWithBg
        if (beforeBitmapWithBg != null && !beforeBitmapWithBg.isRecycled()) {
            beforeBitmapWithBg.recycle();
            beforeBitmapWithBg = null;
        }

        // Recycle person bitmaps
        for (int i = 0; i < persons.length; i++) {
            Bitmap p = persons[i];
            if (p != null && !p.isRecycled()) {
                p.recycle();
                // Only the slots that were recycled are nulled; the arrays themselves stay, so
                // their lengths are unchanged for later loops.
                persons[i] = null;
            }
        }

        // Recycle thumbnail bitmaps
        for (int i = 0; i < thumbnails.length; i++) {
            Bitmap t = thumbnails[i];
            if (t != null && !t.isRecycled()) {
                t.recycle();
                thumbnails[i] = null;
            }
        }
    }

    // ==========================================
    // Drawing
    // ==========================================

    @Override
    public final void onDraw(Canvas canvas) {
        // Paints three layers, each over the last: the background and person, then the before
        // image while the selection index is 0 or below, then the thumbnail column.
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0)
            return;

        canvas.drawColor(backgroundColor);

        // Draw final person image if available
        if (personBitmap != null) {
            int personWidth = personBitmap.getWidth();
            int personHeight = personBitmap.getHeight();
            if (personWidth != 0 && personHeight != 0) {
                // The person image is fitted into 98% of the view, centred horizontally and placed
                // against the bottom: for a 1000 by 2000 view and a 500 by 500 bitmap, scale is
                // 1.96, the drawn size is 980, the x offset is 10 and the y offset is 1020.
                float margin = 0.98f;
                float maxDrawWidth = margin * viewWidth;
                float maxDrawHeight = margin * viewHeight;
                float scale = Math.min(maxDrawWidth / personWidth, maxDrawHeight / personHeight);
                float drawWidth = personWidth * scale;
                float drawHeight = personHeight * scale;
                float paddingX = viewWidth - drawWidth;
                float paddingY = viewHeight - drawHeight;
                float offsetX = Math.max(0, Math.min(paddingX / 2.0f, paddingX));
                float offsetY = Math.max(0, Math.min(paddingY, paddingY));
                Rect personSrc = new Rect(0, 0, personWidth, personHeight);
                RectF personDst = new RectF(offsetX, offsetY, drawWidth + offsetX, drawHeight + offsetY);
                canvas.drawBitmap(personBitmap, personSrc, personDst, bitmapPaint);
            }
        }

        // Draw before image during animation when no person selected
        final int finalSelIdx = selectedThumbnailIndex;
        if (beforeBitmap != null && finalSelIdx <= 0) {
            // Once progress reaches 1, the background variant replaces the plain before image if
            // one was set.
            Bitmap currentBitmapToDraw = (progress >= 1.0f && beforeBitmapWithBg != null) ? beforeBitmapWithBg
                    : beforeBitmap;
            int bitmapWidth = currentBitmapToDraw.getWidth();
            int bitmapHeight = currentBitmapToDraw.getHeight();
            if (bitmapWidth != 0 && bitmapHeight != 0) {
                float currentScaleRange = maxScale - minScale;
                float currentEffectiveScale = minScale + (progress * currentScaleRange);
                float fitScale;
                float viewAspectRatio = (float) viewWidth / viewHeight;
                float imageAspectRatio = (float) bitmapWidth / bitmapHeight;
                // Contain fit: an image wider than the view is scaled to the view width, otherwise
                // to the view height; a 2000 by 1000 bitmap in a 1000 by 1000 view gets fitScale
                // 0.5.
                if (imageAspectRatio > viewAspectRatio) {
                    fitScale = (float) viewWidth / bitmapWidth;
                } else {
                    fitScale = (float) viewHeight / bitmapHeight;
                }
                float scaledFitWidth = bitmapWidth * fitScale;
                float scaledFitHeight = bitmapHeight * fitScale;
                float finalDrawWidth = scaledFitWidth * currentEffectiveScale;
                float finalDrawHeight = scaledFitHeight * currentEffectiveScale;
                float initialCenterX = viewWidth / 2.0f;
                float initialCenterY = viewHeight / 2.0f;
                float targetOffsetX = viewWidth * centerOffsetXPercentage;
                float targetOffsetY = viewHeight * centerOffsetYPercentage;
                float startCenterX = targetOffsetX;
                float startCenterY = targetOffsetY;
                // Adding half the drawn size turns the offset point into a centre, so that at the
                // start centre the image's top-left corner lies on the offset point.
                // MathUtils.interpolate then blends this centre with the view centre by progress.
                startCenterX += finalDrawWidth / 2.0f;
                startCenterY += finalDrawHeight / 2.0f;
                float currentCenterX = MathUtils.interpolate(startCenterX, initialCenterX, progress, initialCenterX);
                float currentCenterY = MathUtils.interpolate(startCenterY, initialCenterY, progress, initialCenterY);
                float drawX = currentCenterX - (finalDrawWidth / 2.0f);
                float drawY = currentCenterY - (finalDrawHeight / 2.0f);
                Rect srcRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
                RectF destRect = new RectF(drawX, drawY, drawX + finalDrawWidth, drawY + finalDrawHeight);
                canvas.drawBitmap(currentBitmapToDraw, srcRect, destRect, bitmapPaint);
            }
        }

        // Draw thumbnails
        if (thumbnailCount <= 0) {
            return;
        }
        final float[] alphas = thumbnailAlphas;
        final Bitmap[] thumbs = thumbnailBitmaps;
        // Calculate thumbnail metrics
        final int count = thumbs.length;
        if (count == 0)
            return;
        // Each item is a square with side itemHeight, stacked down from the top start and kept off
        // the right edge by offsetX: in a 1000-pixel-tall view, 0.1 and 0.02 give 100-pixel items
        // whose tops are 120 pixels apart.
        final float itemHeight = viewHeight * thumbnailItemHeight;
        final float itemSpacing = viewHeight * thumbnailItemSpacing;
        final float offsetX = viewWidth * thumbnailXAdjustment;
        final float startTopBase = viewHeight * thumbnailTopPosition;
        for (int i = 0; i < thumbnailCount && i < 4; i++) {
            if (i < thumbs.length && thumbs[i] != null) {
                Bitmap thumb = thumbs[i];
                int thumbWidth = thumb.getWidth();
                int thumbHeight = thumb.getHeight();
                if (thumbWidth == 0 || thumbHeight == 0)
                    continue;
                final float top = startTopBase + i * (itemHeight + itemSpacing);
                final float right = viewWidth - offsetX;
                final float left = right - itemHeight;
                RectF bgRectF = new RectF(left, top, right, top + itemHeight);
                final float imagePadding = thumbnailPaddingInset + thumbnailHighlightPadding;
                // The portrait area is the square minus the inset and highlight padding on each
                // side, and the thumbnail is fitted inside it with its aspect kept: a 200 by 100
                // bitmap in an 80-pixel area draws at 80 by 40, 20 pixels down.
                final float portraitWidth = itemHeight - (2 * thumbnailPaddingInset) - (2 * thumbnailHighlightPadding);
                final float portraitHeight = portraitWidth;
                float portraitLeft = left + imagePadding;
                float portraitTop = top + imagePadding;
                float containerW = portraitWidth;
                float containerH = portraitHeight;
                float finalDrawWidth;
                float finalDrawHeight;
                float viewAspect = containerW / containerH;
                float imgAspect = (float) thumbWidth / thumbHeight;
                if (imgAspect > viewAspect) {
                    finalDrawWidth = containerW;
                    finalDrawHeight = finalDrawWidth / imgAspect;
                } else {
                    finalDrawHeight = containerH;
                    finalDrawWidth = finalDrawHeight * imgAspect;
                }
                float finalXOffset = portraitLeft + (containerW - finalDrawWidth) / 2.0f;
                float finalYOffset = portraitTop + (containerH - finalDrawHeight) / 2.0f;
                float currentAlpha = i < alphas.length ? alphas[i] : 0.0f;
                int alphaValue = (int) (255 * currentAlpha);
                // The shared paint's alpha is set for every item before drawing, so one item's
                // alpha never carries over to the next.
                thumbnailBitmapPaint.setAlpha(alphaValue);
                if (alphaValue > 0) {
                    Rect srcRect = new Rect(0, 0, thumbWidth, thumbHeight);
                    RectF destRect = new RectF(finalXOffset, finalYOffset, finalXOffset + finalDrawWidth,
                            finalYOffset + finalDrawHeight);
                    canvas.drawBitmap(thumbs[i], srcRect, destRect, thumbnailBitmapPaint);
                }
                // The highlight fills the whole item square after the bitmap, so it is drawn on
                // top of the thumbnail and fades with that thumbnail's alpha.
                if (i == selectedThumbnailIndex && i < alphas.length && alphas[i] > 0) {
                    highlightFillPaint.setAlpha((int) (255 * alphas[i]));
                    canvas.drawRoundRect(bgRectF, thumbnailCornerRadius, thumbnailCornerRadius, highlightFillPaint);
                }
            }
        }
    }

    // ==========================================
    // Animation Listener & Controller
    // ==========================================

    private class ThumbnailAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final int index;

        ThumbnailAlphaUpdateListener(int index) {
            this.index = index;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Copies the animated 0-to-1 value into this thumbnail's slot and redraws; onDraw
            // reads the slot on the next frame.
            thumbnailAlphas[index] = (float) animation.getAnimatedValue();
            invalidate();
        }
    }

    /**
     * End listener shared by both animator kinds; Android calls onAnimationEnd both on a normal
     * end and after cancel, so the branches below also run for cancelled animators.
     */
    private class AnimationEndListener implements android.animation.Animator.AnimatorListener {
        private final int index;
        // 0: thumbnail fade-in, 1: person selection
        private final int animatorType;

        AnimationEndListener(int index, int animatorType) {
            this.index = index;
            this.animatorType = animatorType;
        }

        @Override
        public void onAnimationStart(android.animation.Animator animation) {
        }

        @Override
        public void onAnimationEnd(android.animation.Animator animation) {
            switch (animatorType) {
                case 0:
                    // Only the fade of the last thumbnail counts, and only while no notification
                    // is waiting; the runnable clears pendingRunnable after calling the listener,
                    // so a later run can post again.
                    if (index == thumbnailCount - 1 && pendingRunnable == null) {
                        pendingRunnable = () -> {
                            if (onThirdAnimationCompleteListener != null) {
                                onThirdAnimationCompleteListener.run();
                            }
                            pendingRunnable = null;
                        };
                        // Notify the listener after the completion delay
                        postDelayed(pendingRunnable, (long) completionDelay);
                    }
                    break;
                case 1:
                    // The highlight moves only here, so onDraw keeps highlighting the old index
                    // for the whole selection animation.
                    selectedThumbnailIndex = index;
                    selectionAnimator = null;
                    break;
            }
        }

        @Override
        public void onAnimationCancel(android.animation.Animator animation) {
        }

        @Override
        public void onAnimationRepeat(android.animation.Animator animation) {
        }
    }

    // ==========================================
    // Setter Methods (Public API)
    // ==========================================

    // Thumbnail and image setters
    @Override
    public void setBackgroundColor(int color) {
        // super is not called, so this only sets the colour onDraw paints and leaves View's own
        // background drawable unchanged.
        this.backgroundColor = color;
        invalidate();
    }

    public void setBeforeBitmap(Bitmap bitmap) {
        // The view takes ownership: the previous bitmap is recycled unless the same instance is
        // set again, so callers must not use a bitmap after replacing it.
        if (beforeBitmap != null && beforeBitmap != bitmap && !beforeBitmap.isRecycled()) {
            beforeBitmap.recycle();
        }
        this.beforeBitmap = bitmap;
        invalidate();
    }

    public void setBeforeBitmapWithBg(Bitmap bitmap) {
        // Same ownership rule as setBeforeBitmap.
        if (beforeBitmapWithBg != null && beforeBitmapWithBg != bitmap && !beforeBitmapWithBg.isRecycled()) {
            beforeBitmapWithBg.recycle();
        }
        this.beforeBitmapWithBg = bitmap;
        invalidate();
    }

    public void setPersonBitmap(Bitmap bitmap) {
        // A bitmap of personBitmaps (shown by selectPerson or showPerson) is shared and stays.
        if (personBitmap != null && personBitmap != bitmap && !personBitmap.isRecycled()
                && !Arrays.asList(personBitmaps).contains(personBitmap)) {
            personBitmap.recycle();
        }
        this.personBitmap = bitmap;
        invalidate();
    }

    public void setCompletionCallbackDelay(long delayMillis) {
        // Negative delays become 0; the value is stored as a float and cast back to long when
        // posting.
        this.completionDelay = Math.max(0.0f, delayMillis);
    }
}
