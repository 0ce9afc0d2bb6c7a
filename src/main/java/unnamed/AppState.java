package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmaps handed between the edit screen and the erase screens: currentBitmap is the erase input /
 * erase result, sourceBitmap the photo as first loaded into the editor.
 */
public final class AppState {
    public static Bitmap currentBitmap;
    public static Bitmap sourceBitmap;
}
