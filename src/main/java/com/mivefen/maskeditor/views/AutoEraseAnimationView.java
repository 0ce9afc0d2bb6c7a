package com.mivefen.maskeditor.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import unnamed.DeferredStartRunnable;
import unnamed.LineAnimatorUpdateListener;
import unnamed.LinePositionListener;

/**
 * Shows the bitmap below a horizontal line that sweeps between the top and bottom of the content
 * bounds. The optional overlay is drawn above the line.
 */
public class AutoEraseAnimationView extends View {

    // Imagens e controle
    public Bitmap bitmap;
    public Bitmap overlayBitmap; // imagem desenhada acima da linha (opcional)
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lineY = 0;
    public ObjectAnimator lineAnimator;
    public int duration = 3000;
    public final Matrix matrix = new Matrix();
    public final RectF contentBounds = new RectF(); // Área final onde a imagem é desenhada
    public boolean animating = false;
    public boolean isAnimatingPos = false;
    public boolean isRemoveBGPos = false;
    public final RectF customTransformRect = new RectF(); // custom destination rect (explicit)
    public boolean hasCustomTransform = false;             // whether user set explicit rect
    public LinePositionListener linePositionListener;

    public AutoEraseAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        linePaint.setColor(0xFF2C64F1);
        linePaint.setStrokeWidth(6f);
    }

    // Cálculo padrão "fit" centralizado (imagem inteira visível)
    public static void computeFitMatrix(
            int imgW,
            int imgH,
            int viewW,
            int viewH,
            Matrix out,
            RectF outBounds
    ) {
        out.reset();
        // This full-view value is overwritten at the end of the method.
        outBounds.set(0, 0, viewW, viewH);

        // Callers must pass a positive image size. A width or height of 0 makes the scale infinite
        // or NaN.
        float sx = viewW / (float) imgW;
        float sy = viewH / (float) imgH;
        float scale = Math.min(sx, sy);

        float scaledW = imgW * scale;
        float scaledH = imgH * scale;

        // For example, a 400x200 image in a 1000x1000 view gives scale 2.5, a size of 1000x500,
        // left 0 and top 250.
        float left = (viewW - scaledW) * 0.5f;
        float top  = (viewH - scaledH) * 0.5f;

        // A matriz representa mapeamento do espaço da imagem (0,0) até (imgW,imgH)
        // até outBounds, aplicando scale e translate.
        out.postScale(scale, scale);
        out.postTranslate(left, top);

        // outBounds já no espaço da view
        outBounds.set(left, top, left + scaledW, top + scaledH);
    }

    public final void startAnimation() {
        // Stopping first guarantees that only one line animator runs. Note that this also clears
        // linePositionListener, so a listener must be set after calling startAnimation.
        stopAnimation();

        // Se a view ainda não tem altura, adia
        if (getHeight() == 0) {
            post(new DeferredStartRunnable(this, 5));
            return;
        }

        // Decide qual transform vamos usar para preencher contentBounds e desenhar
        if (bitmap != null) {
            if (hasCustomTransform) {
                // modo explícito: mapeia o bitmap inteiro para o customTransformRect
                contentBounds.set(customTransformRect);
                matrix.setRectToRect(
                        new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        contentBounds,
                        Matrix.ScaleToFit.FILL
                );
            } else {
                // fallback: calcula fit centralizado usando computeFitMatrix
                computeFitMatrix(bitmap.getWidth(), bitmap.getHeight(), getWidth(), getHeight(), matrix, contentBounds);
            }
        }

        animating = true;

        // ObjectAnimator finds setLineYInternal by this property name through reflection. Renaming
        // the setter breaks the animation silently.
        lineAnimator = ObjectAnimator.ofFloat(this, "lineYInternal", contentBounds.top, contentBounds.bottom);
        lineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE makes the line go down and then back up, without jumping to the top.
        lineAnimator.setRepeatMode(ValueAnimator.REVERSE);
        lineAnimator.setDuration(duration);
        lineAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        lineAnimator.addUpdateListener(new LineAnimatorUpdateListener(this, 0));
        lineAnimator.start();
    }

    public final void stopAnimation() {
        animating = false;
        if (lineAnimator != null) {
            lineAnimator.cancel();
            lineAnimator = null;
        }
        if (linePositionListener != null) linePositionListener = null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animating = false;
        stopAnimation();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int vw = getWidth();
        int vh = getHeight();
        if (bitmap == null || bitmap.isRecycled()) return;

        // Se contentBounds estiver vazio, e não houver custom transform, calcula baseado na view
        boolean needRecalc = contentBounds.isEmpty();
        // In fit mode the bounds equal the view size only when the aspect ratios match. Otherwise
        // recalculation runs on every draw.
        if (!hasCustomTransform) {
            // se o bounds não for o da view inteira, assumimos que precisa recalculo se a view mudou de tamanho
            if (contentBounds.isEmpty() || contentBounds.width() != vw || contentBounds.height() != vh) {
                needRecalc = true;
            }
        }

        // While not animating, bounds are recalculated on every draw, so bitmap or size changes
        // show up without restarting.
        if (!animating || needRecalc) {
            // Se temos custom transform, force reping; senão recalcula com o fit
            if (hasCustomTransform) {
                contentBounds.set(customTransformRect);
                matrix.setRectToRect(
                        new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        contentBounds,
                        Matrix.ScaleToFit.FILL
                );
            } else {
                computeFitMatrix(bitmap.getWidth(), bitmap.getHeight(), vw, vh, matrix, contentBounds);
            }
        }

        // --- Desenha imagem revelada (abaixo da linha) ---
        int saveImg = canvas.save();
        // The clip is set in view coordinates before concat, so only the part of the bitmap below
        // lineY is shown.
        canvas.clipRect(contentBounds.left, lineY, contentBounds.right, contentBounds.bottom);
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restoreToCount(saveImg);

        // Overlay se houver
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            int saveOverlay = canvas.save();
            // The overlay gets the complementary clip, top to lineY, so the two images meet
            // exactly at the line.
            canvas.clipRect(contentBounds.left, contentBounds.top, contentBounds.right, lineY);
            canvas.concat(matrix);
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
            canvas.restoreToCount(saveOverlay);
        }

        // Linha brilhante
        canvas.drawLine(contentBounds.left, lineY, contentBounds.right, lineY, linePaint);
    }

    /**
     * This invalidates only while animating. Otherwise a lineY change waits for the next redraw.
     */
    public void setLineYInternal(float lineY) {
        this.lineY = lineY;
        if (animating) {
            invalidate();
        }
    }

    /**
     * The new rect takes effect at the next startAnimation or at a non-animating draw.
     */
    public void setCustomTransform(RectF rect) {
        if (rect != null) {
            customTransformRect.set(rect);
            hasCustomTransform = true;
        } else {
            hasCustomTransform = false;
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
        // The duration is applied to the running animator as well as to future ones.
        if (lineAnimator != null) lineAnimator.setDuration(duration);
    }

    public void setLinePositionListener(LinePositionListener listener) {
        this.linePositionListener = listener;
    }
    public void setIsAnimatingPos(boolean isAnimatingPos){
        this.isAnimatingPos = isAnimatingPos;
    }
    public void setIsRemoveBGPos(boolean isRemoveBGPos){
        this.isRemoveBGPos = isRemoveBGPos;
    }
}
