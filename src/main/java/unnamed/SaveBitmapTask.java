/*
 * Runs off the main thread: it compresses the bitmap into the file, then posts one result step to
 * the controller's handler. That step removes the timeout runnable, so a save that finishes in
 * time is never reported as timed out, and dismisses the loading dialog if it is still showing. On
 * success it refreshes the gallery and passes the presenter an ImageModel with the name, path,
 * byte size, format and current time, plus the dpi. On failure it calls onSaveFailed.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The save sheet's save (SaveDialogController, started by its save button): writes the bitmap to
 * file on the controller's executor, then on the main thread drops the 10 s timeout, closes the
 * loading dialog, adds the file to the gallery and tells the presenter how it ended.
 */
public final class SaveBitmapTask implements Runnable {
    public final SaveDialogController host;
    public final File file;
    public final int quality;
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat compressFormat;
    public final String format;
    public final int dpi;
    public final LoadingDialog loadingDialog;
    public final Runnable timeoutRunnable;
    public final String fileName;

    public SaveBitmapTask(SaveDialogController host, File file, int quality, Bitmap bitmap, Bitmap.CompressFormat compressFormat, String format, int dpi, LoadingDialog loadingDialog, Runnable timeoutRunnable, String fileName) {
        this.host = host;
        this.file = file;
        this.quality = quality;
        this.bitmap = bitmap;
        this.compressFormat = compressFormat;
        this.format = format;
        this.dpi = dpi;
        this.loadingDialog = loadingDialog;
        this.timeoutRunnable = timeoutRunnable;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        // Ends up false both when compress reports failure and when opening or writing the file
        // throws IOException.
        boolean saved;
        // try-with-resources closes the stream on every path, before the result is posted.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Bitmap.compress takes at most 100.
            saved = bitmap.compress(compressFormat, Math.min(100, quality), out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        // Copied to an effectively final local so the posted lambda can capture it.
        boolean success = saved;
        host.resultHandler.post(() -> {
            host.resultHandler.removeCallbacks(timeoutRunnable);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (success) {
                String path = file.getAbsolutePath();
                AppUtils.refreshGallery(host.activity, path);
                // file.length is read after the stream has closed, so it counts every byte
                // written.
                host.presenter.onSaved(new ImageModel(fileName, path, file.length(), format, System.currentTimeMillis()), dpi);
            } else {
                host.presenter.onSaveFailed();
            }
        });
    }
}
