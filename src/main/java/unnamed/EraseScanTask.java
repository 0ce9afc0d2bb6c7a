/*
 * Performs a colour-keyed erase over a visible window of a mutable bitmap off the UI thread, then
 * reports back through the activity's mainHandler. The window is first intersected with the bitmap
 * and its pixels are copied into one array. Matching non-transparent pixels are zeroed and marked
 * in a parallel mask, the edges are softened from that mask, and the array is written back in a
 * single setPixels call. The second constructor builds a UI-only task that ignores all the pixel
 * fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;

/**
 * Auto-colour erase of EraseScreenActivity, on its executor (kind 0): inside the visible part of
 * the image every visible pixel whose colour is within the tolerance of the tapped pixel is
 * cleared, the new edges are softened, and ActivityRunnable (kind 2) then hides the progress bar
 * and, when something was erased, stores a history step. The tolerance follows the size bar like
 * the magic eraser's: clamp(autoColorSize * 2 + 10, 10, 110).
 * Kind 5 (posted after the scan-line animation) stops and hides the loading animation.
 */
public final class EraseScanTask implements Runnable {
    public final int kind;
    public final Bitmap work;
    public final int x;
    public final int y;
    public final EraseScreenActivity activity;
    public final Rect visibleRect;

    public EraseScanTask(Bitmap work, int x, int y, EraseScreenActivity activity, Rect visibleRect) {
        this.kind = 0;
        this.work = work;
        this.x = x;
        this.y = y;
        this.activity = activity;
        this.visibleRect = visibleRect;
    }

    public EraseScanTask(EraseScreenActivity activity, int kind) {
        this.kind = kind;
        this.work = null;
        this.x = 0;
        this.y = 0;
        this.activity = activity;
        this.visibleRect = null;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            activity.lottieView.cancelAnimation();
            activity.lottieView.setVisibility(View.GONE);
            return;
        }
        boolean erased = false;
        // Working on a copy keeps intersect from changing the caller's visibleRect.
        Rect rect = new Rect(visibleRect);
        // When the window misses the bitmap or the tapped point lies outside it, nothing is
        // erased, but the result is still posted so the progress bar is hidden.
        if (rect.intersect(0, 0, work.getWidth(), work.getHeight()) && x >= 0 && y >= 0 && x < work.getWidth() && y < work.getHeight()) {
            int seedColor = work.getPixel(x, y);
            // A fully transparent seed has no colour to match, so tapping a spot that is already
            // erased erases nothing.
            if (seedColor >>> 24 != 0) {
                int width = rect.width();
                int height = rect.height();
                int[] pixels = new int[width * height];
                boolean[] cleared = new boolean[width * height];
                work.getPixels(pixels, 0, width, rect.left, rect.top, width, height);
                // Example: autoColorSize 25 gives 25*2+10 = 60, autoColorSize 0 gives 10, and any
                // value of 50 or more is capped at 110.
                int tolerance = Math.max(10, Math.min(110, activity.autoColorSize * 2 + 10));
                for (int i = 0; i < pixels.length; i++) {
                    if (pixels[i] >>> 24 != 0 && FloodFillUtils.colorDistance(pixels[i], seedColor) <= tolerance) {
                        // A zero pixel is fully transparent, and cleared records exactly which
                        // pixels this pass zeroed, as the input for the edge smoothing.
                        pixels[i] = 0;
                        cleared[i] = true;
                        erased = true;
                    }
                }
                if (erased) {
                    FloodFillUtils.smoothMaskEdges(width, height, pixels, cleared);
                    // setPixels requires a mutable bitmap; the stride equals width because the
                    // array is packed row by row.
                    work.setPixels(pixels, 0, width, rect.left, rect.top, width, height);
                }
            }
        }
        activity.mainHandler.post(new ActivityRunnable(activity, erased, 2));
    }
}
