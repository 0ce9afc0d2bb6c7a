/*
 * Shows an editable bitmap, optionally over a faded original, fitted to the view and moved by a
 * one-finger drag or a two-finger pinch, and draws a mode-dependent pointer at a target point.
 * onSizeChanged and setDisplayBitmap feed updateFitScale, which sets the fitted display size and
 * the zoom cap. handleTouchEvent changes zoomScale and the offsets, and getDisplayRect turns them
 * into the on-screen image rectangle that onDraw and the toImageX/toImageY mappings share. On
 * release the transform is snapped back into range, and listeners are told of each change and of
 * the end of a gesture.
 */
package com.mivefen.maskeditor.canvas;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.AnimatorListenerAdapter2;
import unnamed.EraseMode;
import kotlin.ranges.RangesKt;
import unnamed.LineAnimatorUpdateListener;
import unnamed.ObjectFunction;
import unnamed.UnitCallback;

public final class MaskCanvasView extends View {
    /**
     * Scaled density, which includes the font scale; it is the dip-to-pixel factor for every
     * pointer size and offset.
     */
    public final float density;
    public final Paint bitmapPaint;
    public final Paint originalPaint;

    /**
     * Decides which pointer onDraw shows, if any.
     */
    public EraseMode mode;

    /**
     * Last single-finger position; each drag move pans by the change from it and then replaces it.
     */
    public float touchStartX;
    public float touchStartY;

    /**
     * Image being edited. While it is null, onDraw draws nothing and release skips snapping.
     */
    public Bitmap displayBitmap;
    /**
     * Drawn underneath at alpha 100 only while showOriginal is set, and setMode ties that flag to
     * REPAIR.
     */
    public Bitmap originalBitmap;
    public boolean showOriginal;
    /**
     * View size in pixels, set in onSizeChanged; it stays zero until the first layout, which makes
     * updateFitScale return early.
     */
    public float viewWidth;
    public float viewHeight;

    public int imageWidth;
    public int imageHeight;
    /**
     * On-screen size of the bitmap at zoom 1, after aspect-preserving fitting.
     */
    public float imageDisplayWidth;
    public float imageDisplayHeight;

    /**
     * Zoom relative to the fitted size (1 = fit), plus the pan offsets of the image centre from
     * the view centre, in view pixels.
     */
    public float zoomScale;
    public float zoomOffsetX;
    public float zoomOffsetY;
    /**
     * Upper zoom bound: 10 until updateFitScale computes it, then somewhere between 10 and 30.
     */
    public float maxZoomScale;
    /**
     * Finger spacing at the last pinch step. Zero means no pinch is active, and moves then do not
     * scale.
     */
    public float pinchStartDistance;
    /**
     * Pointer count at the last down or pointer-down. A drag pans only while it is 1, so the
     * finger left after a pinch does not pan until a new down.
     */
    public int activePointerCount;
    /**
     * Midpoint of the first two fingers at the last pinch step.
     */
    public float pinchCenterX;
    public float pinchCenterY;
    public ObjectFunction transformChangedListener;
    public UnitCallback zoomTransformEndedListener;
    public float cursorRadiusDip;
    public float magicRadiusDip;
    /**
     * Pointer is drawn this many dip above targetPointY.
     */
    public float cursorOffsetDip;

    /**
     * Previous smoothed target position; null until smoothTarget first runs.
     */
    public Float smoothedX;
    public Float smoothedY;
    /**
     * Target point in view pixels; the drawn pointer sits cursorOffsetDip above it.
     */
    public float targetPointX;
    public float targetPointY;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Paint outlinePaint;
    public boolean showErasePointer;

    /**
     * Compared against getActionMasked, where 0 is MotionEvent.ACTION_DOWN.
     */
    public static final int ZERO = 0;

    public MaskCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = getResources().getDisplayMetrics().scaledDensity;
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.originalPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The original shows at 100 of 255 opacity under the edited bitmap.
        this.originalPaint.setAlpha(100);
        this.mode = EraseMode.MANUAL;
        // Placeholder bounds until updateFitScale derives them from the image.
        this.maxZoomScale = 10.0f;
        this.zoomScale = 1.0f;
        this.cursorRadiusDip = 7.5f;
        this.magicRadiusDip = 25.0f;

