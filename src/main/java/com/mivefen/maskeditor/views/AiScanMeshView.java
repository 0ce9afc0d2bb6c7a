/*
 * Draws a triangular mesh of lines across either the whole view or a custom rectangle, with a
 * bright band that moves down through it. rebuildGrid places the vertices in gridX and gridY. On
 * each frame, onDraw works out each vertex's intensity from scanProgress and strokes the edges
 * through drawSegment, whose alpha is also scaled by fadeLevel. startScan and stopScan drive two
 * ValueAnimators: one that loops every 2.6 s and one used for short fades. updateImageBounds fits
 * the mesh to an image's aspect ratio inside the view.
 */
package com.mivefen.maskeditor.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.AnimatorListenerAdapter2;
import unnamed.DeferredFitRunnable;
import unnamed.ScanAnimationListener;

public class AiScanMeshView extends View {

    // ===== Parâmetros visuais =====
    public static final int DEFAULT_MODE = 0;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Grade no formato equilátero
    public float[][] gridX, gridY, intensities;
    /**
     * rowCount is the last row index, so the arrays hold rowCount + 1 rows of vertices, each with
     * colCount entries.
     */
    public int rowCount, colCount; // linhas 0..rowCount, colunas 0..colCount-1

    /**
     * Base stroke width in pixels, for example 2.8 px at a density of 2.
     */
    public final float strokeScale;
    public final RectF bounds = new RectF(); // limites desenhados
    /**
     * Decides whether onDraw, onSizeChanged and the intensity normalization use bounds or the full
     * view size.
     */
    public boolean hasCustomBounds = false;

    // Animação padrão da view (scanProgress/fadeLevel/scanning).
    public float scanProgress = 0f;
    public float fadeLevel    = 0f;
    public boolean scanning   = false;

    /**
     * Runs linearly from 0 to 1 over 2600 ms and repeats forever.
     */
    public final ValueAnimator scanAnimator;
    /**
     * Its range, duration and listeners are reset on every startScan and stopScan.
     */
    public final ValueAnimator fadeAnimator;

    public AiScanMeshView(Context context, AttributeSet attrs) {
        super(context, attrs);

        float dp = context.getResources().getDisplayMetrics().density;
        strokeScale  = dp * 1.4f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setColor(0xFFFFFFFF);

        setClickable(false);
        setFocusable(false);

        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(2600L);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addUpdateListener(new ScanAnimationListener(this, 0));

        fadeAnimator = ValueAnimator.ofFloat(0f, 1f);

        fadeAnimator.addUpdateListener(new ScanAnimationListener(this, 1));
    }

    // ===== API pública =====

    /** Define os limites onde a malha será desenhada (coords da view). */
    public void setCustomBounds(RectF b) {
        // The negated comparisons also reject NaN sizes, not only zero or negative ones.
        if (b == null || !(b.width() > 0) || !(b.height() > 0)) {
            hasCustomBounds = false;
            rebuildGrid(getWidth(), getHeight(), 0, 0); // usa view inteira
        } else {
            hasCustomBounds = true;
            bounds.set(b);
            // The size is truncated to int, so a 300.7 px wide rectangle spaces the grid as if it
            // were 300 px wide.
            rebuildGrid((int) b.width(), (int) b.height(), b.left, b.top);
        }
        invalidate();
    }

    // ===== Internals =====

