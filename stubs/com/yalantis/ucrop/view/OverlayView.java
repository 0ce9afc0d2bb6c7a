package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the uCrop fork's OverlayView (uCrop is not served). Draws the dimmed area outside
 * the crop rectangle, the crop frame, an optional grid, and the fork's head/chin oval guide; in
 * freestyle mode a corner can be dragged to resize the frame (keeping its aspect ratio, since the
 * output pixel size is fixed). Changes go to the OverlayViewChangeListener (the image view).
 */
public class OverlayView extends View {
    private static final int CORNER_TOUCH_DP = 30;
    private static final int MIN_CROP_DP = 60;

    private final RectF mCropViewRect = new RectF();
    private final RectF mTempRect = new RectF();

    protected int mThisWidth, mThisHeight;
    private float mTargetAspectRatio;
    private boolean mShowCropFrame = true, mShowCropGrid = true, mCircleDimmedLayer = false;
    private int mCropGridRowCount = 2, mCropGridColumnCount = 2;
    private int mDimmedColor = 0x8c000000;
    private final Path mCircularPath = new Path();
    private final Paint mDimmedStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCropFrameCornersPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGuidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGuideTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean mFreestyleCropEnabled = false;
    private int mCurrentTouchCornerIndex = -1;
    private float mPreviousTouchX = -1, mPreviousTouchY = -1;
    private final int mTouchPointThreshold;
    private final int mCropRectMinSize;

    // Fork: head/chin guide and grid toggles.
    private boolean mIsSizeCircle = false;
    private boolean mIsCropGrid = true;
    private float mSizeCircle = 0.75f;
    private String mHead = "Head", mChin = "Chin";
    private RectF mRestoreCropRect;

    private OverlayViewChangeListener mCallback;

    /** Told when the crop rectangle has been moved or resized. */
    public interface OverlayViewChangeListener {
        void onCropRectUpdated(RectF cropRect);
    }

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchPointThreshold = Math.round(CORNER_TOUCH_DP * density);
        mCropRectMinSize = Math.round(MIN_CROP_DP * density);
        mDimmedStrokePaint.setColor(mDimmedColor);
        mDimmedStrokePaint.setStyle(Paint.Style.STROKE);
        mDimmedStrokePaint.setStrokeWidth(1);
        mCropFramePaint.setStyle(Paint.Style.STROKE);
        mCropFramePaint.setColor(Color.WHITE);
        mCropFramePaint.setStrokeWidth(Math.max(1, Math.round(1 * density)));
        mCropFrameCornersPaint.setStyle(Paint.Style.STROKE);
        mCropFrameCornersPaint.setColor(Color.WHITE);
        mCropFrameCornersPaint.setStrokeWidth(Math.round(3 * density));
        mCropGridPaint.setColor(0x80ffffff);
        mCropGridPaint.setStrokeWidth(Math.max(1, Math.round(1 * density)));
        mGuidePaint.setStyle(Paint.Style.STROKE);
        mGuidePaint.setColor(Color.WHITE);
        mGuidePaint.setStrokeWidth(Math.round(2 * density));
        mGuidePaint.setPathEffect(new android.graphics.DashPathEffect(new float[]{8 * density, 6 * density}, 0));
        mGuideTextPaint.setColor(Color.WHITE);
        mGuideTextPaint.setTextSize(12 * density);
        mGuideTextPaint.setTextAlign(Paint.Align.CENTER);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    public OverlayViewChangeListener getOverlayViewChangeListener() {
        return mCallback;
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener callback) {
        mCallback = callback;
    }

    public RectF getCropViewRect() {
        return mCropViewRect;
    }

    public void setFreestyleCropEnabled(boolean freestyleCropEnabled) {
        mFreestyleCropEnabled = freestyleCropEnabled;
    }

    public boolean isFreestyleCropEnabled() {
        return mFreestyleCropEnabled;
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        mCircleDimmedLayer = circleDimmedLayer;
    }

