/*
 * Runs on a background executor: it reads a saved history bitmap by key, caches the bitmap if it
 * was read, then posts to the main thread to update the screen. The posted step does nothing when
 * the activity is finishing or destroyed, so no callback runs in that case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;

/**
 * Loads a history state of EraseScreenActivity that is no longer in memory (kind 1): the key's
 * file is read on the executor, then on the main thread the picture replaces the work bitmap and
 * onLoaded runs; a missing or unreadable file runs onFailed. The progress bar is hidden either way.
 */
public final class LoadStateTask implements Runnable {
    public final EraseScreenActivity activity;
    public final String key;
    public final UnitCallback onLoaded;
    public final UnitCallback onFailed;
    public final int kind;

    public LoadStateTask(EraseScreenActivity activity, String key, UnitCallback onLoaded, UnitCallback onFailed, int kind) {
        this.activity = activity;
        this.key = key;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final Bitmap bitmap = BitmapCache.load(activity, key);
        if (bitmap != null) {
            // Only a bitmap that was read is cached, so a failed key is read from its file again
            // on the next attempt.
            BitmapCache.put(key, bitmap);
        }
        // Views and callbacks are touched only inside the posted block, on the main thread; bitmap
        // is final so the lambda can capture it.
        activity.mainHandler.post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.progressBar.setVisibility(View.GONE);
            if (bitmap == null) {
                onFailed.invoke();
                return;
            }
            // The work bitmap is replaced before the display refresh, and onLoaded runs last, once
            // the screen already shows the loaded state.
            activity.replaceWorkBitmap(bitmap);
            activity.refreshDisplay();
            onLoaded.invoke();
        });
    }
}
