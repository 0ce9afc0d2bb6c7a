/*
 * Carries the erase screen and its two bitmaps in fields typed Object, so each reader must cast
 * them to the screen and bitmap types it expects; nothing here checks those types.
 */
package unnamed;

/**
 * Scan-line listener of the erase screen's AutoEraseAnimationView: the screen and the before and
 * after bitmaps it shows when the line reaches the top or the bottom of the image.
 */
public class EraseAnimationCallback implements LinePositionListener {
    public Object activity;
    public Object beforeBitmap;
    public Object afterBitmap;

    /** The view's line animator (LineAnimatorUpdateListener kind 0) reads the fields itself. */
    @Override
    public void onUpdate(float lineY, android.graphics.RectF bounds, boolean animatingPos, boolean removeBackgroundPos) {
    }
}