    public void setCropGridRowCount(int cropGridRowCount) {
        mCropGridRowCount = cropGridRowCount;
    }

    public void setCropGridColumnCount(int cropGridColumnCount) {
        mCropGridColumnCount = cropGridColumnCount;
    }

    public void setShowCropFrame(boolean showCropFrame) {
        mShowCropFrame = showCropFrame;
    }

    public void setShowCropGrid(boolean showCropGrid) {
        mShowCropGrid = showCropGrid;
    }

    public void setDimmedColor(int dimmedColor) {
        mDimmedColor = dimmedColor;
    }

    public void setCropFrameStrokeWidth(int width) {
        mCropFramePaint.setStrokeWidth(width);
    }

    public void setCropGridStrokeWidth(int width) {
        mCropGridPaint.setStrokeWidth(width);
    }

    public void setCropFrameColor(int color) {
        mCropFramePaint.setColor(color);
    }

    public void setCropGridColor(int color) {
        mCropGridPaint.setColor(color);
    }

    public void setCropGridCornerColor(int color) {
        mCropFrameCornersPaint.setColor(color);
    }

    /** Shows or hides the head/chin oval guide. */
    public void isSizeCircle(boolean sizeCircle) {
        mIsSizeCircle = sizeCircle;
        invalidate();
    }

    /** Shows or hides the crop grid. */
    public void isCropGrid(boolean cropGrid) {
        mIsCropGrid = cropGrid;
        invalidate();
    }

    public boolean getIsSizeCircle() {
        return mIsSizeCircle;
    }

    public boolean getIsCropGrid() {
        return mIsCropGrid;
    }

    /** Head height as a fraction of the frame height (the oval's height). */
    public void setSizeCircle(float sizeCircle) {
        mSizeCircle = sizeCircle;
        invalidate();
    }

    public float getSizeCircle() {
        return mSizeCircle;
    }

    public void setHead(String head) {
        mHead = head;
    }

    public void setChin(String chin) {
        mChin = chin;
    }

    /** Uses the given rectangle as the crop frame when the bounds are next set up. */
    public void setRestoreCropRect(RectF rect) {
        mRestoreCropRect = rect;
        if (mThisWidth > 0 && mThisHeight > 0) {
            setupCropBounds();
        }
    }

    /** Drops the corner drag in progress. */
    public void cancelCurrentGesture() {
        mCurrentTouchCornerIndex = -1;
        mPreviousTouchX = -1;
        mPreviousTouchY = -1;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        if (mThisWidth > 0) {
            setupCropBounds();
            postInvalidate();
        }
    }

    public void setupCropBounds() {
        if (mRestoreCropRect != null && !mRestoreCropRect.isEmpty()) {
            mCropViewRect.set(mRestoreCropRect);
            mRestoreCropRect = null;
        } else if (mTargetAspectRatio > 0) {
            int height = (int) (mThisWidth / mTargetAspectRatio);
            if (height > mThisHeight) {
                int width = (int) (mThisHeight * mTargetAspectRatio);
                int halfDiff = (mThisWidth - width) / 2;
                mCropViewRect.set(getPaddingLeft() + halfDiff, getPaddingTop(),
                        getPaddingLeft() + width + halfDiff, getPaddingTop() + mThisHeight);
            } else {
                int halfDiff = (mThisHeight - height) / 2;
                mCropViewRect.set(getPaddingLeft(), getPaddingTop() + halfDiff,
                        getPaddingLeft() + mThisWidth, getPaddingTop() + height + halfDiff);
            }
        } else {
            return;
        }
        if (mCallback != null) {
            mCallback.onCropRectUpdated(mCropViewRect);
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            mThisWidth = getWidth() - getPaddingRight() - getPaddingLeft();
            mThisHeight = getHeight() - getPaddingBottom() - getPaddingTop();
            setupCropBounds();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCropViewRect.isEmpty() || !mFreestyleCropEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentTouchCornerIndex = getCurrentTouchIndex(x, y);
                if (mCurrentTouchCornerIndex != -1) {
                    mPreviousTouchX = x;
                    mPreviousTouchY = y;
                    return true;
                }
                mPreviousTouchX = -1;
                mPreviousTouchY = -1;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && mCurrentTouchCornerIndex != -1) {
                    x = Math.min(Math.max(x, getPaddingLeft()), getWidth() - getPaddingRight());
                    y = Math.min(Math.max(y, getPaddingTop()), getHeight() - getPaddingBottom());
                    updateCropViewRect(x, y);
                    mPreviousTouchX = x;
                    mPreviousTouchY = y;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = mCurrentTouchCornerIndex != -1;
                mPreviousTouchX = -1;
                mPreviousTouchY = -1;
                mCurrentTouchCornerIndex = -1;
                if (wasDragging && mCallback != null) {
                    mCallback.onCropRectUpdated(mCropViewRect);
                }
                return wasDragging;
        }
        return false;
    }

