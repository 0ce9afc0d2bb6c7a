/*
 * Extends the crop view with brush editing. Strokes are drawn in image coordinates onto a
 * transparent mask bitmap the size of the source, and after each stroke segment the shown bitmap
 * is rebuilt by cutting the mask's alpha out of a fresh copy of the source, or of the sharpened
 * bitmap when sharpness is above zero. setImageBitmap must run before brushing, since it creates
 * the source copy, the mask and the mask canvas that strokes write to. While a brush mode is
 * active, a MirrorView is added to the layout given to setupShaderView on finger down, gets a
 * magnified crop around the touch on each move, and is removed on finger up. Touch events also
 * feed optional pan, pinch and rotate detectors, and handleBeforeAndAfterImg swaps in comparison
 * bitmaps during a horizontal swipe.
 */
package com.yalantis.ucrop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import com.yalantis.ucrop.util.RotationGestureDetector;

import np.NPFog;

public class GestureEditImageView extends CropImageView {

    private static final int DOUBLE_TAP_ZOOM_DURATION = NPFog.d(8093412);
    /**
     * Horizontal travel, in view pixels from the finger-down point, that handleBeforeAndAfterImg
     * needs before it switches images; a move of exactly 50 changes nothing because the test is
     * strictly greater.
     */
    private static final float SWIPE_DISTANCE_THRESHOLD = 50f;
    private static final int MASK_OVERLAY_COLOR = NPFog.d(-8094164);

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private RotationGestureDetector mRotateDetector;
    /**
     * Pan, pinch and rotate all start disabled; onTouchEvent passes events to a detector only
     * while the matching setter has set its flag.
     */
    private boolean mIsRotateEnabled = false;
    private boolean mIsScaleEnabled = false;
    private boolean mIsGestureEnabled = false;
    /**
     * Serves as the root taken in getDoubleTapTargetScale, so it sets how many double taps span
     * the ratio of maximum to minimum scale.
     */
    private int mDoubleTapScaleSteps = 0;
    /**
     * Midpoint of the first two pointers in view coordinates, refreshed in onTouchEvent whenever
     * two or more pointers are down; the scale and rotate listeners use it as their pivot and as
     * the mirror position.
     */
    private float mMidPntX, mMidPntY;

    /**
     * bmpSourceImg is the mutable base image from setImageBitmap, bmpMaskLayer is a bitmap of the
     * same size whose alpha marks erased pixels, and bmpEditedImg is the shown result that
     * getModifyImgBmp returns.
     */
    private Bitmap bmpSourceImg, bmpMaskLayer, bmpEditedImg;
    private Bitmap bmpSourceImgNoFilter;
    private Canvas maskLayerCanvas, editingCanvas;

    private Paint eraserPaint, restorationPaint, maskLayerPaint;
    /**
     * Public flags read on every touch; the two setters below keep exactly one of them true, but
     * direct writes to these fields bypass that.
     */
    public boolean isEraserActive = false;
    public boolean isRestorationActive = false;

    // Broom tracking variables
    private float brushIndicatorX, brushIndicatorY;

    /**
     * Brush width in image pixels, since strokes are drawn after touches are mapped into image
     * coordinates; the on-screen indicator uses a quarter of it as its radius and the mirror
     * circle uses half.
     */
    private float broomSize = 50f;
    private boolean isBrushIndicatorVisible = false;
    private Paint broomIndicatorPaint;

    // Position tracking
    private Matrix previewTransformMatrix;
    /**
     * Which top corner the magnified preview sits in; modifyMirrorView changes it only for touches
     * near a side edge in the top band, and otherwise keeps the last side.
     */
    private boolean isPreviewOnLeft = true; // true: left, false: right

    public MirrorView mirrorView;
    RelativeLayout relativeLayout;

    Context ctx;


    /**
     * Bitmap shown as soon as a finger goes down in handleBeforeAndAfterImg.
     */
    Bitmap bmpPrevious;

    public GestureEditImageView(Context context) {
        super(context);
        initializeView(context);
    }

