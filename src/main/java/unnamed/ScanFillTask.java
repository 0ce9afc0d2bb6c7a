/*
 * Computes a per-level alpha-softened copy of a picture off the main thread, then hands it back to
 * the main thread. run looks up or fills the shared ParcelWriter slots while holding
 * CacheLock.INSTANCE, and getSlot and setSlot map each level onto its slot. smoothAlpha does the
 * pixel work as two separable box-blur passes. The posted runnable touches the work bitmap only
 * while the activity is alive and step still equals smoothStepCount.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;

/**
 * Smooth level of EraseScreenActivity, on its executor: the edges of the source picture (the
 * smooth-mode copy, so levels never pile up) are softened by blurring its alpha with a radius that
 * grows with the level and the picture size; a pixel never becomes more opaque than it was. Each
 * level's pixels are kept in ParcelWriter.cacheSlotN until the picture changes. On the main
 * thread the result replaces the work picture and becomes one history step (replacing the step of
 * an earlier level of the same smoothing); a job overtaken by a newer one (step) is dropped.
 */
public final class ScanFillTask implements Runnable {
    public final EraseScreenActivity activity;
    public final Bitmap source;
    public final Bitmap work;
    public final int level;
    public final int step;

    public ScanFillTask(EraseScreenActivity activity, Bitmap source, Bitmap work, int level, int step) {
        this.activity = activity;
        this.source = source;
        this.work = work;
        this.level = level;
        this.step = step;
    }

    @Override
    public final void run() {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] result;
        // The lock covers both the lookup and the fill, so a second job for the same level waits
        // and then finds the slot already filled instead of computing it again.
        synchronized (CacheLock.INSTANCE) {
            result = getSlot(level);
            // A length other than width*height means the cached pixels came from a picture of
            // another size, so they are recomputed.
            if (result == null || result.length != width * height) {
                // cacheSlot6 keeps the unsmoothed source pixels, so every level after the first
                // skips getPixels.
                int[] pixels = ParcelWriter.cacheSlot6;
                if (pixels == null || pixels.length != width * height) {
                    pixels = new int[width * height];
                    source.getPixels(pixels, 0, width, 0, 0, width, height);
                    ParcelWriter.cacheSlot6 = pixels;
                }
                // The radius is level times one unit per 400 px of the shorter side, at least 1: a
                // 1200×1600 picture at level 3 gives 3 * (1200/400) = 9, and a 300×300 picture
                // gives 3 * 1 = 3.
                int radius = Math.max(1, level * Math.max(1, Math.min(width, height) / 400));
                result = smoothAlpha(pixels, width, height, radius);
                setSlot(level, result);
            }
        }
        final int[] smoothed = result;
        activity.mainHandler.post(() -> {
            // A job started before a newer smoothing request carries an older step and is dropped
            // here, as is a job that finishes after the screen closes.
            if (activity.isFinishing() || activity.isDestroyed() || step != activity.smoothStepCount) {
                return;
            }
            // On a size mismatch the pixels are left alone, but the display refresh and the
            // history step below still run.
            if (work.getWidth() == width && work.getHeight() == height) {
                work.setPixels(smoothed, 0, width, 0, 0, width, height);
            }
            activity.refreshDisplay();
            // smoothPending is passed before it is set to true, so the first level of a smoothing
            // submits with false and every later level with true.
            EraseScreenActivity.submitSnapshotTask(activity, activity.smoothPending, new ActivityCallback(activity, 16), 0);
            activity.smoothPending = true;
            activity.progressBar.setVisibility(View.GONE);
            activity.setControlsEnabled(true);
        });
    }

    /**
     * Levels 1 to 4 each have their own slot; 0, negative values and anything above 4 all share
     * cacheSlot5.
     */
    public static int[] getSlot(int level) {
        switch (level) {
            case 1: return ParcelWriter.cacheSlot1;
            case 2: return ParcelWriter.cacheSlot2;
            case 3: return ParcelWriter.cacheSlot3;
            case 4: return ParcelWriter.cacheSlot4;
            default: return ParcelWriter.cacheSlot5;
        }
    }

    /**
     * Must keep the same level-to-slot mapping as getSlot, or cached results would be read back
     * for the wrong level.
     */
    public static void setSlot(int level, int[] pixels) {
        switch (level) {
            case 1: ParcelWriter.cacheSlot1 = pixels; return;
            case 2: ParcelWriter.cacheSlot2 = pixels; return;
            case 3: ParcelWriter.cacheSlot3 = pixels; return;
            case 4: ParcelWriter.cacheSlot4 = pixels; return;
            default: ParcelWriter.cacheSlot5 = pixels; return;
        }
    }

    /** Box blur of the alpha channel (two passes), capped by each pixel's own alpha. */
    public static int[] smoothAlpha(int[] pixels, int width, int height, int radius) {
        // Only the alpha byte is blurred; the unsigned shift keeps it in 0..255.
        int[] alpha = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            alpha[i] = pixels[i] >>> 24;
        }
        int[] rows = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sum = 0, count = 0;
                // The window is clipped at the edges and count holds its real size, so border
                // pixels average fewer samples instead of counting outside pixels as zero; x=0
                // with radius 2 averages 3 samples.
                for (int k = Math.max(0, x - radius); k <= Math.min(width - 1, x + radius); k++) {
                    sum += alpha[y * width + k];
                    count++;
                }
                rows[y * width + x] = sum / count;
            }
        }
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sum = 0, count = 0;
                // The vertical pass averages the horizontal results, which gives a square box
                // blur.
                for (int k = Math.max(0, y - radius); k <= Math.min(height - 1, y + radius); k++) {
                    sum += rows[k * width + x];
                    count++;
                }
                int i = y * width + x;
                // The minimum means the blur can only lower alpha: an opaque pixel beside a
                // transparent edge may drop to 170, while a transparent pixel stays 0.
                int a = Math.min(alpha[i], sum / count);
                // The RGB bits are copied unchanged; only the alpha byte is replaced.
                out[i] = (a << 24) | (pixels[i] & 0x00FFFFFF);
            }
        }
        return out;
    }
}
