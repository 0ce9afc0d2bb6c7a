/*
 * Click handler for the save dialog's two buttons, chosen by actionType. Action 0 logs a close
 * event and dismisses the dialog. Any other value starts a save. The save path marks the host as
 * saving and logs the click. It then shows a non-cancelable loading dialog, posts a 10 second
 * timeout, builds the target file and hands compression to the host's executor before dismissing
 * the dialog.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;

import java.io.File;

public final class DialogClickListener implements View.OnClickListener {
    public final SaveDialogController dialogHost;
    public final int actionType;

    public DialogClickListener(SaveDialogController host, int actionType) {
        this.actionType = actionType;
        this.dialogHost = host;
    }

    @Override
    public final void onClick(View view) {
        SaveDialogController host = this.dialogHost;
        switch (actionType) {
            case 0:
                // Close button
                host.trackingLabel = "close_button";
                Analytics.logEventFull("close_button", "close", "EditScreen", "button_click", "edit_save_dialog");
                host.dialog.dismiss();
                break;

            // Every actionType other than 0 is treated as save.
            default:
                // Save button
                host.saving = true;
                host.trackingLabel = "save_button";
                Analytics.logEventFull("save_button", "save", "EditScreen", "button_click", "edit_save_dialog");
                host.presenter.showSaving();
                // The bitmap, format, target dpi and quality are read from the host once, before
                // the background work starts.
                Bitmap bitmap = host.bitmap;
                String format = host.format;
                int index = host.targetDpi;
                int quality = host.quality;

                LoadingDialog loadingDialog = new LoadingDialog(host.activity);
                loadingDialog.setCancelable(false);
                // The window is given a transparent background, and the loading dialog cannot be
                // dismissed by the user while saving runs.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loadingDialog.show();

                TimeoutRunnable timeoutRunnable = new TimeoutRunnable(11);
                // The timeout runnable is also passed to SaveBitmapTask below, along with the
                // loading dialog.
                host.resultHandler.postDelayed(timeoutRunnable, 10000L);

                String fileName;
                Bitmap.CompressFormat compressFormat;
                String fileExt;
                // format must be non-null. Only "jpg" selects JPEG with the host's quality. Any
                // other value gives PNG, and quality is forced to 100 because PNG is lossless. A
                // dpi of 300 gives names like <millis>_300.jpg or <millis>_300.png.
                if (format.equals("jpg")) {
                    fileName = System.currentTimeMillis() + "_" + index + ".jpg";
                    compressFormat = Bitmap.CompressFormat.JPEG;
                    fileExt = "jpg";
                } else {
                    fileName = System.currentTimeMillis() + "_" + index + ".png";
                    compressFormat = Bitmap.CompressFormat.PNG;
                    fileExt = "png";
                    quality = 100;
                }

                // The folder is Pictures plus a fixed subfolder under the external storage root,
                // joined with the platform separator.
                File picturesDir = new File(MathUtils.joinPath(
                        new StringBuilder().append(Environment.getExternalStorageDirectory()),
                        File.separator, "Pictures", File.separator, "Passport Photo"));

                // Missing parent folders are created before the file path is built.
                if (!picturesDir.exists()) {
                    picturesDir.mkdirs();
                }

                File file = new File(picturesDir, fileName);

                // Compression and writing run on compressExecutor, off the click thread. The
                // dialog is dismissed right after the task is queued, without waiting for it.
                host.compressExecutor.execute(new SaveBitmapTask(host, file, quality, bitmap, compressFormat, fileExt, index, loadingDialog, timeoutRunnable, fileName));
                host.dialog.dismiss();
                break;
        }
    }
}
