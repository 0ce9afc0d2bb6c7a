/*
 * Bundles several unrelated edit-screen steps into one Runnable, selected by kind, because some
 * steps run on an executor and others on the UI thread. Kind 0 snapshots AppState.currentBitmap
 * into BitmapCache and also writes it as a lossless PNG in the app's files directory. It then
 * posts the outcome to ActivityRunnable on uiHandler, so that the screen switch happens on the
 * main thread. The other kinds change views and flags only, so they must run on the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.EditActivity;

import com.mivefen.maskeditor.views.AiScanMeshView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runnables of the edit screen; kind: 0 (executor) saves the erase input as "cropped.bitmapbytes"
 * and then starts EraseScreenActivity from the UI thread, 1 ends the AI scan when there was no
 * bitmap to segment, 3 shows the remove-background hint above the erase button, 6 is the busy
 * timeout, 7 fits the scan mesh to the photo and starts it.
 */
public final class EditRunnable implements Runnable {
    public final EditActivity activity;
    public final int kind;

    public EditRunnable(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EditActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // The snapshot is kept in memory for the erase screen and written to filesDir, where
                // BitmapCache.load finds it again.
                Bitmap source = AppState.currentBitmap;
                // saved stays false when there is no bitmap or the write fails, and
                // ActivityRunnable is posted in every case, so the UI can react to either outcome.
                boolean saved = false;
                if (source != null) {
                    BitmapCache.put("cropped.bitmapbytes", source);
                    try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "cropped.bitmapbytes"))) {
                        // PNG ignores the quality argument of 100. compress returns false when
                        // encoding fails, which leaves saved false even though the in-memory copy
                        // was already stored.
                        saved = source.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (IOException e) {
                        Log.e("EditActivity", "Erase source snapshot not written", e);
                    }
                }
                activity.uiHandler.post(new ActivityRunnable(activity, saved, 0));
                return;
            }
            case 1:
                activity.stopAnimations();
                Toast.makeText(activity, R.string.Something_went_wrong_Please_try_again, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                // The tooltip is skipped when it is absent or while the activity is finishing, so
                // a popup is never anchored to a window that is going away.
                if (activity.removeBgTooltip != null && !activity.isFinishing()) {
                    activity.removeBgTooltip.showAlignTop(activity.binding.linearLayout21);
                }
                return;
            case 6:
                // The busy state ends after the timeout even if the work never reported back.
                activity.isBusy = false;
                activity.clearWindowFlags();
                activity.binding.relativeLayout11.setVisibility(View.GONE);
                return;
            case 7: {
                AiScanMeshView aiView = activity.binding.scanMeshView;
                Bitmap bitmap = activity.displayBitmap;
                if (bitmap != null) {
                    // Without a bitmap, the mesh starts scanning with whatever image bounds it
                    // already had.
                    aiView.updateImageBounds(bitmap.getWidth(), bitmap.getHeight());
                }
                aiView.startScan();
                return;
            }
            default:
        }
    }
}
