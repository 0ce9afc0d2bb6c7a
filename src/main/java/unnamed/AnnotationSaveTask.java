/*
 * Saves the annotated bitmap off the main thread, then opens the share screen. onPreExecute runs
 * on the main thread: it shows a non-cancelable loading dialog, marks the activity as saving,
 * picks JPEG or PNG from format and builds the output path. doInBackground writes the file. For
 * JPEG it also pads the file with zero bytes up to AnnotationActivity.compressedSize.
 * onPostExecute hides the dialog, clears isSaving and either opens ShareActivity with an
 * ImageModel of the file or shows a failure toast. The format choice is written to
 * activity.compressFormat, and the background step reads it from there.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import app.jt.passportphotomaker.activities.AnnotationActivity;
import app.jt.passportphotomaker.activities.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import np.NPFog;

/**
 * The annotation screen's save (its own save sheet, ClickHandler case 0), as the edit screen's
 * SaveImageTask2: writes the annotated bitmap as "<millis>_<dpi>.jpg" (or .png) under
 * Pictures/Passport Photo behind a loading dialog, pads a JPEG up to the size the sheet estimated,
 * then opens the share screen with the new file. caption is the text drawn on the image.
 */
public final class AnnotationSaveTask extends AsyncTask<Void, Void, Boolean> {
    public final AnnotationActivity activity;
    public final Bitmap bitmap;
    public String format;
    public final int dpi;
    public final int quality;
    public final String caption;
    public File outputFile;
    public String fileName;
    /**
     * Created and shown in onPreExecute, then dismissed in onPostExecute on both outcomes.
     */
    public LoadingDialog progressDialog;

    public AnnotationSaveTask(AnnotationActivity activity, Bitmap bitmap, String format, int dpi, int quality, String caption) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.format = format;
        this.dpi = dpi;
        this.quality = quality;
        this.caption = caption;
    }

    @Override
    public final void onPreExecute() {
        // Set before the dialog appears and cleared in onPostExecute whatever the outcome, so the
        // activity can block a second save while this one runs.
        activity.isSaving = true;
        progressDialog = new LoadingDialog(activity);
        progressDialog.setCancelable(false);
        // The window behind the dialog is made transparent, so only the LoadingDialog's own
        // content shows.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
        // Every format except "jpg" is saved as PNG.
        if (format.equals("jpg")) {
            // The name is current millis, an underscore and the dpi. For example, dpi 300 gives
            // "<millis>_300.jpg".
            fileName = System.currentTimeMillis() + "_" + dpi + ".jpg";
            activity.compressFormat = Bitmap.CompressFormat.JPEG;
        } else {
            fileName = System.currentTimeMillis() + "_" + dpi + ".png";
            // format is rewritten to "png", so compressedSize, the ImageModel and the share screen
            // all see the format that was actually written.
            format = "png";
            activity.compressFormat = Bitmap.CompressFormat.PNG;
        }
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Passport Photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The path is fixed here on the main thread, and doInBackground only writes to it.
        outputFile = new File(dir, fileName);
    }

    @Override
    public final Boolean doInBackground(Void[] voids) {
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            // Quality is capped at 100 for compress; for example, 120 becomes 100. The uncapped
            // value is still what compressedSize receives below.
            bitmap.compress(activity.compressFormat, Math.min(100, quality), out);
            // The flush makes the bytes written so far count in outputFile.length(), which the
            // padding amount is based on.
            out.flush();
            // A JPEG is padded with zero bytes up to the size the sheet showed for its quality.
            if (activity.compressFormat != Bitmap.CompressFormat.PNG) {
                // Padding is the estimate minus the file's real size; no padding is added when the
                // file is already larger. For example, an estimate of 250000 with a 180000-byte
                // file leaves 70000 bytes: 68 full 1024-byte chunks, then one of 368.
                long remaining = AnnotationActivity.compressedSize(bitmap, format, quality) - outputFile.length();
                if (remaining > 0) {
                    // Opened in append mode, so the zeros go after the compressed data and the
                    // image bytes stay as written.
                    try (FileOutputStream append = new FileOutputStream(outputFile, true)) {
                        byte[] padding = new byte[1024];
                        while (remaining > 0) {
                            int chunk = (int) Math.min(1024, remaining);
                            append.write(padding, 0, chunk);
                            remaining -= chunk;
                        }
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onPostExecute(Boolean saved) {
        progressDialog.dismiss();
        activity.isSaving = false;
        if (saved) {
            // Only reached when the write succeeded. The gallery is asked to index the new file
            // before the share screen opens.
            String path = outputFile.getAbsolutePath();
            AppUtils.refreshGallery(activity, path);
            // The length is read after padding, so the model's size matches the file on disk.
            activity.exportState = new ImageModel(fileName, path, outputFile.length(), format, System.currentTimeMillis());
            Intent intent = new Intent(activity, ShareActivity.class);
            // The share screen gets the model together with the ratio, unit and dpi the activity
            // used for this image.
            intent.putExtra("imageModal", activity.exportState);
            intent.putExtra("ratioX", activity.ratioX);
            intent.putExtra("ratioY", activity.ratioY);
            intent.putExtra("setUnit", activity.unit);
            intent.putExtra("dpi", dpi);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554453)), Toast.LENGTH_SHORT).show();
        }
    }
}
