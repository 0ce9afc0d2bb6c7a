/*
 * Draws a layered frame from public progress fields. The background is an image center-cropped to
 * the view or a fixed color. A checkerboard is uncovered from the right edge as revealProgress
 * rises. A person image gives way to a zoomed second image, plus a shadow overlay, once
 * transitionProgress is positive, and three stamps slide up with stampProgress. The class never
 * writes the progress fields itself, and onDraw reads them on every frame. Bitmaps handed to the
 * setters become the view's own: a replaced one is recycled, and all of them are recycled on
 * detach.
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class PassportAnimationView extends View {
    public static final AccelerateDecelerateInterpolator ACCELERATE_DECELERATE_INTERPOLATOR;
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR;
    public Runnable completeListener;
    public Bitmap personBitmap;
    public Bitmap secondImageBitmap;
    public Bitmap backgroundBitmap;
    public Bitmap checkerboardBitmap;
    public Bitmap shadowOverlayBitmap;
    public Bitmap stampBitmap1;
    public Bitmap stampBitmap2;
    public Bitmap stampBitmap3;
    public ValueAnimator revealAnimator;
    public ValueAnimator whiteTransitionAnimator;
    public ValueAnimator slideUpAnimator;
    public ValueAnimator fadeAnimator;
    /**
     * Extra factor on the shadow's height-matched scale; setShadowScaleMultiplier clamps it to
     * 0.5..5.
     */
    public float shadowScaleMultiplier = 1.5f;
    /**
     * Fraction of the width covered by the checkerboard, growing from the right edge: 0 hides it,
     * and 1 or more covers the full width.
     */
    public float revealProgress = 0.0f;
    /**
     * Any positive value switches to the flat final color and the second image, and it drives the
     * zoom progress.
     */
    public float transitionProgress = 0.0f;
    /**
     * Alpha on a 0..255 scale for the second image and its shadow, clamped when drawn.
     */
    public float secondImageAlpha = 0.0f;
    /**
     * Moves the stamp column from fully below the view at 0 up to the top margin at 1.
     */
    public float stampProgress = 0.0f;
    /**
     * Alpha on a 0..255 scale, applied only to the third stamp.
     */
    public float stampAlpha = 0.0f;
    /**
     * Number of discrete zoom levels used while useSteppedZoom is on.
     */
    public int zoomOutSteps = 20;
    public boolean useSteppedZoom = true;
    public float startScale = 1.0f;
    public float endScale = 0.8f;
    /**
     * When true, the zoom pivot sits at focusX times the width instead of the horizontal center;
     * the pivot is always vertically centered.
     */
    public boolean useCustomFocus = false;
    public float focusX = 0.0f;
    /**
     * The duration fields are stored by the setters but never read by onDraw.
     */
    public float revealDuration = 1200.0f;
    public float whiteTransitionDuration = 1200.0f;
    public float fadeDuration = 1200.0f;
    public float slideUpDuration = 1600.0f;
    /**
     * Edge length in pixels of one checker cell; the generated tile is four cells per side.
     */
    public int checkerboardSize = 40;
    public int checkerColorA = 0xFFE0E0E0;
    public int checkerColorB = 0xFFFFFFFF;
    public int finalBackgroundColor = 0xFFCEE0FF;
    /**
     * Reused on every draw, so onDraw allocates no rectangles per frame.
     */
    public final Rect srcRect = new Rect();
    public final RectF dstRect = new RectF();
    public final RectF tileRect = new RectF();
    /**
     * Last size reported by onSizeChanged; onDraw prefers these over getWidth and getHeight while
     * they are positive.
     */
    public int lastWidth = 0;
    public int lastHeight = 0;
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the main image and the stamps, so each use sets its own alpha first.
     */
    public final Paint personPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        new LinearInterpolator();
        ACCELERATE_DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();
        DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    }

    public PassportAnimationView(Context context) {
        super(context);
        new Paint(Paint.ANTI_ALIAS_FLAG).setAlpha(255);
        // Builds the default tile: 4 cells of 40 pixels give a 160x160 bitmap in the default
        // colors.
        buildCheckerboard();
    }

    /**
     * Returns the scale that makes the source cover the whole view, cropping the side that
     * overflows. A 200x100 source in a 100x100 view has aspect 2, which exceeds 1, so the height
     * ratio 1.0 is used and the image is drawn 200 wide. Any non-positive dimension yields 1.
     */
    public static float computeFitScale(int srcWidth, int srcHeight, int viewWidth, int viewHeight) {
        if (srcWidth <= 0 || srcHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return 1.0f;
        }
        float sourceAspect = (float) srcWidth / (float) srcHeight;
        float targetAspect = (float) viewWidth / (float) viewHeight;
        if (sourceAspect > targetAspect) {
            return (float) viewHeight / (float) srcHeight;
        }
        return (float) viewWidth / (float) srcWidth;
    }

    /**
     * Decodes a resource at full size in ARGB_8888. If that runs out of memory, it retries with
     * inSampleSize 2, which halves each dimension and keeps about a quarter of the pixels. A null
     * context or any other exception returns null, so callers must handle a missing bitmap.
     */
    public static Bitmap decodeBitmap(Context context, int resourceId) {
        if (context == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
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
     * Cancels only animators that exist and are running; null or idle ones are left alone.
     */
    public final void cancelAnimators() {
        if (revealAnimator != null && revealAnimator.isRunning()) {
            revealAnimator.cancel();
        }
        if (whiteTransitionAnimator != null && whiteTransitionAnimator.isRunning()) {
            whiteTransitionAnimator.cancel();
        }
        if (slideUpAnimator != null && slideUpAnimator.isRunning()) {
            slideUpAnimator.cancel();
        }
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            fadeAnimator.cancel();
        }
    }

    /**
     * Paints a 4x4 grid of cells, each checkerboardSize pixels square, into a new bitmap four
     * times that size and stores it in the field. checkerboardSize must be positive, because
     * Bitmap.createBitmap rejects zero or negative dimensions.
     */
    public final void buildCheckerboard() {
        int unit = checkerboardSize;
        int bitmapSize = unit * 4;
        checkerboardBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(checkerboardBitmap);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                // Cells whose column plus row is even get checkerColorA, so the top-left cell uses
                // A and neighbours alternate.
                int color = ((x + y) % 2 == 0) ? checkerColorA : checkerColorB;
                checkerPaint.setColor(color);
                canvas.drawRect(
                        x * checkerboardSize,
                        y * checkerboardSize,
                        (x + 1) * checkerboardSize,
                        (y + 1) * checkerboardSize,
                        checkerPaint
                );
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Animators stop before any bitmap is recycled. Every bitmap, including ones passed in by
        // callers, is recycled and cleared. Callers must not reuse those bitmaps afterwards, and a
        // reattached view draws only the fallback fill until new bitmaps are set.
        cancelAnimators();
        if (personBitmap != null && !personBitmap.isRecycled()) {
            personBitmap.recycle();
            personBitmap = null;
        }
        if (secondImageBitmap != null && !secondImageBitmap.isRecycled()) {
            secondImageBitmap.recycle();
            secondImageBitmap = null;
        }
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        if (checkerboardBitmap != null && !checkerboardBitmap.isRecycled()) {
            checkerboardBitmap.recycle();
            checkerboardBitmap = null;
        }
        if (shadowOverlayBitmap != null && !shadowOverlayBitmap.isRecycled()) {
            shadowOverlayBitmap.recycle();
            shadowOverlayBitmap = null;
        }
        if (stampBitmap1 != null && !stampBitmap1.isRecycled()) {
            stampBitmap1.recycle();
            stampBitmap1 = null;
        }
        if (stampBitmap2 != null && !stampBitmap2.isRecycled()) {
            stampBitmap2.recycle();
            stampBitmap2 = null;
        }
        if (stampBitmap3 != null && !stampBitmap3.isRecycled()) {
            stampBitmap3.recycle();
            stampBitmap3 = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = lastWidth > 0 ? lastWidth : getWidth();
        int height = lastHeight > 0 ? lastHeight : getHeight();
        // With a zero size nothing can be laid out, so the whole frame is skipped.
        if (width == 0 || height == 0) {
            return;
        }
        float invRevealProgress = 1.0f - revealProgress;
        // This is the x where the checkerboard begins: width 1000 and revealProgress 0.3 give 700,
        // so the right 300 pixels are covered.
        float revealStart = width * invRevealProgress;
        float transition = transitionProgress;
        Rect rect = srcRect;
        RectF rectF = dstRect;
        // Once the transition starts, the flat final color replaces the background image, and the
        // checkerboard block below is skipped too.
        if (transition > 0.0f) {
            canvas.drawColor(finalBackgroundColor);
        } else {
            Bitmap bitmap = backgroundBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                if (backgroundBitmap != null && width > 0 && height > 0 && !backgroundBitmap.isRecycled()) {
                    int bmpWidth = backgroundBitmap.getWidth();
                    int bmpHeight = backgroundBitmap.getHeight();
                    if (bmpWidth != 0 && bmpHeight != 0) {
                        float viewAspect = (float) width / (float) height;
                        float bmpAspect = (float) bmpWidth / (float) bmpHeight;
                        // Center-crop, taking the largest slice of the bitmap that has the view's
                        // aspect. A 2000x1000 bitmap in a 1000x1000 view gives srcWidth 1000 and
                        // offsetX 500, so columns 500 to 1500 are stretched over the view.
                        if (bmpAspect > viewAspect) {
                            int srcWidth = (int) (bmpHeight * viewAspect);
                            int offsetX = (bmpWidth - srcWidth) / 2;
                            rect.set(offsetX, 0, offsetX + srcWidth, bmpHeight);
                        } else {
                            int srcHeight = (int) (bmpWidth / viewAspect);
                            int offsetY = (bmpHeight - srcHeight) / 2;
                            rect.set(0, offsetY, bmpWidth, offsetY + srcHeight);
                        }
                        rectF.set(0.0f, 0.0f, (float) width, (float) height);
                        canvas.drawBitmap(backgroundBitmap, rect, rectF, bitmapPaint);
                    }
                }
            } else {
                // Without a usable background bitmap, the view is filled with a fixed opaque color
                // instead.
                canvas.drawColor(0xFFF5F5F5);
            }
        }
        if (revealProgress > 0.0f && transitionProgress == 0.0f) {
            int saveCount = canvas.save();
            if (revealProgress < 1.0f) {
                // Clipping is needed only mid-reveal; at full progress the whole view is tiled.
                canvas.clipRect(revealStart, 0.0f, (float) width, (float) height);
            }
            Bitmap checkerboard = checkerboardBitmap;
            if (checkerboard != null && !checkerboard.isRecycled()) {
                float tileWidth = checkerboardBitmap.getWidth();
                float tileHeight = checkerboardBitmap.getHeight();
                // Starts on the tile grid at or left of revealStart, so the pattern stays anchored
                // to x = 0 instead of sliding as the reveal grows. For example, revealStart 700
                // with a 160-pixel tile gives 700 - 60 = 640, and the clip hides 640 to 700.
                float startX = revealProgress >= 1.0f ? 0.0f : revealStart - (revealStart % tileWidth);
                for (float x = startX; x < (float) width; x += tileWidth) {
                    for (float y = 0.0f; y < (float) height; y += tileHeight) {
                        // Tiles at the right and bottom edges are shortened to the view bounds.
                        // With a null source rectangle, the whole tile is squeezed into that
                        // smaller rectangle rather than cut off.
                        float endX = Math.min(x + tileWidth, (float) width);
                        float endY = Math.min(y + tileHeight, (float) height);
                        tileRect.set(x, y, endX, endY);
                        canvas.drawBitmap(checkerboard, null, tileRect, checkerPaint);
                    }
                }
            }
            canvas.restoreToCount(saveCount);
        }

        float progress = transitionProgress;
        // Quantizes progress into zoomOutSteps levels: with 20 steps, 0.37 becomes floor(7.4) / 20
        // = 0.35. Without stepping, progress is used as is.
        if (useSteppedZoom && zoomOutSteps > 0) {
            float stepped = (float) Math.floor(progress * zoomOutSteps);
            progress = Math.min(1.0f, Math.max(0.0f, stepped / zoomOutSteps));
        }
        float scale = MathUtils.addScaledDifference(endScale, startScale, progress, startScale);

        // The second image is used only after the transition starts and while it is not recycled.
        // Otherwise the person image is used, and with neither no main image is drawn.
        boolean useSecondImage = transitionProgress > 0.0f && secondImageBitmap != null && !secondImageBitmap.isRecycled();
        Bitmap drawBitmap = useSecondImage ? secondImageBitmap :
                (personBitmap != null && !personBitmap.isRecycled() ? personBitmap : null);
        Paint paint = personPaint;

        if (drawBitmap != null && !drawBitmap.isRecycled()) {
            if (useSecondImage) {
                int alpha = (int) Math.max(0.0f, Math.min(255.0f, secondImageAlpha));
                paint.setAlpha(alpha);
            } else {
                // Resets to opaque, because the shared paint may still carry the second image's or
                // a stamp's alpha from an earlier frame.
                paint.setAlpha(255);
            }

            int saveCount = canvas.save();
            // Translating, scaling and translating back scales around the pivot rather than around
            // the canvas origin.
            if (useCustomFocus) {
                float pivotX = focusX * width;
                float pivotY = height * 0.5f;
                canvas.translate(pivotX, pivotY);
                canvas.scale(scale, scale);
                canvas.translate(-pivotX, -pivotY);
            } else {
                float pivotX = width * 0.5f;
                float pivotY = height * 0.5f;
                canvas.translate(pivotX, pivotY);
                canvas.scale(scale, scale);
                canvas.translate(-pivotX, -pivotY);
            }

            if (useSecondImage) {
                if (width > 0 && height > 0 && !drawBitmap.isRecycled()) {
                    int bmpWidth = drawBitmap.getWidth();
                    int bmpHeight = drawBitmap.getHeight();
                    if (bmpWidth != 0 && bmpHeight != 0) {
                        // The second image covers the view via computeFitScale, is vertically
                        // centered and starts at 10% of the width. With width 1000, its left edge
                        // is at 100, and its right part can extend past the view.
                        float fitScale = computeFitScale(bmpWidth, bmpHeight, width, height);
                        float drawWidth = bmpWidth * fitScale;
                        float drawHeight = bmpHeight * fitScale;
                        float left = (width * 0.1f) + 0.0f;
                        float top = (height - drawHeight) * 0.5f;
                        rect.set(0, 0, bmpWidth, bmpHeight);
                        rectF.set(left, top, left + drawWidth, top + drawHeight);
                        canvas.drawBitmap(drawBitmap, rect, rectF, paint);
                    }
                }
            } else if (width > 0 && height > 0 && !drawBitmap.isRecycled()) {
                int bmpWidth = drawBitmap.getWidth();
                int bmpHeight = drawBitmap.getHeight();
                if (bmpWidth != 0 && bmpHeight != 0) {
                    // The person image fits inside 98% of each dimension, is centered horizontally
                    // and bottom-aligned, with offsets clamped to be non-negative. A 500x500
                    // bitmap in a 1000x2000 view gets scale min(1.96, 3.92) = 1.96, size 980x980,
                    // left 10 and top 1020.
                    float fitScaleW = width * 0.98f / bmpWidth;
                    float fitScaleH = height * 0.98f / bmpHeight;
                    float fitScale = Math.min(fitScaleW, fitScaleH);
                    float drawWidth = bmpWidth * fitScale;
                    float drawHeight = bmpHeight * fitScale;
                    float maxLeft = width - drawWidth;
                    float maxTop = height - drawHeight;
                    float left = Math.max(0.0f, Math.min(maxLeft / 2.0f, maxLeft));
                    float top = Math.max(0.0f, Math.min(maxTop / 1.0f, maxTop));
                    rect.set(0, 0, bmpWidth, bmpHeight);
                    rectF.set(left, top, left + drawWidth, top + drawHeight);
                    canvas.drawBitmap(drawBitmap, rect, rectF, paint);
                }
            }
            // Restores before the overlay, so the overlay's own scale does not stack on the
            // image's scale.
            canvas.restoreToCount(saveCount);

            // The shadow overlay appears only when the transition has fully completed and the
            // second image is in use.
            if (useSecondImage && shadowOverlayBitmap != null && !shadowOverlayBitmap.isRecycled() && transitionProgress >= 1.0f) {
                int overlaySaveCount = canvas.save();
                // Scaled by endScale around the same pivot as the image.
                float overlayScale = endScale;
                if (useCustomFocus) {
                    float pivotX = focusX * width;
                    float pivotY = height * 0.5f;
                    canvas.translate(pivotX, pivotY);
                    canvas.scale(overlayScale, overlayScale);
                    canvas.translate(-pivotX, -pivotY);
                } else {
                    float pivotX = width * 0.5f;
                    float pivotY = height * 0.5f;
                    canvas.translate(pivotX, pivotY);
                    canvas.scale(overlayScale, overlayScale);
                    canvas.translate(-pivotX, -pivotY);
                }

                int overlayAlpha = (int) Math.max(0.0f, Math.min(255.0f, secondImageAlpha));
                Paint overlayPaint = this.overlayPaint;
                overlayPaint.setAlpha(overlayAlpha);

                if (shadowOverlayBitmap != null && secondImageBitmap != null && width > 0 && height > 0 &&
                        !shadowOverlayBitmap.isRecycled() && !secondImageBitmap.isRecycled()) {
                    int shadowWidth = shadowOverlayBitmap.getWidth();
                    int shadowHeight = shadowOverlayBitmap.getHeight();
                    int imgWidth = secondImageBitmap.getWidth();
                    int imgHeight = secondImageBitmap.getHeight();
                    if (shadowWidth != 0 && shadowHeight != 0 && imgWidth != 0 && imgHeight != 0) {
                        // The shadow takes the clamped secondImageAlpha through overlayPaint, so
                        // it fades together with the second image.
                        int secondAlpha = overlayPaint.getAlpha();
                        Paint shadowPaint = this.shadowPaint;
                        shadowPaint.setAlpha(secondAlpha);
                        // Recomputes the second image's unscaled rectangle exactly as above, so
                        // the shadow can be placed against it.
                        float fitScale = computeFitScale(imgWidth, imgHeight, width, height);
                        float imgDrawWidth = imgWidth * fitScale;
                        float imgDrawHeight = imgHeight * fitScale;
                        float originalLeft = 0.0f + (width * 0.1f);
                        float originalTop = (height - imgDrawHeight) * 0.5f;
                        float originalRight = originalLeft + imgDrawWidth;
                        // The shadow height is matched to the image height and then multiplied. An
                        // image drawn 1000 tall with a 500-tall shadow gives rawScale 2, and times
                        // 1.5 gives 3, so the shadow is drawn 1500 tall.
                        float rawScale = imgDrawHeight / shadowHeight;
                        float scale1 = rawScale * shadowScaleMultiplier;
                        float shadowScaledWidth = shadowWidth * scale1;
                        float shadowScaledHeight = shadowHeight * scale1;
                        // the shadow starts at the right edge of the second image
                        float shadowLeft = originalRight;
                        // Centers the shadow vertically on the image: with the numbers above, the
                        // shadow starts 250 above the image's top.
                        float shadowTop = originalTop - ((shadowScaledHeight - imgDrawHeight) / 2.0f);
                        rect.set(0, 0, shadowWidth, shadowHeight);
                        rectF.set(shadowLeft, shadowTop, shadowLeft + shadowScaledWidth, shadowTop + shadowScaledHeight);
                        canvas.drawBitmap(shadowOverlayBitmap, rect, rectF, shadowPaint);
                    }
                }
                canvas.restoreToCount(overlaySaveCount);
            }
        }

        if (stampProgress > 0.0f && stampProgress > 0.0f) {
            // Stamps sit in a column that starts at 45% of the width, in slots 55% of the width
            // wide. Each square slot's side is the larger of 90% of that width and a third of the
            // height left after two margins and two gaps. For width 1000 and height 2000, that is
            // max(495, (2000 - 120 - 60) / 3), about 606.7.
            float stampLeft = width * 0.45f;
            float stampBaseSize = width * 0.55f;
            float topMargin = 0.03f * height;
            float gap = 0.015f * height;
            float imageHeight = Math.max(stampBaseSize * 0.9f, (height - topMargin - topMargin - (gap * 2.0f)) / 3.0f);
            float imageWidth = imageHeight;
            // At stampProgress 0, the first slot starts one slot height below the bottom edge,
            // fully hidden, and at 1 it reaches topMargin. With the numbers above and progress
            // 0.5, currentY is 2606.7 - 2546.7 * 0.5, about 1333.3.
            float stampBaseY = height + imageHeight;
            float currentY = stampBaseY - ((stampBaseY - topMargin) * stampProgress);
            Bitmap[] stamps = new Bitmap[]{stampBitmap1, stampBitmap2, stampBitmap3};

            for (int i = 0; i < stamps.length; i++) {
                Bitmap stamp = stamps[i];
                if (stamp != null && !stamp.isRecycled()) {
                    int stampWidth = stamp.getWidth();
                    int stampHeight = stamp.getHeight();
                    if (stampWidth != 0 && stampHeight != 0) {
                        int stampAlpha = 255;
                        // Only the third stamp fades; the first two are drawn opaque.
                        if (i == 2) {
                            stampAlpha = (int) Math.max(0.0f, Math.min(255.0f, this.stampAlpha));
                        }
                        float top = currentY;
                        // Off-screen slots are skipped but still advance currentY, which keeps the
                        // spacing. A missing or zero-size stamp does not advance it, so the next
                        // stamp takes its slot.
                        if (top + imageWidth > 0.0f && top < height) {
                            paint.setAlpha(stampAlpha);
                            float bmpAspect = (float) stampWidth / stampHeight;
                            float drawWidth, drawHeight;
                            // Fits the stamp inside the square slot while keeping its aspect
                            // ratio: a 200x100 stamp in a 600-pixel slot is drawn 600x300.
                            if (bmpAspect > imageWidth / imageHeight) {
                                drawWidth = imageWidth;
                                drawHeight = imageWidth / bmpAspect;
                            } else {
                                drawHeight = imageHeight;
                                drawWidth = imageHeight * bmpAspect;
                            }
                            float left = MathUtils.addScaledDifference(stampBaseSize, drawWidth, 0.5f, stampLeft);
                            float topValue = MathUtils.addScaledDifference(imageHeight, drawHeight, 0.5f, top);
                            rect.set(0, 0, stampWidth, stampHeight);
                            rectF.set(left, topValue, left + drawWidth, topValue + drawHeight);
                            canvas.drawBitmap(stamp, rect, rectF, paint);
                        }
                        currentY += imageHeight + gap;
                    }
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        lastWidth = newWidth;
        lastHeight = newHeight;
    }

    /**
     * Divides fixed base durations by speed: speed 2 gives reveal 1500, white transition 750, fade
     * 600 and slide-up 750. A speed of 0 makes every duration infinite through float division.
     */
    public void setAnimationSpeed(float speed) {
        revealDuration = 3000.0f / speed;
        whiteTransitionDuration = 1500.0f / speed;
        fadeDuration = 1200.0f / speed;
        slideUpDuration = whiteTransitionDuration;
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        // The view takes ownership: the previous bitmap is recycled unless the same object is
        // being set again, and invalidate redraws with the new one. The other bitmap setters
        // follow the same rule.
        if (backgroundBitmap != null && backgroundBitmap != bitmap && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
        }

        backgroundBitmap = bitmap;
        invalidate();
    }

    public void setCheckerboardBitmap(Bitmap bitmap) {
        // A custom tile replaces the generated one until setCheckerboardSize builds a new
        // generated tile.
        if (checkerboardBitmap != null && checkerboardBitmap != bitmap && !checkerboardBitmap.isRecycled()) {
            checkerboardBitmap.recycle();
        }
        checkerboardBitmap = bitmap;
        invalidate();
    }

    public void setCheckerboardSize(int size) {
        // The size is not checked here; a non-positive size makes buildCheckerboard fail.
        checkerboardSize = size;
        buildCheckerboard();
        invalidate();
    }

    public void setFadeAnimationSpeed(float speed) {
        fadeDuration = 1200.0f / speed;
    }

    public void setFinalBackgroundColor(int color) {
        finalBackgroundColor = color;
        invalidate();
    }

    public void setOnPassportAnimationCompleteListener(Runnable listener) {
        completeListener = listener;
    }

    public void setPersonBitmap(Bitmap bitmap) {
        if (personBitmap != null && personBitmap != bitmap && !personBitmap.isRecycled()) {
            personBitmap.recycle();
        }
        personBitmap = bitmap;
        invalidate();
    }

    public void setRevealAnimationDuration(long duration) {
        this.revealDuration = duration;
    }

    public void setSecondImageBitmap(Bitmap bitmap) {
        if (secondImageBitmap != null && secondImageBitmap != bitmap && !secondImageBitmap.isRecycled()) {
            secondImageBitmap.recycle();
        }
        secondImageBitmap = bitmap;
        invalidate();
    }

    public void setSecondImageFadeDuration(long duration) {
        fadeDuration = duration;
    }

    public void setShadowOverlayBitmap(Bitmap bitmap) {
        if (shadowOverlayBitmap != null && shadowOverlayBitmap != bitmap && !shadowOverlayBitmap.isRecycled()) {
            shadowOverlayBitmap.recycle();
        }
        shadowOverlayBitmap = bitmap;
        invalidate();
    }

    public void setShadowScaleMultiplier(float multiplier) {
        // Clamps to 0.5..5, so 10 becomes 5 and 0.1 becomes 0.5.
        shadowScaleMultiplier = Math.max(0.5f, Math.min(5.0f, multiplier));
        invalidate();
    }

    public void setSlideUpAnimationDuration(long duration) {
        slideUpDuration = duration;
    }

    public void setUseSteppedZoom(boolean enabled) {
        useSteppedZoom = enabled;
    }

    public void setWhiteTransitionDuration(long duration) {
        whiteTransitionDuration = duration;
    }

    public void setZoomOutSteps(int steps) {
        // Non-positive counts are ignored, and the previous value is kept.
        if (steps > 0) {
            zoomOutSteps = steps;
        }
    }
}