    public final void rebuildGrid(int widthPx, int heightPx, float offsetX, float offsetY) {
        // A zero size, as before layout, keeps whatever grid already exists.
        if (widthPx <= 0 || heightPx <= 0) return;

        final int divisions = 12;
        final int columns = 18;
        // Tamanho de célula base (da orientação "flat top")
        final float cellSizeFlatTop = widthPx / (float) divisions;
        // Altura equivalente para empilhar linhas
        final float cellH = 0.8660254f * cellSizeFlatTop;

        // Row spacing is sqrt(3)/2 of the cell width, which makes the triangles equilateral. At
        // 1080×1920 the cell is 90 px and a row is about 77.9 px, giving ceil(24.6) = 25 base rows
        // and rowCount 27.
        final int baseRows = (int) Math.ceil(heightPx / cellH);
        final int padRows = 2;
        final int padCols = 2;

        // Aloca se tamanho mudou
        if (gridX == null || rowCount != baseRows + padRows || colCount != columns) {
            // The arrays are reallocated only when the row or column count changes; otherwise
            // positions are overwritten in place.
            rowCount = baseRows + padRows;
            colCount = columns;
            gridX = new float[rowCount + 1][colCount];
            gridY = new float[rowCount + 1][colCount];
            intensities = new float[rowCount + 1][colCount];
        }

        // Gera offsets
        for (int r = 0; r <= rowCount; r++) {
            float y = r * cellH + offsetY;
            // Odd rows are shifted by half a cell so each vertex sits between two vertices of the
            // next row.
            float rowOffsetX = (r % 2 == 1) ? cellSizeFlatTop * 0.5f : 0f;
            for (int c = 0; c < colCount; c++) {
                // padCols starts the first column two cells left of the region, so the shifted
                // rows still reach its left edge.
                float x = (c - padCols) * cellSizeFlatTop + rowOffsetX + offsetX;
                gridX[r][c] = x;
                gridY[r][c] = y;
            }
        }
    }

    public final void drawSegment(Canvas canvas, int r1, int c1, int r2, int c2) {
        float avg = (intensities[r1][c1] + intensities[r2][c2]) * 0.5f;
        // The 0.04 floor keeps the mesh faintly visible outside the band. With avg 1 and fadeLevel
        // 1 the alpha is 0.96 × 255, about 244.
        float alpha = (0.04f + 0.92f * avg) * fadeLevel;
        // The stroke ranges from 0.85 to 1.55 times strokeScale as avg goes from 0 to 1.
        float width = strokeScale * (0.85f + 0.7f * avg);

        paint.setAlpha((int) (alpha * 255f));
        paint.setStrokeWidth(width);
        canvas.drawLine(gridX[r1][c1], gridY[r1][c1], gridX[r2][c2], gridY[r2][c2], paint);
    }

    // ===== Lifecycle =====

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // With custom bounds, a resize leaves the grid tied to the old rectangle until
        // updateImageBounds or setCustomBounds runs again.
        if (!hasCustomBounds) {
            rebuildGrid(w, h, 0, 0);
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scanning = false;
        if (scanAnimator != null) {
            scanAnimator.cancel();
            // removeAllListeners only clears Animator listeners, so the update listeners added in
            // the constructor stay attached.
            scanAnimator.removeAllListeners();
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator.removeAllListeners();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once scanning has stopped and the fade has reached zero, nothing is drawn.
        if (!scanning && fadeLevel <= 0f) return;
        if (gridX == null) return;

        float startY = hasCustomBounds ? bounds.top : 0f;
        float regionW = hasCustomBounds ? bounds.width() : getWidth();
        float regionH = hasCustomBounds ? bounds.height() : getHeight();
        if (regionW <= 0 || regionH <= 0) return;

        int save = canvas.save();
        if (hasCustomBounds) canvas.clipRect(bounds);

        // Banda de intensidade que desce
        final float bandFrac = 0.27f;
        final float fromF = -bandFrac;
        final float toF = 1.0f + bandFrac;
        // The head moves from -0.27 to 1.27 of the region height, so the band enters from above
        // and leaves fully below. At a scanProgress of 0.5 the head is at 0.5.
        final float headNorm = (scanProgress * (toF - fromF)) + fromF;

        // Atualiza intensidade por vértice (normalizando na região útil)
        for (int r = 0; r <= rowCount; r++) {
            for (int c = 0; c < colCount; c++) {
                float yRel = (gridY[r][c] - startY);
                float vNorm = (regionH > 0) ? (yRel / regionH) : 0f;

                float intensity;
                float dist = Math.abs(vNorm - headNorm);
                if (dist > bandFrac) {
                    intensity = 0f;
                } else {
                    // Falloff is cos², giving 1 at the head, 0.5 at dist 0.135 and 0 at the band
                    // edge of 0.27.
                    intensity = (float) Math.pow(Math.cos(dist / bandFrac * (Math.PI / 2.0)), 2.0);
                }
                intensities[r][c] = intensity;
            }
        }

        // Desenha apenas 3 direções: → e ↙/↘ para a linha seguinte
        for (int r = 0; r <= rowCount; r++) {
            // The last column only ever acts as an endpoint, so it gets no edges of its own.
            for (int c = 0; c < colCount - 1; c++) {
                // 1) horizontal (—)
                drawSegment(canvas, r, c, r, c + 1);

                // 2) diagonais: dependem da paridade da linha
                if (r < rowCount) {
                    // In an even, unshifted row, the vertices below are c-1 and c. In an odd,
                    // shifted row they are c and c+1. Column 0 of an even row has no left
                    // neighbour.
                    if ((r & 1) == 0) {
                        // par: ↙ (coluna anterior) e ↘ (mesma coluna)
                        if (c > 0) drawSegment(canvas, r, c, r + 1, c - 1);
                        drawSegment(canvas, r, c, r + 1, c);
                    } else {
                        // ímpar: ↙ (mesma coluna) e ↘ (coluna seguinte)
                        drawSegment(canvas, r, c, r + 1, c);
                        drawSegment(canvas, r, c, r + 1, c + 1);
                    }
                }
            }
        }

        canvas.restoreToCount(save);
    }

    // ===== Controle de animação =====

    public final void startScan() {
        scanning = true;
        setVisibility(View.VISIBLE);

        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator.removeAllListeners();
            // The fade starts from the current fadeLevel, so calling start during a fade-out does
            // not jump.
            fadeAnimator.setFloatValues(fadeLevel, 1f);
            fadeAnimator.setDuration(150L);
            fadeAnimator.start();
        }

        // The isStarted check keeps the sweep phase continuous across repeated startScan calls.
        if (scanAnimator != null && !scanAnimator.isStarted()) {
            scanAnimator.start();
        }
    }