    /** Moves the dragged corner; the opposite corner stays and the aspect ratio is kept. */
    private void updateCropViewRect(float touchX, float touchY) {
        mTempRect.set(mCropViewRect);
        float ratio = mCropViewRect.width() / mCropViewRect.height();
        float anchorX, anchorY;
        switch (mCurrentTouchCornerIndex) {
            case 0: anchorX = mCropViewRect.right; anchorY = mCropViewRect.bottom; break;
            case 1: anchorX = mCropViewRect.left; anchorY = mCropViewRect.bottom; break;
            case 2: anchorX = mCropViewRect.left; anchorY = mCropViewRect.top; break;
            default: anchorX = mCropViewRect.right; anchorY = mCropViewRect.top; break;
        }
        float w = Math.abs(touchX - anchorX);
        float h = Math.abs(touchY - anchorY);
        // The larger of the two pulls decides the size.
        if (w / ratio > h) {
            h = w / ratio;
        } else {
            w = h * ratio;
        }
        float maxW = (touchX < anchorX) ? anchorX - getPaddingLeft() : getWidth() - getPaddingRight() - anchorX;
        float maxH = (touchY < anchorY) ? anchorY - getPaddingTop() : getHeight() - getPaddingBottom() - anchorY;
        if (w > maxW) { w = maxW; h = w / ratio; }
        if (h > maxH) { h = maxH; w = h * ratio; }
        if (w < mCropRectMinSize || h < mCropRectMinSize) {
            return;
        }
        float left = (mCurrentTouchCornerIndex == 0 || mCurrentTouchCornerIndex == 3) ? anchorX - w : anchorX;
        float top = (mCurrentTouchCornerIndex == 0 || mCurrentTouchCornerIndex == 1) ? anchorY - h : anchorY;
        mTempRect.set(left, top, left + w, top + h);
        mCropViewRect.set(mTempRect);
        postInvalidate();
    }

    /**
     * Only the four corners within the touch threshold can be grabbed here. In freestyle mode,
     * uCrop's OverlayView also returns a fifth index for a touch inside the rectangle, which lets
     * the whole frame be dragged; this stub never does.
     */
    private int getCurrentTouchIndex(float touchX, float touchY) {
        float[] corners = {mCropViewRect.left, mCropViewRect.top, mCropViewRect.right, mCropViewRect.top,
                mCropViewRect.right, mCropViewRect.bottom, mCropViewRect.left, mCropViewRect.bottom};
        int closestPointIndex = -1;
        double closestPointDistance = mTouchPointThreshold;
        for (int i = 0; i < 8; i += 2) {
            double distanceToCorner = Math.sqrt(Math.pow(touchX - corners[i], 2) + Math.pow(touchY - corners[i + 1], 2));
            if (distanceToCorner < closestPointDistance) {
                closestPointDistance = distanceToCorner;
                closestPointIndex = i / 2;
            }
        }
        return closestPointIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDimmedLayer(canvas);
        drawCropGrid(canvas);
        drawHeadChinGuide(canvas);
    }

