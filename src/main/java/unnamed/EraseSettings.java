/*
 * Static fields keep the erase-screen state for the whole process, so values survive leaving and
 * reopening the screen but are lost when the process ends.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Erase-screen settings kept for the app's lifetime: slider values, zoom, level and the stored AI
 * result. EraseScreenActivity reads them on creation and writes them back in onPause.
 */
public final class EraseSettings {
    public static int brushSize = 24;          // 0-49
    public static int magicThreshold = 20;     // 0-49
    public static int magicSize = 25;          // 0-50
    public static int autoColorSize = 25;      // 0-50
    public static int brushHardness = 100;     // 0-100
    public static int cursorOffset = 0;        // 0-90 dip
    public static boolean hardnessMode = false;
    public static boolean magicHardnessMode = false;

    public static int levelIndex = 0;
    public static int smoothLevel = 0;

    public static boolean hasViewState = false;
    public static float zoomScale = 1.0f;
    public static float zoomOffsetX = 0.0f;
    public static float zoomOffsetY = 0.0f;

    /**
     * Each has-flag tells whether the matching bitmap or zoom values have been stored; the bitmaps
     * are held strongly and keep their memory until they are replaced.
     */
    public static boolean hasCroppedBitmap = false;
    public static Bitmap croppedBitmap;

    public static boolean hasAiResult = false;
    public static Bitmap aiResultBitmap;
}
