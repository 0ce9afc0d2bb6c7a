/*
 * PointF subclass that adds a static angle between two vectors.
 */
package unnamed;

import android.graphics.PointF;

/**
 * A 2-D vector (the span between two fingers) used by the canvas gesture code.
 */
public class Vector2D extends PointF {

    public Vector2D() {
        super();
    }

    public Vector2D(float x, float y) {
        super(x, y);
    }

    /**
     * Angle in degrees turning from vector1 to vector2, e.g. (1,0) to (0,1) gives 90.
     */
    public static float angleBetween(Vector2D vector1, Vector2D vector2) {
        double from = Math.atan2(vector1.y, vector1.x);
        double to = Math.atan2(vector2.y, vector2.x);
        // The difference is not normalized, so it ranges over (-360, 360): (0,-1) to (-1,0) gives
        // 180 minus -90, which is 270 rather than -90.
        return (float) Math.toDegrees(to - from);
    }
}
