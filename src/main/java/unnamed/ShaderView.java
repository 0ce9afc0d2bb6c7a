/*
 * Custom view that keeps the last bitmap with a clamped BitmapShader over it, and draws only while
 * showing is true. showMagnifier rebuilds the shader only when a different bitmap object arrives,
 * stores the centre and the brush radius, and asks for a redraw. hideMagnifier only clears the
 * flag. onDraw maps the area around the brush into a fixed circle through the shader's local
 * matrix.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * Magnifier over the erase canvas (also named ShaderOverlayView and EraseHelper): while a finger
 * edits the DrawingView it draws, in the top-left corner, a circle showing the picture around the
 * brush enlarged twice, with the brush outline in its centre.
 */
public class ShaderView extends View {
    public static final float ZOOM = 2.0f;

    public Bitmap bitmap;
    public BitmapShader shader;
    public final Matrix shaderMatrix = new Matrix();
    public final Paint shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float centerX;
    public float centerY;
    public float brushRadius;
    public boolean showing;

    public ShaderView(Context context) {
        super(context);
        backPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3.0f);
        ringPaint.setColor(Color.RED);
    }

    /** Shows the area of bitmap around (x, y) (bitmap coordinates). */
    public void showMagnifier(Bitmap bitmap, float x, float y, float brushRadius) {
        if (bitmap == null) {
            return;
        }
        // The comparison is by identity, so a new shader is built only for a different bitmap
        // object.
        if (this.bitmap != bitmap) {
            this.bitmap = bitmap;
            // CLAMP repeats the edge pixels, so near a border the circle shows stretched edge
            // colour instead of empty space.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shaderPaint.setShader(shader);
        }
        centerX = x;
        centerY = y;
        this.brushRadius = brushRadius;
        showing = true;
        invalidate();
    }

    public void hideMagnifier() {
        showing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showing || shader == null) {
            return;
        }
        // The circle radius is a sixth of the shorter view side, placed 10 px in from the top-left
        // corner: a 1080×1920 view gives radius 180 and centre (190, 190).
        float radius = Math.min(getWidth(), getHeight()) / 6.0f;
        float cx = radius + 10.0f;
        float cy = radius + 10.0f;
        shaderMatrix.reset();
        shaderMatrix.postScale(ZOOM, ZOOM);
        // Scaling comes first, then the translation moves the zoomed brush point onto the circle
        // centre: with centre (190, 190) and the brush at (300, 400), the translation is (190-600,
        // 190-800) = (-410, -610).
        shaderMatrix.postTranslate(cx - centerX * ZOOM, cy - centerY * ZOOM);
        shader.setLocalMatrix(shaderMatrix);
        // The white disc is drawn first, so transparent pixels show as white inside the circle.
        canvas.drawCircle(cx, cy, radius, backPaint);
        canvas.drawCircle(cx, cy, radius, shaderPaint);
        // The ring uses the same zoom as the picture and is never under 2 px, so a tiny brush
        // stays visible.
        canvas.drawCircle(cx, cy, Math.max(2.0f, brushRadius * ZOOM), ringPaint);
    }
}
