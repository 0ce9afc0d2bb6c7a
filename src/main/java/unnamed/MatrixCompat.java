/*
 * Static helpers that hand a view and a matrix to AndroidPlatform. setMatrix sets the view's
 * animation matrix, postMatrix transforms the matrix to global coordinates and preMatrix
 * transforms it to the view's local coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public abstract class MatrixCompat {
    public static void setMatrix(View view, Matrix matrix) {
        AndroidPlatform.setAnimationMatrix(view, matrix);
    }

    public static void postMatrix(View view, Matrix matrix) {
        AndroidPlatform.transformMatrixToGlobal(view, matrix);
    }

    public static void preMatrix(View view, Matrix matrix) {
        AndroidPlatform.transformMatrixToLocal(view, matrix);
    }
}