    protected void drawDimmedLayer(Canvas canvas) {
        canvas.save();
        // When the circle layer is on, uCrop's OverlayView also strokes the circle's outline with
        // the dimmed stroke paint. This stub only clips and fills, so that paint is configured in
        // the constructor but never drawn.
        if (mCircleDimmedLayer) {
            mCircularPath.reset();
            mCircularPath.addCircle(mCropViewRect.centerX(), mCropViewRect.centerY(),
                    Math.min(mCropViewRect.width(), mCropViewRect.height()) / 2.f, Path.Direction.CW);
            canvas.clipPath(mCircularPath, Region.Op.DIFFERENCE);
        } else {
            canvas.clipRect(mCropViewRect, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(mDimmedColor);
        canvas.restore();
    }

    protected void drawCropGrid(Canvas canvas) {
        if (mShowCropGrid && mIsCropGrid) {
            for (int i = 0; i < mCropGridRowCount; i++) {
                float y = mCropViewRect.top + mCropViewRect.height() * (i + 1.0f) / (mCropGridRowCount + 1);
                canvas.drawLine(mCropViewRect.left, y, mCropViewRect.right, y, mCropGridPaint);
            }
            for (int i = 0; i < mCropGridColumnCount; i++) {
                float x = mCropViewRect.left + mCropViewRect.width() * (i + 1.0f) / (mCropGridColumnCount + 1);
                canvas.drawLine(x, mCropViewRect.top, x, mCropViewRect.bottom, mCropGridPaint);
            }
        }
        if (mShowCropFrame) {
            canvas.drawRect(mCropViewRect, mCropFramePaint);
        }
        if (mFreestyleCropEnabled) {
            float len = mTouchPointThreshold / 2f;
            RectF r = mCropViewRect;
            canvas.drawLine(r.left, r.top, r.left + len, r.top, mCropFrameCornersPaint);
            canvas.drawLine(r.left, r.top, r.left, r.top + len, mCropFrameCornersPaint);
            canvas.drawLine(r.right, r.top, r.right - len, r.top, mCropFrameCornersPaint);
            canvas.drawLine(r.right, r.top, r.right, r.top + len, mCropFrameCornersPaint);
            canvas.drawLine(r.right, r.bottom, r.right - len, r.bottom, mCropFrameCornersPaint);
            canvas.drawLine(r.right, r.bottom, r.right, r.bottom - len, mCropFrameCornersPaint);
            canvas.drawLine(r.left, r.bottom, r.left + len, r.bottom, mCropFrameCornersPaint);
            canvas.drawLine(r.left, r.bottom, r.left, r.bottom - len, mCropFrameCornersPaint);
        }
    }

    /**
     * The oval where the head should sit: its height is sizeCircle of the frame height, its width
     * three quarters of that, centred across and set a little above the middle, with the head
     * label over the top and the chin label under the bottom.
     */
    protected void drawHeadChinGuide(Canvas canvas) {
        if (!mIsSizeCircle || mCropViewRect.isEmpty()) {
            return;
        }
        float ovalH = mCropViewRect.height() * mSizeCircle;
        float ovalW = Math.min(ovalH * 0.75f, mCropViewRect.width() * 0.9f);
        float top = mCropViewRect.top + (mCropViewRect.height() - ovalH) * 0.4f;
        float left = mCropViewRect.centerX() - ovalW / 2f;
        mTempRect.set(left, top, left + ovalW, top + ovalH);
        canvas.drawOval(mTempRect, mGuidePaint);
        float textH = mGuideTextPaint.getTextSize();
        if (mHead != null) {
            canvas.drawText(mHead, mTempRect.centerX(), Math.max(mCropViewRect.top + textH, mTempRect.top - textH / 3f), mGuideTextPaint);
        }
        if (mChin != null) {
            canvas.drawText(mChin, mTempRect.centerX(), Math.min(mCropViewRect.bottom - textH / 3f, mTempRect.bottom + textH), mGuideTextPaint);
        }
    }
}
