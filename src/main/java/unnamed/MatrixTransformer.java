/*
 * Abstract drawing step that takes a matrix, render args, texture slot and canvas; it shares one
 * static identity matrix and gives each instance its own matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixTransformer {
    public abstract void drawWithMatrix(Matrix matrix, RenderArgs renderArgs, int textureSlot, Canvas canvas);

    public static final Matrix IDENTITY_MATRIX = new Matrix();

    public final Matrix matrix = new Matrix();
}
