/*
 * Paints a disc filled with a colour sweep around its centre, then a radial overlay that is white
 * at the centre and fades outward. Both shaders are rebuilt from the current bounds on every draw,
 * and setAlpha and setColorFilter affect only the sweep paint.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;

public final class SweepRingDrawable extends BitmapDrawable {
    /**
     * Flag 1 turns on anti-aliasing for both paints.
     */
    public final Paint glossPaint = new Paint(1);
    public final Paint sweepPaint = new Paint(1);

    public SweepRingDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    @Override
    public final void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        // The centre comes from the bounds' width and height, not their left or top. Example: 200
        // by 100 gives centre (100, 50) and radius 50.
        float centerX = ((float) width) * 0.5f;
        float centerY = ((float) height) * 0.5f;
        float min = ((float) Math.min(width, height)) * 0.5f;
        // Seven evenly spaced stops, with matching first and last colours so the sweep closes
        // without a seam.
        float[] positions = new float[]{0.0f, 0.166f, 0.333f, 0.499f, 0.666f, 0.833f, 0.999f};
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, new int[]{-65536, -65281, -16776961, -16711681, -16711936, -256, -65536}, positions);
        this.sweepPaint.setShader(sweepGradient);
        // White centre fading out to transparent towards the rim.
        RadialGradient radialGradient = new RadialGradient(centerX, centerY, min, -1, 16777215, Shader.TileMode.CLAMP);
        this.glossPaint.setShader(radialGradient);
        canvas.drawCircle(centerX, centerY, min, this.sweepPaint);
        // The gloss circle is drawn second so it lies over the sweep.
        canvas.drawCircle(centerX, centerY, min, this.glossPaint);
    }

    @Override
    public final void setAlpha(int i) {
        this.sweepPaint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.sweepPaint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return -1;
    }
}