    public GestureEditImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureEditImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    /**
     * The context is cast to Activity to read display metrics, so building this view with any
     * other kind of context throws ClassCastException; screenWidth feeds the right-edge test in
     * modifyMirrorView.
     */
    private void setupMirrorView(Context context) {

        mirrorView = new MirrorView(context);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

    }

    private int screenWidth;

    /**
     * Supplies the parent that the mirror view is added to and removed from during brushing; until
     * this is called, the mirror is still refreshed on each move but never attached.
     */
    public void setupShaderView(RelativeLayout rl) {

        relativeLayout = rl;

        if (mirrorView == null) {
            setupMirrorView(ctx);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        mirrorView.setLayoutParams(params);
    }

    /**
     * Map a point from window coordinates to image coordinates
     */
    private float[] mapWindowPointToImgPoint(float windowX, float windowY) {
        // Uses windowToImgMatrix, so the result is current only after modifyMatrices. For example,
        // with an image matrix that scales by 2 and moves x by 100, window point (300, 100) maps
        // to image point (100, 50).
        float[] point = new float[]{windowX, windowY};
        windowToImgMatrix.mapPoints(point);
        return point;
    }

    /**
     * Runs from both constructors; the paints are built before the mirror view, and
     * setupMirrorView needs an Activity context.
     */
    public void initializeView(Context context) {
        ctx = context;
        setupGestureListeners();
        setupEraserPaint();
        setupRestorationPaint();
        setupMaskPaint();
        setupBroomIndicatorPaint();
        setupMirrorView(context);

        // Initialize transform matrix for position calculations
        previewTransformMatrix = new Matrix();
    }

    /**
     * With fill style, the stroke width set here has no effect on the indicator circle, whose size
     * comes from broomSize at draw time.
     */
    private void setupBroomIndicatorPaint() {
        broomIndicatorPaint = new Paint();
        broomIndicatorPaint.setAntiAlias(true);
        broomIndicatorPaint.setColor(Color.RED);
        broomIndicatorPaint.setStyle(Paint.Style.FILL);
        broomIndicatorPaint.setStrokeWidth(broomSize);
    }

    private void setupGestureListeners() {
        // A fresh set of detectors replaces any earlier one, so calling this again drops any
        // gesture state in progress.
        mGestureDetector = new GestureDetector(getContext(), new GestureListener(), null, true);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        mRotateDetector = new RotationGestureDetector(new RotateListener());
    }

    private void setupEraserPaint() {
        // CLEAR writes fully transparent pixels whatever the paint colour. On the mask canvas this
        // removes mask coverage, so restoration strokes bring source pixels back on the next
        // rebuild.
        eraserPaint = new Paint();
        eraserPaint.setAntiAlias(true);
        eraserPaint.setColor(Color.TRANSPARENT);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setStrokeWidth(broomSize);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private void setupRestorationPaint() {
        restorationPaint = new Paint();
        restorationPaint.setAntiAlias(true);
        restorationPaint.setStyle(Paint.Style.STROKE);
        restorationPaint.setStrokeJoin(Paint.Join.ROUND);
        restorationPaint.setStrokeCap(Paint.Cap.ROUND);
        restorationPaint.setStrokeWidth(broomSize);
        restorationPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    private void setupMaskPaint() {
        // Opaque stroke for the mask. Only its alpha matters, because the rebuild uses DST_OUT,
        // which removes image pixels in proportion to mask alpha.
        maskLayerPaint = new Paint();
        maskLayerPaint.setAntiAlias(true);
        maskLayerPaint.setStyle(Paint.Style.STROKE);
        maskLayerPaint.setStrokeJoin(Paint.Join.ROUND);
        maskLayerPaint.setStrokeCap(Paint.Cap.ROUND);
        maskLayerPaint.setStrokeWidth(broomSize);
        maskLayerPaint.setColor(Color.RED);
    }

    @Override
    public void init() {
        super.init();
        // Rebuilds the detectors each time the base class runs init, so their listeners stay bound
        // to this view.
        setupGestureListeners();
    }

    /**
     * Multiplies the current scale by the steps-th root of maximum over minimum scale. For
     * example, minimum 1, maximum 8 and 3 steps give a factor of 2, so a current scale of 2
     * targets 4.
     */
    public float getDoubleTapTargetScale() {
        return getCurrentScale() * (float) Math.pow(getMaxScale() / getMinScale(), 1.0f / mDoubleTapScaleSteps);
    }

    public int getDoubleTapScaleSteps() {
        return mDoubleTapScaleSteps;
    }

    public boolean isGestureEnabled() {
        return mIsGestureEnabled;
    }

    public boolean isRotateEnabled() {
        return mIsRotateEnabled;
    }

    public boolean isScaleEnabled() {
        return mIsScaleEnabled;
    }

    /**
     * The indicator is drawn after the image so it sits on top; its radius is in view pixels, so
     * broomSize 50 gives 12.5 at any zoom.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw brush indicator when eraser is active and visible
        if (isBrushIndicatorVisible) {
            float radius = broomSize / 4f;
            canvas.drawCircle(brushIndicatorX, brushIndicatorY, radius, broomIndicatorPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout can change the image matrix, so both cached matrices are refreshed here.
        modifyMatrices();
    }

    /**
     * Cached image-to-view transform and its inverse; brushing and the mirror preview read these
     * rather than the live image matrix.
     */
    private Matrix imgToWindowMatrix = new Matrix();
    private Matrix windowToImgMatrix = new Matrix();

    /**
     * Resetting first matters because Matrix.invert leaves its target untouched when the matrix is
     * singular, so windowToImgMatrix then becomes identity instead of keeping a stale inverse.
     */
    private void modifyMatrices() {
        imgToWindowMatrix.set(getImageMatrix());
        windowToImgMatrix.reset();
        imgToWindowMatrix.invert(windowToImgMatrix);
    }

    private float swipeStartX;
    /**
     * True while a comparison bitmap is shown instead of bmpEditedImg.
     */
    private boolean isVisibleOriginalImg = false;

    /*
     * Method to detect swipe and show the corresponding image
     */
    public void handleBeforeAndAfterImg(MotionEvent event) {
        // Trace: finger down shows bmpPrevious and sets the flag. Moving more than 50 px left of
        // the start then shows bmpEditedImg and clears the flag. Only after that can moving more
        // than 50 px right of the start show the unfiltered bitmap. Lifting or cancelling returns
        // to the edited image while a comparison one is up.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                swipeStartX = event.getX();
                if (!isVisibleOriginalImg) {
                    isVisibleOriginalImg = true;
                    if (bmpPrevious != null) {
                        super.setImageBitmap(bmpPrevious);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (Math.abs(event.getX() - swipeStartX) > SWIPE_DISTANCE_THRESHOLD) {
                    if (event.getX() > swipeStartX && !isVisibleOriginalImg) {
                        isVisibleOriginalImg = true;
                        if (bmpSourceImgNoFilter != null) {
                            super.setImageBitmap(bmpSourceImgNoFilter);
                        }
                    } else if (event.getX() < swipeStartX && isVisibleOriginalImg) {
                        isVisibleOriginalImg = false;
                        if (bmpEditedImg != null) {
                            super.setImageBitmap(bmpEditedImg);
                        }
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (isVisibleOriginalImg) {
                    isVisibleOriginalImg = false;
                    if (bmpEditedImg != null) {
                        super.setImageBitmap(bmpEditedImg);
                    }
                }
                break;
            }
        }
    }

    /*
     * Set the nofilter and the previous editable bitmap for displaying side by side
     */
    public void setNoFilterImgBmp(Bitmap noFilterBmp) {
        // Stores the reference only; this bitmap is shown during a rightward swipe and is the base
        // that getModifyNoFilterImgBmp masks.
        bmpSourceImgNoFilter = noFilterBmp;
    }

    public void setPreviousImgBmp(Bitmap previousImg) {
        bmpPrevious = previousImg;
    }

    /**
     * Update mask canvas to show erased areas as transparent
     */
    private void applyMaskSourceImgBmp() {

        // When sharpness is above zero and a sharpened bitmap exists, strokes cut into that bitmap
        // rather than the plain source.
        Bitmap sourceForEditing = (mSharpness > 0 && mSharpnessBitmap != null) ? mSharpnessBitmap : bmpSourceImg;
        if (sourceForEditing == null) return;

        // Each call copies the whole source again and applies the whole mask, so earlier strokes
        // persist only through the mask, and erasing then restoring a spot brings back its
        // original pixels.
        bmpEditedImg = sourceForEditing.copy(Bitmap.Config.ARGB_8888, true);
        editingCanvas = new Canvas(bmpEditedImg);

        Paint clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // DST_OUT scales each image pixel's alpha by one minus the mask's alpha. An opaque mask
        // pixel makes the image pixel transparent, and a half-transparent antialiased edge keeps
        // half its alpha. The mask must already exist, which setImageBitmap ensures.
        editingCanvas.drawBitmap(bmpMaskLayer, 0, 0, clearPaint);

        // Display with mask applied
        super.setImageBitmap(bmpEditedImg);
    }

    /**
     * Get output bitmap with erased areas transparent
     */
    public Bitmap getModifyImgBmp() {
        // Returns the field itself, not a copy; before any stroke it is the source bitmap from
        // setImageBitmap.
        if (bmpEditedImg != null) return bmpEditedImg;
        else return bmpSourceImg;
    }

    /**
     * Applies the same mask to a copy of the unfiltered bitmap and returns null when none was set.
     * The mask is drawn at the origin without scaling, so its pixels line up only when both
     * bitmaps share the source's size. editingCanvas is repointed to the copy.
     */
    public Bitmap getModifyNoFilterImgBmp() {
        if (bmpSourceImgNoFilter == null) {
            return null;
        }

        Bitmap result = bmpSourceImgNoFilter.copy(Bitmap.Config.ARGB_8888, true);

        editingCanvas = new Canvas(result);

        Paint clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        editingCanvas.drawBitmap(bmpMaskLayer, 0, 0, clearPaint);

        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Gestures in earlier events may have changed the image matrix, so the cached transforms
        // are refreshed before any point mapping.
        modifyMatrices();

        // Handle eraser touch
        float event_x = event.getX();
        float event_y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // The mirror is attached once per finger down and removed on up or cancel, so it
                // shows only while the finger is on the view.
                if (isEraserActive || isRestorationActive) {
                    isBrushIndicatorVisible = true;

                    // Show mirror view at touch position
                    modifyMirrorView(event_x, event_y);

                    // Show mirror view
                    if (relativeLayout != null && mirrorView != null) {
                        relativeLayout.addView(mirrorView);
                    }
                }
                brushIndicatorX = event_x;
                brushIndicatorY = event_y;
                // Seeding the previous point with the down position makes the first move draw a
                // segment from where the finger landed.
                previousTouchX = event_x;
                previousTouchY = event_y;
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:

                // Update brush indicator position
                brushIndicatorX = event_x;
                brushIndicatorY = event_y;

                if (isEraserActive || isRestorationActive) {
                    // Both ends are mapped into image coordinates, so broomSize is measured in
                    // image pixels and the stroke looks wider on screen when zoomed in; for
                    // example, at scale 2 a width of 50 covers 100 screen pixels.
                    float[] currentMaskImgPoint = mapWindowPointToImgPoint(event_x, event_y);
                    float[] previousMaskImgPoint = mapWindowPointToImgPoint(previousTouchX, previousTouchY);

                    // Draw on mask layer instead of image
                    if (isEraserActive) {
                        // Eraser mode paints opaque mask coverage, which the rebuild turns into
                        // transparency in the edited image.
                        maskLayerCanvas.drawLine(
                                previousMaskImgPoint[0], previousMaskImgPoint[1],
                                currentMaskImgPoint[0], currentMaskImgPoint[1],
                                maskLayerPaint
                        );
                    } else if (isRestorationActive) {
                        // Restoration mode clears mask coverage along the segment, so those pixels
                        // come back from the source.
                        maskLayerCanvas.drawLine(
                                previousMaskImgPoint[0], previousMaskImgPoint[1],
                                currentMaskImgPoint[0], currentMaskImgPoint[1],
                                eraserPaint
                        );
                    }
                    // The edited bitmap is rebuilt before the mirror reads it, so the preview
                    // includes the segment just drawn.
                    applyMaskSourceImgBmp();
                    modifyMirrorView(event_x, event_y);
                }
                previousTouchX = event_x;
                previousTouchY = event_y;
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // Hide mirror view
                isBrushIndicatorVisible = false;
                if (relativeLayout != null && mirrorView != null) {
                    relativeLayout.removeView(mirrorView);
                }

                invalidate();
                break;
        }

        // Masking strips the pointer index bits, so only a first-finger down stops running
        // animations.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            cancelAllAnimations();
        }

        // Averages the first two pointers only; a third or later pointer is ignored.
        if (event.getPointerCount() > 1) {
            mMidPntX = (event.getX(0) + event.getX(1)) / 2;
            mMidPntY = (event.getY(0) + event.getY(1)) / 2;
        }

        // Detectors see every event even while brushing, so with gestures enabled a one-finger
        // brush move also pans the image through onScroll.
        if (mIsGestureEnabled) {
            mGestureDetector.onTouchEvent(event);
        }

        if (mIsScaleEnabled) {
            mScaleDetector.onTouchEvent(event);
        }

        if (mIsRotateEnabled) {
            mRotateDetector.onTouchEvent(event);
        }

        // Snap the image back into the crop bounds when touch ends
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            setImageToWrapCropBounds();
        }
        return true;
    }

    /**
     * Called when the brush moves.
     * Updates only the fixed-size mirror preview bitmap and triggers the custom View.
     */
    private void modifyMirrorView(float touchX, float touchY) {

        // Determine preferred side based on screen touch position
        if (touchY < MirrorView.convertDpToPixels(getContext(), 300)) {
            // The side changes only for touches within 300 dp of the top. Within 180 dp of the
            // left edge puts the preview on the right, and within 180 dp of the right edge puts it
            // on the left. For example, at density 2 a touch at (100, 200) px is under 600 and
            // 360, so the preview moves right. On screens narrower than 360 dp both tests can
            // pass, and the right-edge test runs last and wins.
            if (touchX < MirrorView.convertDpToPixels(getContext(), 180)) {
                isPreviewOnLeft = false;
            }
            if (touchX > (screenWidth - MirrorView.convertDpToPixels(getContext(), 180))) {
                isPreviewOnLeft = true;
            }
        }

        // ================================
        // 1. Convert touch position to image coordinates
        // ================================
        float[] imgPoint = mapWindowPointToImgPoint(touchX, touchY);

        float imgX = imgPoint[0];
        float imgY = imgPoint[1];

        // ================================
        // 2. Create fixed-size preview bitmap
        // ================================
        int previewSize = MirrorView.PREVIEW_DIMENSION;

        // A new square bitmap of MirrorView.PREVIEW_DIMENSION is allocated on every call, and this
        // runs on each brush move and each gesture callback.
        Bitmap previewBitmap =
                Bitmap.createBitmap(previewSize, previewSize, Bitmap.Config.ARGB_8888);

        Canvas previewCanvas = new Canvas(previewBitmap);

        // ================================
        // 3. Build preview transform matrix
        //    (Keep existing scale/pan, add centering offset + 2x zoom)
        // ================================

        Matrix previewMatrix = new Matrix(imgToWindowMatrix);

        // Extract current scale from existing matrix
        float[] matrixValues = new float[9];
        previewMatrix.getValues(matrixValues);
        float currentScale = matrixValues[Matrix.MSCALE_X];

        float pointX = imgX;
        float pointY = imgY;

        // Add centering offset
        float centerOffset = previewSize / 2f;

        // The matrix starts as the current image-to-view transform, so the preview keeps the
        // on-screen zoom, pan and rotation. Mapping the image point back through it gives the
        // touch's view position.
        float[] windowPoint = new float[]{pointX, pointY};
        previewMatrix.mapPoints(windowPoint);
        // This shift moves the touch to the preview centre; for example, with a 200-pixel preview,
        // a touch at (500, 800) is shifted by (-400, -700) to land at (100, 100). The 2x scale
        // about the centre that follows keeps it there, so the bitmap shows a region half the
        // preview's width around the touch. bmpEditedImg must be non-null for the draw, which
        // setImageBitmap ensures.
        previewMatrix.postTranslate(
                -windowPoint[0] + centerOffset,
                -windowPoint[1] + centerOffset
        );

        // Apply 2x zoom (centered)
        previewMatrix.postScale(
                2f,
                2f,
                previewSize / 2f,
                previewSize / 2f
        );

        // ================================
        // 4. Draw cropped area to bitmap
        // ================================
        previewCanvas.drawBitmap(bmpEditedImg, previewMatrix, null);

        // ================================
        // 5. Draw brush indicator circle at center
        // ================================
        Paint circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.RED);

        float cx = previewSize / 2f;
        float cy = previewSize / 2f;

        // Keep circle size unchanged (do not affect brush size)
        float radius = broomSize / 2f;

        // No stroke width is set, so the circle draws as a hairline of radius broomSize / 2 in
        // preview pixels. The shader call below gets (int) broomSize / 2, where the cast binds
        // before the division, so 51.7 passes 25.
        previewCanvas.drawCircle(cx, cy, radius, circlePaint);

        // ================================
        // 6. Pass bitmap to MirrorView for shader rendering
        // ================================
        mirrorView.updatePreviewShader(
                previewBitmap,
                (int) broomSize / 2,
                true,
                isPreviewOnLeft
        );

        // ================================
        // 7. Update mirror view position
        // ================================
        modifyMirrorViewLayoutPos();
    }

    /*
     * Method to manage the layout of the mirror view
     */
    private void modifyMirrorViewLayoutPos() {
        // The preview is pinned to the top and to the left or right according to isPreviewOnLeft.
        // The opposite rule is removed each time so the two never coexist, and setLayoutParams
        // makes the parent lay out again with the new rules.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mirrorView.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
        }

        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        if (isPreviewOnLeft) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }

        mirrorView.setLayoutParams(params);
    }

    /**
     * Turning one mode on turns the other off, and passing false switches to the other mode;
     * neither setter turns both off.
     */
    public void setEraserActive(boolean eraserActive) {
        isEraserActive = eraserActive;
        isRestorationActive = !eraserActive;
    }

    public void setRestorationActive(boolean restorationActive) {
        isRestorationActive = restorationActive;
        isEraserActive = !restorationActive;
    }

    /**
     * The indicator paint is not updated here because the indicator and mirror circle sizes are
     * computed from broomSize when drawn.
     */
    public void setBroomSize(float size) {
        broomSize = size;

        eraserPaint.setStrokeWidth(broomSize);
        restorationPaint.setStrokeWidth(broomSize);
        maskLayerPaint.setStrokeWidth(broomSize);
    }

    /**
     * Starts a fresh empty mask, then replaces the edited bitmap with a new copy of the source, or
     * of the sharpened bitmap when sharpness is above zero, which discards every stroke.
     */
    public void resetImgErase() {
        resetMaskSourceImgBmp();
        Bitmap sourceForReset = (mSharpness > 0 && mSharpnessBitmap != null) ? mSharpnessBitmap : bmpSourceImg;

        if (sourceForReset != null) {
            bmpEditedImg = sourceForReset.copy(Bitmap.Config.ARGB_8888, true);
            editingCanvas = new Canvas(bmpEditedImg);
            super.setImageBitmap(bmpEditedImg);
        }
        invalidate();
    }

    /**
     * The new mask is fully transparent and matches the source's size; with no source, the old
     * mask and its canvas remain.
     */
    private void resetMaskSourceImgBmp() {
        if (bmpSourceImg != null) {
            bmpMaskLayer = Bitmap.createBitmap(
                    bmpSourceImg.getWidth(),
                    bmpSourceImg.getHeight(),
                    Bitmap.Config.ARGB_8888);

            maskLayerCanvas = new Canvas(bmpMaskLayer);
        }
    }

    public void setDoubleTapScaleSteps(int steps) {
        mDoubleTapScaleSteps = steps;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        mIsGestureEnabled = gestureEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        mIsRotateEnabled = rotateEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mIsScaleEnabled = scaleEnabled;
    }

    /**
     * mSkipSharpnessUpdate separates the two kinds of call. External calls reset the source, mask
     * and matrices and resync the sharpness input. Internal sharpness refreshes replace only the
     * shown bitmap, so the base image and mask survive. A null bitmap is passed to the base class
     * first, and the exception from isMutable is then caught, leaving the fields unchanged.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        try {
            if (!mSkipSharpnessUpdate) {

                this.bmpSourceImg = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
                this.bmpEditedImg = this.bmpSourceImg;

                // Decoders and Glide hand over immutable bitmaps, which a Canvas cannot wrap.
                editingCanvas = new Canvas(this.bmpSourceImg.isMutable() ? this.bmpSourceImg : this.bmpSourceImg.copy(Bitmap.Config.ARGB_8888, true));
                resetMaskSourceImgBmp();
                modifyMatrices();

                Log.d("TAG_GestureEditImageView", "setImageBitmap: External call detected. Syncing RenderScript input...");
                updateSharpnessInput(this.bmpSourceImg);

            } else {
                // Sharpness loop detected! Do NOT destroy bmpSourceImg.
                Log.d("TAG_GestureEditImageView", "setImageBitmap: Internal sharpness loop prevented. Keeping base image intact.");
                this.bmpEditedImg = bitmap;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last touch in view coordinates, used as the start of the next stroke segment.
     */
    private float previousTouchX, previousTouchY;

    /**
     * Each callback changes the image matrix and then refreshes the mirror preview, which reads
     * the transforms cached at the start of the current touch event.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {}

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Zooms to the next step around the tap point over 200 ms.
            zoomImageToPosition(getDoubleTapTargetScale(), event.getX(), event.getY(), 200L);
            // Reset preview transform for double tap
            previewTransformMatrix.reset();

            // Show mirror view at double tap position
            modifyMirrorView(event.getX(), event.getY());

            return super.onDoubleTap(event);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scroll distance is the previous position minus the current one, so negating it moves
            // the image with the finger; for example, a 10 px move right gives distanceX -10 and a
            // +10 translation.
            postTranslate(-distanceX, -distanceY);

            // Update preview transform for scroll
            previewTransformMatrix.postTranslate(-distanceX, -distanceY);

            // Show mirror view at scroll position
            modifyMirrorView(e2.getX(), e2.getY());

            return true;
        }
    }

    /**
     * Scales about the two-finger midpoint from onTouchEvent rather than the detector's own focus
     * point.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private ScaleListener() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            postScale(detector.getScaleFactor(), mMidPntX, mMidPntY);

            // Update preview transform for scaling
            float scaleFactor = detector.getScaleFactor();
            previewTransformMatrix.postScale(scaleFactor, scaleFactor, mMidPntX, mMidPntY);

            // Show mirror view at scale position
            modifyMirrorView(mMidPntX, mMidPntY);

            return true;
        }
    }

    /**
     * Rotates by the detector's angle about the same two-finger midpoint.
     */
    public class RotateListener extends RotationGestureDetector.SimpleOnRotationGestureListener {
        private RotateListener() {}

        @Override
        public boolean onRotation(RotationGestureDetector rotationDetector) {
            postRotate(rotationDetector.getAngle(), mMidPntX, mMidPntY);

            // Update preview transform for rotation
            previewTransformMatrix.postRotate(rotationDetector.getAngle(), mMidPntX, mMidPntY);

            // Show mirror view at rotation position
            modifyMirrorView(mMidPntX, mMidPntY);

            return true;
        }
    }

    /**
     * Recycles the mask, and the edited bitmap unless it is the source itself; the source,
     * unfiltered and previous bitmaps are only dropped. The paints become null, so setBroomSize
     * after this throws NullPointerException.
     */
    public void cleanup() {
        if (bmpMaskLayer != null && !bmpMaskLayer.isRecycled()) {
            bmpMaskLayer.recycle();
            bmpMaskLayer = null;
        }

        if (bmpEditedImg != null && !bmpEditedImg.isRecycled()) {
            if (bmpEditedImg != bmpSourceImg) {
                bmpEditedImg.recycle();
            }
        }

        bmpEditedImg = null;
        bmpSourceImg = null;
        bmpSourceImgNoFilter = null;
        bmpPrevious = null;
        editingCanvas = null;
        maskLayerCanvas = null;
        eraserPaint = null;
        restorationPaint = null;
        maskLayerPaint = null;
        broomIndicatorPaint = null;
    }
}