        Paint centerPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPointPaint.setStyle(Paint.Style.STROKE);
        this.strokePaint = centerPointPaint;

        Paint centerPointPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPointPaint2.setStyle(Paint.Style.FILL);
        this.fillPaint = centerPointPaint2;

        Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.argb(150, 255, 255, 255));
        this.outlinePaint = outlinePaint;

        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        this.showErasePointer = true;
    }

    /**
     * View pixels per image pixel at the current zoom, or 1 when nothing has been fitted. Example:
     * a 1000 px wide bitmap fitted to 500 px at zoom 4 gives 2.
     */
    public final float getPixelScale() {
        if (this.imageWidth <= 0 || this.imageDisplayWidth <= 0.0f) {
            return 1.0f;
        }
        return (this.imageDisplayWidth * this.zoomScale) / this.imageWidth;
    }

    /**
     * Centred on the view centre shifted by the pan offsets, sized as the fitted size times
     * zoomScale. Example: view 1080x1920, fitted size 1080x810, zoom 2 and offsets 0 give left
     * -540, top 150, right 1620, bottom 1770.
     */
    public final RectF getDisplayRect() {
        float originX = (this.viewWidth / 2) + this.zoomOffsetX;
        float originY = (this.viewHeight / 2) + this.zoomOffsetY;
        float halfDisplayWidth = (this.imageDisplayWidth * this.zoomScale) / 2;
        float halfDisplayHeight = (this.imageDisplayHeight * this.zoomScale) / 2;
        return new RectF(originX - halfDisplayWidth, originY - halfDisplayHeight, originX + halfDisplayWidth, originY + halfDisplayHeight);
    }

    /**
     * Fits the bitmap inside the view and keeps its aspect ratio. It needs both a bitmap and a
     * laid-out view and otherwise changes nothing. zoomScale and the offsets are never reset here.
     */
    public final void updateFitScale() {
        Bitmap bitmap = this.displayBitmap;
        if (bitmap != null) {
            float f = this.viewWidth;
            if (f <= 0.0f) {
                return;
            }
            float f2 = this.viewHeight;
            if (f2 <= 0.0f) {
                return;
            }
            this.imageWidth = bitmap.getWidth();
            this.imageHeight = bitmap.getHeight();
            float bitmapRatio = (float) this.imageWidth / this.imageHeight;
            float viewRatio = f / f2;
            // Example: a 4000x3000 bitmap (ratio 1.33) in a 1080x1920 view (ratio 0.56) fills the
            // width, giving 1080x810. At density 3 the cap is 4000*5*3/1080 = 55.6, which is
            // clamped to 30.
            if (bitmapRatio > viewRatio) {
                this.imageDisplayWidth = f;
                this.imageDisplayHeight = f / bitmapRatio;
                this.maxZoomScale = RangesKt.coerceIn((this.imageWidth * 5.0f * this.density) / f, 10.0f, 30.0f);
                return;
            }
            this.imageDisplayHeight = f2;
            this.imageDisplayWidth = bitmapRatio * f2;
            this.maxZoomScale = RangesKt.coerceIn((this.imageHeight * 5.0f * this.density) / f2, 10.0f, 30.0f);
        }
    }

    /**
     * Handles down, move, pointer-down, up and cancel. It returns false on up, on cancel and for
     * any other action, and true otherwise.
     */
    public final boolean handleTouchEvent(MotionEvent event) {
        ObjectFunction objectFunction;
        int actionMasked = event.getActionMasked();
        // On down, a single finger starts a pan from its position and clears any pinch. Two or
        // more fingers set the pinch centre and the starting spacing.
        if (actionMasked == ZERO) {
            this.activePointerCount = event.getPointerCount();
            if (event.getPointerCount() == 1) {
                this.pinchStartDistance = 0.0f;
                this.touchStartX = event.getX();
                this.touchStartY = event.getY();
                return true;
            } else if (event.getPointerCount() >= 2) {
                float f3 = event.getX(0);
                this.pinchCenterX = (f3 + event.getX(1)) / 2;
                float f4 = event.getY(0);
                this.pinchCenterY = (f4 + event.getY(1)) / 2;
                this.pinchStartDistance = getPointerDistance(event);
                return true;
            } else {
                return true;
            }
        } else if (actionMasked != 1 && actionMasked != 3) {
            if (actionMasked == 2) {
                if (event.getPointerCount() >= 2 && this.pinchStartDistance > 0.0f) {
                    float f5 = event.getX(0);
                    float pinchCurrentX = (f5 + event.getX(1)) / 2;
                    float f6 = event.getY(0);
                    float pinchCurrentY = (f6 + event.getY(1)) / 2;
                    float currentDistance = getPointerDistance(event);
                    if (currentDistance > 0.0f) {
                        // Scales step by step: each move multiplies zoomScale by the current
                        // spacing over the previous spacing. Only the upper bound is enforced
                        // here; the lower bound is applied on release.
                        float scaleFactor = currentDistance / this.pinchStartDistance;
                        float nextScale = this.zoomScale * scaleFactor;
                        float maxZoomScale = this.maxZoomScale;
                        // Example: with zoomScale 9, a cap of 10 and a factor of 1.5, the factor
                        // becomes 10/9, so zoomScale lands exactly on 10.
                        if (nextScale > maxZoomScale) {
                            scaleFactor = maxZoomScale / this.zoomScale;
                        }
                        // Keeps the image point under the old pinch centre fixed while scaling,
                        // then adds the centre's movement as pan. Example: factor 2, offset 0,
                        // centre 100 px right of the view centre and no movement give a new offset
                        // of -100.
                        float f7 = scaleFactor - 1.0f;
                        float f8 = this.zoomOffsetX;
                        float f9 = this.pinchCenterX;
                        float centerOffsetX = f9 - (getWidth() / 2.0f);
                        float f10 = f7 * (centerOffsetX - f8);
                        float f11 = this.zoomOffsetY;
                        float pinchCenterOffsetY = this.pinchCenterY - (getHeight() / 2.0f);
                        float f12 = f7 * (pinchCenterOffsetY - f11);
                        this.zoomOffsetX = ((pinchCurrentX - f9) + this.zoomOffsetX) - f10;
                        this.zoomOffsetY = ((pinchCurrentY - this.pinchCenterY) + this.zoomOffsetY) - f12;
                        this.zoomScale *= scaleFactor;
                        // Current values become the baseline for the next move.
                        this.pinchCenterX = pinchCurrentX;
                        this.pinchCenterY = pinchCurrentY;
                        this.pinchStartDistance = currentDistance;
                        invalidate();
                        objectFunction = this.transformChangedListener;
                        if (objectFunction != null) {
                            objectFunction.invoke(getDisplayRect());
                        }
                        return true;
                    }
                    return true;
                }
                // Pans by the change since the last event, and only if the gesture began with one
                // pointer.
                if (event.getPointerCount() == 1 && this.activePointerCount == 1) {
                    float f13 = this.zoomOffsetX;
                    this.zoomOffsetX = (event.getX() - this.touchStartX) + f13;
                    float f14 = this.zoomOffsetY;
                    this.zoomOffsetY = (event.getY() - this.touchStartY) + f14;
                    this.touchStartX = event.getX();
                    this.touchStartY = event.getY();
                    invalidate();
                    objectFunction = this.transformChangedListener;
                    if (objectFunction != null) {
                        objectFunction.invoke(getDisplayRect());
                    }
                    return true;
                }
                return true;
            }
            // 5 is ACTION_POINTER_DOWN: a new finger restarts the pinch baseline from the first
            // two pointers. Any other action, including a pointer going up, returns false and
            // leaves the state unchanged.
            if (actionMasked != 5) {
                return false;
            } else {
                this.activePointerCount = event.getPointerCount();
                if (event.getPointerCount() >= 2) {
                    float f15 = event.getX(0);
                    this.pinchCenterX = (f15 + event.getX(1)) / 2;
                    float f16 = event.getY(0);
                    this.pinchCenterY = (f16 + event.getY(1)) / 2;
                    this.pinchStartDistance = getPointerDistance(event);
                }
                return true;
            }
        } else {
            // Up or cancel ends the pinch and, when an image is present, snaps the transform back
            // into range.
            this.pinchStartDistance = 0.0f;
            this.activePointerCount = 0;
            if (this.displayBitmap != null) {
                float minScale = 0.8f;
                // Zoom is pulled into the range from 0.8 to maxZoomScale.
                float clampedScale = RangesKt.coerceIn(this.zoomScale, minScale, this.maxZoomScale);
                float f18 = this.viewWidth;
                float f19 = this.zoomOffsetX;
                float originX = (f18 / 2) + f19;
                float f20 = this.viewHeight;
                float f21 = this.zoomOffsetY;
                float originY = (f20 / 2) + f21; // 定义图片中心点坐标
                float halfDisplayWidth = (this.imageDisplayWidth * clampedScale) / 2; // 图片显示宽度的一半，与clampedScale相关
                float halfDisplayHeight = (this.imageDisplayHeight * clampedScale) / 2; // 图片显示高度的一半，与clampedScale相关

                float f26 = originY - halfDisplayHeight; // 定义图片顶部的Y坐标
                float f27 = originY + halfDisplayHeight; // 定义图片底部的Y坐标
                // Triggers only when the image's right edge lies left of the view centre; the
                // offset then puts that edge on the centre. Example: width 1080, scale 1 and
                // offset -700 put the right edge at 380, so the offset becomes -540.
                if (originX - halfDisplayWidth <= f18 / 2 && originX + halfDisplayWidth < f18 / 2) {
                    f19 = -((this.imageDisplayWidth * clampedScale) / 2);
                }
                // Same rule vertically: when the bottom edge is above the view centre, it is moved
                // onto the centre.
                if (f26 <= f20 / 2 && f27 < f20 / 2) {
                    f21 = -((this.imageDisplayHeight * clampedScale) / 2);
                }
                float targetOffsetX = f19;
                float targetOffsetY = f21;
                // When the snapped values differ, a 50 ms animation runs from the current to the
                // target scale and offsets while the view is disabled. Update and end handling go
                // to the two listener objects. Otherwise the zoom-ended callback fires at once.
                if (clampedScale != this.zoomScale || targetOffsetX != this.zoomOffsetX || targetOffsetY != this.zoomOffsetY) {
                    setEnabled(false);
                    ValueAnimator zoomAnimator = ValueAnimator.ofPropertyValuesHolder(
                            PropertyValuesHolder.ofFloat("scale", this.zoomScale, clampedScale),
                            PropertyValuesHolder.ofFloat("offsetX", this.zoomOffsetX, targetOffsetX),
                            PropertyValuesHolder.ofFloat("offsetY", this.zoomOffsetY, targetOffsetY)
                    );
                    zoomAnimator.setDuration(50L);
                    zoomAnimator.addUpdateListener(new LineAnimatorUpdateListener(this, 3));
                    zoomAnimator.addListener(new AnimatorListenerAdapter2(this, 7));
                    zoomAnimator.start();
                    return false;
                }
                UnitCallback unitCallback = this.zoomTransformEndedListener;
                if (unitCallback != null) {
                    unitCallback.invoke(); // 执行缩放过渡结束后的回调
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Maps the view's corners into image pixels and clamps them to the bitmap, giving the
     * on-screen part of the image, at least 1x1. Returns null when there is no image or no fitted
     * size.
     */
    public final Rect getVisibleRectOnImage() {
        Bitmap bitmap = this.displayBitmap;
        if (bitmap == null || this.imageDisplayWidth <= 0.0f || this.imageDisplayHeight <= 0.0f) {
            return null;
        }
        int startX = RangesKt.coerceIn((int) toImageX(0.0f), ZERO, this.imageWidth - 1);
        int startY = RangesKt.coerceIn((int) toImageY(0.0f), ZERO, this.imageHeight - 1);
        int endX = RangesKt.coerceIn((int) toImageX(getWidth()), (startX + 1), this.imageWidth);
        int endY = RangesKt.coerceIn((int) toImageY(getHeight()), (startY + 1), this.imageHeight);
        return new Rect(startX, startY, endX, endY);
    }

    /**
     * Linear map through the display rect, not clamped, and 0 when the rect has no width. Example:
     * left -540, width 2160 and image width 4000 map view x 540 to (1080/2160)*4000 = 2000.
     */
    public final float toImageX(float f) {
        RectF rectF = getDisplayRect();
        if (rectF.width() <= 0.0f) {
            return 0.0f;
        }
        return ((f - rectF.left) / rectF.width()) * this.imageWidth;
    }

    public final float toImageY(float f) {
        RectF rectF = getDisplayRect();
        if (rectF.height() <= 0.0f) {
            return 0.0f;
        }
        return ((f - rectF.top) / rectF.height()) * this.imageHeight;
    }

    /**
     * Draws the faded original first so the edited bitmap covers it. The pointer follows unless it
     * is hidden or the mode is ZOOM, SMOOTH or BACKGROUND.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.displayBitmap;
        if (bitmap != null) {
            // Retries fitting when no fitted size exists yet, such as for a bitmap set before
            // layout.
            if (this.imageDisplayWidth <= 0.0f || this.imageDisplayHeight <= 0.0f) {
                updateFitScale();
            }
            RectF rectF = getDisplayRect();
            if (this.showOriginal) {
                Bitmap bitmap2 = this.originalBitmap;
                if (bitmap2 != null) {
                    canvas.drawBitmap(bitmap2, null, rectF, this.originalPaint);
                }
            }
            canvas.drawBitmap(bitmap, null, rectF, this.bitmapPaint);
            if (!this.showErasePointer || this.mode == EraseMode.ZOOM || this.mode == EraseMode.SMOOTH || this.mode == EraseMode.BACKGROUND) {
                return;
            }
            // Pointer centre sits cursorOffsetDip above the target point; every stroke is one dip
            // wide.
            float cx = this.targetPointX;
            float cy = this.targetPointY - (this.cursorOffsetDip * this.density);
            float initialValue = this.density;
            this.strokePaint.setStrokeWidth(initialValue);
            this.outlinePaint.setStrokeWidth(initialValue);
            EraseMode currentMode = this.mode;
            Paint strokePaint = this.strokePaint;
            // 按模式序号绘制指针：0 为十字准星，1 为魔棒圈，2、3 为画笔圈
            switch (currentMode.ordinal()) {
                case 2:
                case 3:
                    // A white ring one dip wider outlines an inner ring, which is blue for REPAIR
                    // and red otherwise.
                    float compensatedRadius = getCursorRadiusOnViewCompensated();

                    strokePaint.setColor(Color.argb(150, 255, 255, 255));
                    canvas.drawCircle(cx, cy, compensatedRadius + initialValue, strokePaint);
                    strokePaint.setColor(mode == EraseMode.REPAIR ? Color.argb(150, 0, 0, 255) : Color.argb(150, 255, 0, 0));
                    canvas.drawCircle(cx, cy, compensatedRadius, strokePaint);
                    break;
                case 1:
                    // When the 10-image-pixel floor lifts the ring more than two dip above the
                    // nominal radius, the nominal ring is also drawn in grey. A dot one fifth of
                    // the radius marks the centre.
                    float compensatedRadius2 = getMagicRadiusOnViewCompensated();
                    float magicOutlineRadius = compensatedRadius2 + initialValue;
                    float originalMagicRadius = getMagicRadiusOnView();
                    strokePaint.setColor(Color.argb(150, 255, 255, 255));
                    canvas.drawCircle(cx, cy, magicOutlineRadius, strokePaint);
                    strokePaint.setColor(Color.argb(150, 255, 0, 0));
                    canvas.drawCircle(cx, cy, getMagicRadiusOnViewCompensated(), strokePaint);
                    if (Math.abs(getMagicRadiusOnViewCompensated() - originalMagicRadius) > 2 * initialValue) {
                        canvas.drawCircle(cx, cy, originalMagicRadius + initialValue, outlinePaint);
                        strokePaint.setColor(Color.argb(150, 80, 80, 80));
                        canvas.drawCircle(cx, cy, originalMagicRadius, strokePaint);
                    }
                    canvas.drawCircle(cx, cy, (getMagicRadiusOnViewCompensated() + 1.0f) / 5, outlinePaint);
                    fillPaint.setColor(Color.argb(150, 255, 0, 0));
                    canvas.drawCircle(cx, cy, getMagicRadiusOnViewCompensated() / 5, fillPaint);
                    break;
                case 0:
                    // Red ring with a 35 dip radius, plus horizontal and vertical bars one dip
                    // thick that stop 3 dip short of the ring.
                    float crossHalfSize  = 35.0f * initialValue;
                    float highlightInset  = 3.0f * initialValue;
                    float outerRingRadius  = initialValue / 2;

                    strokePaint.setColor(Color.argb(150, 255, 0, 0));
                    canvas.drawCircle(cx, cy, crossHalfSize, strokePaint);
                    fillPaint.setColor(strokePaint.getColor());
                    canvas.drawRect(cx - crossHalfSize + highlightInset, cy - outerRingRadius, cx + crossHalfSize - highlightInset, cy + outerRingRadius, fillPaint);
                    canvas.drawRect(cx - outerRingRadius, cy - crossHalfSize + highlightInset, cx + outerRingRadius, cy + crossHalfSize - highlightInset, fillPaint);
                    break;
            }
            // With a positive offset, a red dot with a white outline also marks the target point
            // below the pointer.
            if (this.cursorOffsetDip > 0.0f && this.mode != EraseMode.ZOOM && this.mode != EraseMode.SMOOTH && this.mode != EraseMode.BACKGROUND) {
                canvas.drawCircle(cx, this.targetPointY, 6.0f * initialValue, outlinePaint);
                fillPaint.setColor(Color.argb(150, 255, 0, 0));
                canvas.drawCircle(cx, this.targetPointY, 5.5f * initialValue, fillPaint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float f = h;
        this.viewWidth = w;
        this.viewHeight = f;
        this.targetPointX = this.viewWidth / 2;
        this.targetPointY = (this.cursorOffsetDip * this.density) + (f / 2);
        updateFitScale();
    }

    /**
     * Brush radius in view pixels, raised to at least half an image pixel. Example: density 3 and
     * 7.5 dip give 22.5, but at pixelScale 60 the floor of 30 wins.
     */
    private final float getCursorRadiusOnViewCompensated() {
        float compensatedRadius = this.cursorRadiusDip * this.density;
        float minRadius = getPixelScale() / 2;
        return compensatedRadius < minRadius ? minRadius : compensatedRadius;
    }

    private final float getMagicRadiusOnView() {
        return this.magicRadiusDip * this.density;
    }

    /**
     * Floor is 10 image pixels on screen. Example: density 3 and 25 dip give 75, but at pixelScale
     * 10 the floor of 100 wins.
     */
    private final float getMagicRadiusOnViewCompensated() {
        float compensatedRadius = getMagicRadiusOnView();
        float minRadius = 10 * getPixelScale();
        return compensatedRadius < minRadius ? minRadius : compensatedRadius;
    }

    /**
     * The bitmap must be non-null. The fit and zoom cap are recomputed only for the first bitmap,
     * a changed size or a view with no size yet, so a same-size replacement keeps the existing
     * fit.
     */
    public final void setDisplayBitmap(Bitmap bitmap) {
        boolean hasBitmapChanged = this.displayBitmap == null || bitmap.getWidth() != this.imageWidth || bitmap.getHeight() != this.imageHeight;
        this.displayBitmap = bitmap;
        this.imageWidth = bitmap.getWidth();
        this.imageHeight = bitmap.getHeight();
        if (hasBitmapChanged || this.viewWidth <= 0.0f || this.viewHeight <= 0.0f) {
            updateFitScale();
        }
        invalidate();
    }

    public final void setOriginalBitmap(Bitmap bitmap) {
        this.originalBitmap = bitmap;
    }

    public final void setCurrentBitmap(Bitmap bitmap) {
        setDisplayBitmap(bitmap);
    }

    /**
     * Moves targetPointY by the change in offset, so the drawn pointer stays put. Example: going
     * from 0 to 20 dip at density 3 raises targetPointY by 60.
     */
    public final void setCursorOffsetDip(float dip) {
        float delta = (dip - this.cursorOffsetDip) * this.density;
        this.targetPointY += delta;
        this.cursorOffsetDip = dip;
    }

    public final void setCursorRadiusDip(float dip) {
        this.cursorRadiusDip = dip;
    }

    public final void setMagicRadiusDip(float dip) {
        this.magicRadiusDip = dip;
    }

    public final void setMode(EraseMode eraseMode) {
        this.mode = eraseMode;
        // REPAIR shows the original underneath; every other mode hides it.
        this.showOriginal = eraseMode == EraseMode.REPAIR;
        invalidate();
    }

    public final float getTargetPointXonImage() {
        return toImageX(this.targetPointX);
    }

    public final float getTargetPointYonImage() {
        // Maps the drawn pointer position, not the raw target point, into the image.
        return toImageY(this.targetPointY - (this.cursorOffsetDip * this.density));
    }

    /**
     * Nominal view radius divided by pixelScale, clamped between 10 and the larger of 100 and a
     * quarter of the shorter side. Example: 75 at pixelScale 0.5 gives 150, and a 4000x3000 image
     * allows up to 750.
     */
    public final int getMagicRadiusOnImageCompensated() {
        float pixelScale = getPixelScale();
        int imageOffsetRadius = (int) ((this.magicRadiusDip * this.density) / pixelScale);
        int maxImageDimension = Math.max(100, Math.min(this.imageWidth, this.imageHeight) / 4);
        return RangesKt.coerceIn(imageOffsetRadius, 10, maxImageDimension);
    }

    /**
     * Brush radius in image pixels, never below 0.3.
     */
    public final float getCursorRadiusOnImageCompensated() {
        float pixelScale = getPixelScale();
        float imageOffsetRadius = (this.cursorRadiusDip * this.density) / pixelScale;
        float minScale = 0.3f;
        return imageOffsetRadius < minScale ? minScale : imageOffsetRadius;
    }

    /**
     * Smoothing: the new target is (4*raw + previous)/5, which moves 80% of the way to the raw
     * point. The first call seeds the previous value with the raw point. Example: previous 100 and
     * raw 200 give 180. No invalidate is called.
     */
    public final void smoothTarget(float rawX, float rawY) {
        float blendedX;
        float blendedY;
        if (this.smoothedX == null) {
            this.smoothedX = Float.valueOf(rawX);
        }
        if (this.smoothedY == null) {
            this.smoothedY = Float.valueOf(rawY);
        }
        Float f = this.smoothedX;
        float smoothingFactor = f.floatValue();
        Float f2 = this.smoothedY;
        float smoothingFactor2 = f2.floatValue();
        this.targetPointX = blendedX = (rawX * 4 + smoothingFactor) / 5;
        this.targetPointY = blendedY = (rawY * 4 + smoothingFactor2) / 5;
        this.smoothedX = Float.valueOf(blendedX);
        this.smoothedY = Float.valueOf(blendedY);
    }

    /**
     * Distance between the first two pointers, or 0 when there are fewer than two.
     */
    public static float getPointerDistance(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        if (pointerCount < 2) {
            return 0.0f;
        }
        float xDistance = event.getX(0) - event.getX(1);
        float yDistance = event.getY(0) - event.getY(1);
        return (float) Math.hypot(xDistance, yDistance);
    }

    public final float getZoomScale() {
        return this.zoomScale;
    }

    public final float getZoomOffsetX() {
        return this.zoomOffsetX;
    }

    public final float getZoomOffsetY() {
        return this.zoomOffsetY;
    }

    public final boolean getShowErasePointer() {
        return this.showErasePointer;
    }

    public final void setShowErasePointer(boolean z) {
        this.showErasePointer = z;
        invalidate();
    }

    public final ObjectFunction getOnTransformChanged() {
        return this.transformChangedListener;
    }

    /**
     * Receives a fresh display rect after each pan or pinch step.
     */
    public final void setOnTransformChanged(ObjectFunction objectFunction) {
        this.transformChangedListener = objectFunction;
    }

    public final UnitCallback getOnZoomTransformEnded() {
        return this.zoomTransformEndedListener;
    }

    /**
     * Invoked on release only when no snap animation is needed.
     */
    public final void setOnZoomTransformEnded(UnitCallback unitCallback) {
        this.zoomTransformEndedListener = unitCallback;
    }
}