    public final void stopScan() {
        // A second stop while a fade-out is already running is ignored.
        if (!scanning) return;
        scanning = false;

        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator.setFloatValues(fadeLevel, 0f);
            fadeAnimator.setDuration(250L);
            fadeAnimator.removeAllListeners();
            // The listener is added after removeAllListeners and before start, so only this stop's
            // end listener is attached.
            fadeAnimator.addListener(new AnimatorListenerAdapter2(this, 1));
            fadeAnimator.start();
        } else {
            if (scanAnimator != null) scanAnimator.cancel();
            setVisibility(View.GONE);
        }
    }

    public final void updateImageBounds(int imgW, int imgH) {
        if (imgW <= 0 || imgH <= 0) {
            setCustomBounds(null);
            return;
        }

        int viewW = getWidth();
        int viewH = getHeight();
        if (viewW <= 0 || viewH <= 0) {
            // When the view has no size yet, fitting is retried after layout through a posted
            // runnable.
            post(new DeferredFitRunnable(this, imgW, imgH));
            return;
        }

        float[] rect = computeFitRect(viewW, viewH, imgW, imgH);
        RectF b = new RectF(rect[0], rect[1], rect[2], rect[3]);
        setCustomBounds(b);
    }

    // Retângulo centralizado onde a imagem cabe inteira na view (left, top, right, bottom)
    private static float[] computeFitRect(int viewW, int viewH, int imgW, int imgH) {
        if (imgW > 0 && imgH > 0 && viewW > 0 && viewH > 0) {
            // For a 1080×1920 view and a 4000×3000 image, scale = min(0.27, 0.64) = 0.27. That
            // gives 1080×810, centered at (0, 555, 1080, 1365).
            float scale = Math.min(viewW / (float) imgW, viewH / (float) imgH);
            float scaledW = imgW * scale;
            float scaledH = imgH * scale;
            float left = (viewW - scaledW) / 2f;
            float top = (viewH - scaledH) / 2f;
            return new float[]{left, top, scaledW + left, scaledH + top};
        }
        return new float[]{0f, 0f, Math.max(0, viewW), Math.max(0, viewH)};
    }

}
