/*
 * Static fields through which screens pass bitmaps and small flags to each other without intents.
 * Any screen can read or replace them, and nothing here copies or recycles a bitmap, so a change
 * made by one screen is seen by all.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;

/**
 * Bitmaps handed between the edit screen and the erase screens: currentBitmap is the erase input /
 * erase result, sourceBitmap the photo as first loaded into the editor.
 */
public final class AppState {
    /**
     * Null until some screen assigns it, so readers have to check it first.
     */
    public static Bitmap currentBitmap;
    /** Keeps the share screen from offering the purchase screen. */
    public static boolean suppressPrompt;
    public static Bitmap sourceBitmap;
    /** Copy of currentBitmap kept when the croperase screen is reset. */
    public static Bitmap savedBitmap;
    /**
     * Auto-cut state of the erase screens: 1 while/after an AI cut has run, back to 0 on failure,
     * reset, back, done and destroy (the croperase screen starts a new AI cut only from 0).
     */
    public static int processState;
    /** Small checker (or plain) background pattern chosen on the erase screens. */
    public static Bitmap backgroundBitmap;
    /** Repeating shader of the erase input, used to paint restored areas back. */
    public static BitmapShader maskShader;
}
