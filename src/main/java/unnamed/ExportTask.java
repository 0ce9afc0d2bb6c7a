/*
 * start() names the file from the current time in milliseconds. On the activity's executor it
 * creates the folder if needed, compresses the bitmap into the file and posts the outcome to the
 * UI handler. The posted block checks the cancelled flag first, so cancel() stops delivery even
 * when the write has already finished. The stored future lets cancel() also interrupt a write that
 * is still queued or running.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import app.jt.passportphotomaker.activities.EditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Future;

/**
 * Direct save of the edit screen (no save sheet): the photo is written as a 300 dpi JPEG of
 * quality 100 under Pictures/Passport Photo on the screen's executor, and the result goes to the
 * callback on the UI thread. start() starts the export, cancel() cancels it so nothing is
 * delivered to a closed screen.
 */
public final class ExportTask {
    public final EditActivity activity;
    public final Bitmap bitmap;
    public final SaveCallback callback;
    public Future<?> future;
    public volatile boolean cancelled;

    public ExportTask(EditActivity activity, Bitmap bitmap, SaveCallback callback) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    public final void start() {
        // The dpi goes only into the file name and to the callback; this code writes no resolution
        // into the JPEG.
        final int dpi = 300;
        // The name is built before submitting, so it records when start() ran, not when the
        // executor reached the job. For example, a start at 12345 ms gives 12345_300.jpg.
        final String fileName = System.currentTimeMillis() + "_" + dpi + ".jpg";
        future = activity.executor.submit(() -> {
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Passport Photo");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            boolean written;
            // An IOException from opening or writing the stream is logged and reported as a
            // failure instead of escaping the executor.
            try (FileOutputStream out = new FileOutputStream(file)) {
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                Log.e("EditActivity", "Export failed", e);
                written = false;
            }
            // written is reassigned, so the lambda cannot capture it; this effectively final copy
            // is captured instead.
            final boolean ok = written;
            activity.uiHandler.post(() -> {
                // The flag is checked on the UI thread just before delivery, so a cancel() that
                // runs first drops the result.
                if (cancelled) return;
                if (ok) {
                    // file.length() is read here on the UI thread, after the stream has been
                    // closed.
                    callback.onImageSaved(file.getAbsolutePath(), fileName, "jpg", dpi, file.length());
                } else {
                    callback.showEditErrorAndReset();
                }
            });
        });
    }

    public final void cancel() {
        cancelled = true;
        if (future != null) {
            // Passing true interrupts the job if it is running, and a job not yet started never
            // runs. If start() was never called, only the flag is set.
            future.cancel(true);
        }
    }
}
