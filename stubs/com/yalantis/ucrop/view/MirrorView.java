package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * Stand-in for the uCrop fork's MirrorView (the fork is not served): the round magnifier that
 * GestureEditImageView shows in a top corner while brushing. It draws the given square preview
 * bitmap through a BitmapShader inside a circle, and optionally a ring of the brush radius at
 * its centre.
 */
public class MirrorView extends View {
    /** Side of the square preview bitmap, in pixels. */
    public static final int PREVIEW_DIMENSION = 400;

    private final Paint mShaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBrushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mPreview;
    private int mBrushRadius;
    private boolean mShowBrush;

    public MirrorView(Context context) {
        super(context);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(4f);
        mBrushPaint.setStyle(Paint.Style.STROKE);
        mBrushPaint.setColor(Color.RED);
        mBrushPaint.setStrokeWidth(2f);
    }

    public static float convertDpToPixels(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Takes a new preview. brushRadius and showBrush draw the brush ring; onLeft only tells on
     * which side the caller places the view (the caller sets the layout rules).
     */
    public void updatePreviewShader(Bitmap preview, int brushRadius, boolean showBrush, boolean onLeft) {
        mPreview = preview;
        mBrushRadius = brushRadius;
        mShowBrush = showBrush;
        mShaderPaint.setShader(new BitmapShader(preview, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(PREVIEW_DIMENSION, PREVIEW_DIMENSION);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPreview == null) return;
        float c = PREVIEW_DIMENSION / 2f;
        canvas.drawCircle(c, c, c - 2f, mShaderPaint);
        canvas.drawCircle(c, c, c - 2f, mBorderPaint);
        if (mShowBrush) {
            canvas.drawCircle(c, c, mBrushRadius, mBrushPaint);
        }
    }
}
