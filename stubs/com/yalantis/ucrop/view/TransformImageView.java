package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.InputStream;

/**
 * Stand-in for the uCrop fork's TransformImageView (uCrop is not served). An ImageView whose image
 * is placed by a matrix (translate, scale, rotate, horizontal flip), with the fork's tone filters:
 * brightness, contrast, saturation, highlight and shadow are applied as one colour matrix, and
 * sharpness as a 3x3 sharpening pass over the input bitmap.
 */
public class TransformImageView extends AppCompatImageView {
    private static final String TAG = "TransformImageView";

    private static final int RECT_CORNER_POINTS_COORDS = 8;
    private static final int RECT_CENTER_POINT_COORDS = 2;
    private static final int MATRIX_VALUES_COUNT = 9;

    protected final float[] mCurrentImageCorners = new float[RECT_CORNER_POINTS_COORDS];
    protected final float[] mCurrentImageCenter = new float[RECT_CENTER_POINT_COORDS];
    private final float[] mMatrixValues = new float[MATRIX_VALUES_COUNT];

    protected Matrix mCurrentImageMatrix = new Matrix();
    protected int mThisWidth, mThisHeight;

    protected TransformImageListener mTransformImageListener;

    private float[] mInitialImageCorners;
    private float[] mInitialImageCenter;

    protected boolean mBitmapDecoded = false;
    protected boolean mBitmapLaidOut = false;

    private int mMaxBitmapSize = 0;
    private Uri mImageInputUri, mImageOutputUri;

    /** True while the image is mirrored left-right by postFlip. */
    protected boolean mFlipHorizontally = false;
    /** Matrix values and flip to apply, in place of the initial fit, once the image is laid out. */
    protected float[] mRestoreMatrixValues;
    protected boolean mRestoreFlip;

    // Tone filters, in percent (-100..100); sharpness 0..10.
    protected float mBrightness, mContrast, mSaturation, mHighlight, mShadow;
    protected float mSharpness;
    /** Unsharpened base for the sharpness filter, and its sharpened result (null when off). */
    protected Bitmap mSharpnessInput;
    protected Bitmap mSharpnessBitmap;
    /** Set while this class displays its own sharpened bitmap, so subclasses keep their base. */
    protected boolean mSkipSharpnessUpdate = false;

