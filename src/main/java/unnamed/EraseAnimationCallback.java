package unnamed;

/**
 * Scan-line listener of the erase screen's AutoEraseAnimationView: the screen and the before and
 * after bitmaps it shows when the line reaches the top or the bottom of the image.
 */
public class EraseAnimationCallback {
    public Object activity;
    public Object beforeBitmap;
    public Object afterBitmap;
}
