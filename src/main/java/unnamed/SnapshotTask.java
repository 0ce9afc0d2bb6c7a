/*
 * Adds one step to the eraser's undo history in two phases. run works on the executor: it makes a
 * unique key, caches the bitmap and writes it to the app files folder. It then posts addStep to
 * mainHandler, so the three history lists change only on the main thread, with the newest entry at
 * index 0.
 */
package unnamed;

import android.graphics.Bitmap;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;

/**
 * Stores one history step of EraseScreenActivity on its executor: the copy of the work bitmap is
 * kept in BitmapCache under a new key and written as a PNG file of that name. Then, on the main
 * thread, the key becomes the newest undo entry (with the current smooth level), the redo
 * history is dropped, the oldest steps beyond freeSpaceBudget are deleted (the first entry, the
 * opened picture, always stays) and onDone runs. replaceCurrent overwrites the newest entry
 * instead of adding one; refreshButtons updates the undo/redo buttons (callers without onDone).
 */
public final class SnapshotTask implements Runnable {
    public final EraseScreenActivity activity;
    public final Bitmap bitmap;
    public final boolean replaceCurrent;
    public final UnitCallback onDone;
    public final boolean refreshButtons;

    public SnapshotTask(EraseScreenActivity activity, Bitmap bitmap, boolean replaceCurrent, UnitCallback onDone, boolean refreshButtons) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.replaceCurrent = replaceCurrent;
        this.onDone = onDone;
        this.refreshButtons = refreshButtons;
    }

    @Override
    public final void run() {
        // System.nanoTime gives each step a fresh value, so successive steps get distinct cache
        // keys and file names.
        final String key = "erase_state_" + System.nanoTime() + ".bitmapbytes";
        BitmapCache.put(key, bitmap);
        try {
            FileOutputStream stream = new FileOutputStream(new File(activity.getFilesDir(), key));
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            // The step stays in memory only.
            e.printStackTrace();
        }
        // The key is handed over only after the file write has ended, whether it worked or not.
        activity.mainHandler.post(() -> addStep(key));
    }

    public final void addStep(String key) {
        EraseScreenActivity activity = this.activity;
        // With a single entry, the newest entry is also the opened picture, so replacing never
        // removes it and a new entry is added instead.
        if (replaceCurrent && activity.undoHistory.size() > 1) {
            String old = activity.undoHistory.remove(0);
            BitmapCache.remove(activity, old);
            if (!activity.levelHistory.isEmpty()) {
                activity.levelHistory.remove(0);
            }
        }
        activity.undoHistory.add(0, key);
        activity.levelHistory.add(0, Integer.valueOf(activity.levelIndex));
        // A new step makes every redo step unreachable, so their bitmaps are released before the
        // list is emptied.
        for (String redoKey : activity.redoHistory) {
            BitmapCache.remove(activity, redoKey);
        }
        activity.redoHistory.clear();
        // Trims at index size-2, the oldest step after the opened picture. With a budget of 3 and
        // [k4,k3,k2,k1,k0], k1 goes, then k2, leaving [k4,k3,k0]. The size > 2 test keeps the
        // newest step and the opened picture even for a budget below 2.
        while (activity.undoHistory.size() > activity.freeSpaceBudget && activity.undoHistory.size() > 2) {
            int oldest = activity.undoHistory.size() - 2;
            BitmapCache.remove(activity, activity.undoHistory.remove(oldest));
            // The bounds check keeps the level list from throwing when it is shorter than
            // undoHistory.
            if (oldest < activity.levelHistory.size()) {
                activity.levelHistory.remove(oldest);
            }
        }
        if (refreshButtons) {
            activity.updateUndoRedoButtons();
        }
        if (onDone != null) {
            onDone.invoke();
        }
    }
}