    private int mLastDrawableWidth = -1, mLastDrawableHeight = -1;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);

        void onBrightness(float currentValue);

        void onContrast(float currentValue);

        void onSaturation(float currentValue);

        void onSharpness(float currentValue);

        void onHighlight(float currentValue);

        void onShadow(float currentValue);
    }

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        mTransformImageListener = transformImageListener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
        } else {
            Log.w(TAG, "Invalid ScaleType. Only ScaleType.MATRIX can be used");
        }
    }

    public void setMaxBitmapSize(int maxBitmapSize) {
        mMaxBitmapSize = maxBitmapSize;
    }

    public int getMaxBitmapSize() {
        // The default size is the screen diagonal, raised to at least 1024. uCrop works it out
        // from the screen diagonal too, but also caps it by the GPU's largest texture size; this
        // stub applies no such cap.
        if (mMaxBitmapSize <= 0) {
            int w = getResources().getDisplayMetrics().widthPixels;
            int h = getResources().getDisplayMetrics().heightPixels;
            mMaxBitmapSize = Math.max(1024, (int) Math.sqrt(w * w + h * h));
        }
        return mMaxBitmapSize;
    }

    public Uri getImageInputUri() {
        return mImageInputUri;
    }

    public Uri getImageOutputUri() {
        return mImageOutputUri;
    }

    /**
     * Decodes the input (a content/file URI, or a bare file path as the camera flow passes it),
     * sampled down to the max bitmap size, and shows it. The listener hears onLoadComplete after
     * layout, or onLoadFailure.
     */
    public void setImageUri(@NonNull Uri imageUri, Uri outputUri, boolean isFromCamera) throws Exception {
        mImageInputUri = imageUri;
        mImageOutputUri = outputUri;
        Bitmap bitmap;
        try {
            bitmap = decodeSampled(imageUri);
        } catch (Exception e) {
            Log.e(TAG, "onFailure: setImageUri", e);
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadFailure(e);
            }
            return;
        }
        if (bitmap == null) {
            Exception e = new IllegalArgumentException("Bitmap could not be decoded from the Uri: [" + imageUri + "]");
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadFailure(e);
            }
            return;
        }
        mBitmapDecoded = true;
        setImageBitmap(bitmap);
    }

    private InputStream open(Uri uri) throws Exception {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return new java.io.FileInputStream(new File(uri.getPath()));
        }
        return getContext().getContentResolver().openInputStream(uri);
    }

    private Bitmap decodeSampled(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int maxSize = getMaxBitmapSize();
        int sample = 1;
        while (options.outWidth / sample > maxSize || options.outHeight / sample > maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream in = open(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A picture of a new size must be fitted again; a same-size replacement (a filtered or
        // erased version of the current image) keeps the current placement.
        int w = drawable == null ? -1 : drawable.getIntrinsicWidth();
        int h = drawable == null ? -1 : drawable.getIntrinsicHeight();
        if (drawable != null && (w != mLastDrawableWidth || h != mLastDrawableHeight)) {
            mBitmapDecoded = true;
            mBitmapLaidOut = false;
            requestLayout();
            if (isLaidOut()) {
                layoutImage();
            }
        }
        mLastDrawableWidth = w;
        mLastDrawableHeight = h;
    }

    public float getCurrentScale() {
        return getMatrixScale(mCurrentImageMatrix);
    }

    public float getMatrixScale(@NonNull Matrix matrix) {
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }

    public float getCurrentAngle() {
        return getMatrixAngle(mCurrentImageMatrix);
    }

    public float getMatrixAngle(@NonNull Matrix matrix) {
        Matrix m = matrix;
        if (mFlipHorizontally) {
            // Undo the mirror so the angle reads as a rotation.
            m = new Matrix(matrix);
            m.preScale(-1, 1);
        }
        return (float) -(Math.atan2(getMatrixValue(m, Matrix.MSKEW_X),
                getMatrixValue(m, Matrix.MSCALE_X)) * (180 / Math.PI));
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        mCurrentImageMatrix.set(matrix);
        updateCurrentImagePoints();
    }

    /** The 9 values of the current image matrix. */
    public float[] getMatrixValues() {
        float[] values = new float[MATRIX_VALUES_COUNT];
        mCurrentImageMatrix.getValues(values);
        return values;
    }

    public boolean isFlipHorizontally() {
        return mFlipHorizontally;
    }

    /** Keeps a saved matrix and flip, applied instead of the initial fit once laid out. */
    public void setRestoreState(float[] matrixValues, boolean flip) {
        mRestoreMatrixValues = matrixValues;
        mRestoreFlip = flip;
        if (mBitmapLaidOut) {
            applyRestoreState();
        }
    }

    protected boolean applyRestoreState() {
        if (mRestoreMatrixValues == null || mRestoreMatrixValues.length < MATRIX_VALUES_COUNT) {
            return false;
        }
        Matrix m = new Matrix();
        m.setValues(mRestoreMatrixValues);
        mFlipHorizontally = mRestoreFlip;
        mRestoreMatrixValues = null;
        setImageMatrix(m);
        return true;
    }

    /** Mirrors the image left-right about its current centre. */
    public void postFlip() {
        mCurrentImageMatrix.postScale(-1, 1, mCurrentImageCenter[0], mCurrentImageCenter[1]);
        mFlipHorizontally = !mFlipHorizontally;
        setImageMatrix(mCurrentImageMatrix);
    }

    public Bitmap getViewBitmap() {
        Drawable drawable = getDrawable();
        if (drawable instanceof android.graphics.drawable.BitmapDrawable) {
            return ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            mCurrentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(mCurrentImageMatrix);
        }
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) {
                mTransformImageListener.onScale(getMatrixScale(mCurrentImageMatrix));
            }
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            mCurrentImageMatrix.postRotate(deltaAngle, px, py);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) {
                mTransformImageListener.onRotate(getMatrixAngle(mCurrentImageMatrix));
            }
        }
    }

    // ---- tone filters ----

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    public float getCurrentBrightness() {
        return mBrightness;
    }

    public float getCurrentContrast() {
        return mContrast;
    }

    public float getCurrentSaturation() {
        return mSaturation;
    }

    public float getCurrentHighlight() {
        return mHighlight;
    }

    public float getCurrentShadow() {
        return mShadow;
    }

    public float getCurrentSharpness() {
        return mSharpness;
    }

    public void postBrightness(float delta) {
        mBrightness = clamp(mBrightness + delta, -100, 100);
        applyColorFilter();
        if (mTransformImageListener != null) mTransformImageListener.onBrightness(mBrightness);
    }

    public void postContrast(float delta) {
        mContrast = clamp(mContrast + delta, -100, 100);
        applyColorFilter();
        if (mTransformImageListener != null) mTransformImageListener.onContrast(mContrast);
    }

    public void postSaturation(float delta) {
        mSaturation = clamp(mSaturation + delta, -100, 100);
        applyColorFilter();
        if (mTransformImageListener != null) mTransformImageListener.onSaturation(mSaturation);
    }

    public void postHighlight(float delta) {
        mHighlight = clamp(mHighlight + delta, -100, 100);
        applyColorFilter();
        if (mTransformImageListener != null) mTransformImageListener.onHighlight(mHighlight);
    }

    public void postShadow(float delta) {
        mShadow = clamp(mShadow + delta, -100, 100);
        applyColorFilter();
        if (mTransformImageListener != null) mTransformImageListener.onShadow(mShadow);
    }

    public void postSharpness(float delta) {
        mSharpness = clamp(mSharpness + delta, 0, 10);
        reapplyCurrentSharpness();
        if (mTransformImageListener != null) mTransformImageListener.onSharpness(mSharpness);
    }

    /** Sets the unsharpened base for the sharpness filter; the old sharpened result is dropped. */
    public void updateSharpnessInput(Bitmap input) {
        mSharpnessInput = input;
        mSharpnessBitmap = null;
    }

    /** Rebuilds the sharpened bitmap from the current input and shows it (or the input at 0). */
    public void reapplyCurrentSharpness() {
        if (mSharpnessInput == null || mSharpnessInput.isRecycled()) {
            return;
        }
        mSharpnessBitmap = mSharpness > 0 ? sharpen(mSharpnessInput, mSharpness / 10f) : null;
        mSkipSharpnessUpdate = true;
        try {
            setImageBitmap(mSharpnessBitmap != null ? mSharpnessBitmap : mSharpnessInput);
        } finally {
            mSkipSharpnessUpdate = false;
        }
    }

    /** 3x3 Laplacian sharpening; amount 0..1 is the weight of the edge term. */
    private static Bitmap sharpen(Bitmap src, float amount) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        float k = amount * 1.5f;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int c = in[i];
                int l = in[y * w + Math.max(0, x - 1)], r = in[y * w + Math.min(w - 1, x + 1)];
                int t = in[Math.max(0, y - 1) * w + x], b = in[Math.min(h - 1, y + 1) * w + x];
                int res = c & 0xFF000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int v = (c >> shift) & 255;
                    int sum = ((l >> shift) & 255) + ((r >> shift) & 255) + ((t >> shift) & 255) + ((b >> shift) & 255);
                    int nv = Math.round(v + k * (4 * v - sum));
                    res |= Math.max(0, Math.min(255, nv)) << shift;
                }
                out[i] = res;
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    /** Builds one colour matrix from the five tone values and sets it on the image. */
    protected void applyColorFilter() {
        if (mBrightness == 0 && mContrast == 0 && mSaturation == 0 && mHighlight == 0 && mShadow == 0) {
            clearColorFilter();
            return;
        }
        ColorMatrix cm = new ColorMatrix();
        ColorMatrix sat = new ColorMatrix();
        sat.setSaturation(1 + mSaturation / 100f);
        cm.postConcat(sat);
        float c = 1 + mContrast / 100f;
        float ct = 128 * (1 - c);
        cm.postConcat(new ColorMatrix(new float[]{
                c, 0, 0, 0, ct,
                0, c, 0, 0, ct,
                0, 0, c, 0, ct,
                0, 0, 0, 1, 0}));
        // Highlights scale the tones (most effect on light ones); shadows lift or sink the dark
        // end while white stays in place.
        float hs = 1 + mHighlight / 200f;
        float s = mShadow / 200f;
        float ss = 1 - s;
        float so = 255 * s;
        cm.postConcat(new ColorMatrix(new float[]{
                hs * ss, 0, 0, 0, so,
                0, hs * ss, 0, 0, so,
                0, 0, hs * ss, 0, so,
                0, 0, 0, 1, 0}));
        float b = mBrightness * 1.27f;
        cm.postConcat(new ColorMatrix(new float[]{
                1, 0, 0, 0, b,
                0, 1, 0, 0, b,
                0, 0, 1, 0, b,
                0, 0, 0, 1, 0}));
        setColorFilter(new ColorMatrixColorFilter(cm));
    }

    // ---- layout ----

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || (mBitmapDecoded && !mBitmapLaidOut)) {
            layoutImage();
        }
    }

    private void layoutImage() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        mThisWidth = right - left;
        mThisHeight = bottom - top;
        if (mThisWidth > 0 && mThisHeight > 0 && getDrawable() != null && !mBitmapLaidOut) {
            onImageLaidOut();
        }
    }

    /** Records the image's untransformed corners; subclasses fit the image, then the listener hears onLoadComplete. */
    protected void onImageLaidOut() {
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        Log.d(TAG, String.format("Image size: [%d:%d]", (int) w, (int) h));
        RectF initialImageRect = new RectF(0, 0, w, h);
        mInitialImageCorners = new float[]{
                initialImageRect.left, initialImageRect.top,
                initialImageRect.right, initialImageRect.top,
                initialImageRect.right, initialImageRect.bottom,
                initialImageRect.left, initialImageRect.bottom};
        mInitialImageCenter = new float[]{initialImageRect.centerX(), initialImageRect.centerY()};
        mBitmapLaidOut = true;
        updateCurrentImagePoints();
        if (mTransformImageListener != null) {
            mTransformImageListener.onLoadComplete();
        }
    }

    protected float getMatrixValue(@NonNull Matrix matrix, int valueIndex) {
        matrix.getValues(mMatrixValues);
        return mMatrixValues[valueIndex];
    }

    private void updateCurrentImagePoints() {
        if (mInitialImageCorners == null) {
            return;
        }
        mCurrentImageMatrix.mapPoints(mCurrentImageCorners, mInitialImageCorners);
        mCurrentImageMatrix.mapPoints(mCurrentImageCenter, mInitialImageCenter);
    }

    protected void init() {
        setScaleType(ScaleType.MATRIX);
    }
}
