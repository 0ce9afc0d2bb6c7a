/*
 * Saves an edited bitmap into a picture folder on external storage and then opens the share
 * screen. On the UI thread, onPreExecute blocks touches, shows a non-cancelable loading dialog,
 * and fixes the extension, compress format and output file. doInBackground writes the compressed
 * bitmap off the UI thread and pads JPEG output up to an estimated size. onPostExecute restores
 * the window, then either logs the save and hands the file to ShareActivity or shows an error
 * toast.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.Toast;

import app.jt.passportphotomaker.activities.EditActivity;
import app.jt.passportphotomaker.activities.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import np.NPFog;

public final class SaveImageTask2 extends AsyncTask<Void, Void, Boolean> {

    public final EditActivity activity;
    public final Bitmap bitmap;
    /**
     * Set in onPreExecute and read by the later steps, so the task depends on AsyncTask running
     * its callbacks in order.
     */
    public File outputFile;
    public String format;
    public final int dpi;
    public final int quality;
    public LoadingDialog progressDialog;
    public String savedPath;

    public SaveImageTask2(EditActivity activity, Bitmap bitmap,String format, int dpi, int quality) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.format = format;
        this.dpi = dpi;
        this.quality = quality;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
       int unused = EditActivity.resetState;
        EditActivity editActivity = this.activity;
        // Touches stay blocked for the whole save, and onPostExecute calls clearWindowFlags when
        // it finishes.
        editActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        editActivity.uiHandler.postDelayed(new EditRunnable(editActivity, 6), 10000);
        progressDialog = new LoadingDialog(this.activity);
        this.progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.progressDialog.show();
        // The match is exact and case-sensitive: only "jpg" gives JPEG. Any other value, such as
        // "JPG", is saved as PNG, and format is rewritten to "png". The file name is the current
        // time in milliseconds, an underscore and the dpi, as in <millis>_300.jpg.
        if (this.format.equals("jpg")) {
            editActivity.fileName = System.currentTimeMillis() + "_" + this.dpi + ".jpg";
            this.format = "jpg";
            editActivity.compressFormat = Bitmap.CompressFormat.JPEG;
        } else {
            editActivity.fileName = System.currentTimeMillis() + "_" + this.dpi + ".png";
            this.format = "png";
            editActivity.compressFormat = Bitmap.CompressFormat.PNG;
            // PNG is lossless, so saveQuality is set to 100; the JPEG branch leaves saveQuality
            // unchanged.
            editActivity.saveQuality = 100;
        }
        // The target is Pictures/Passport Photo under the external storage root, and any missing
        // parent folders are created.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Passport Photo");
        if (!file.exists()) {
            file.mkdirs();
        }
        this.outputFile = new File(file, editActivity.fileName);
    }

    @Override
    public final Boolean doInBackground(Void[] voids) {
        EditActivity editActivity = this.activity;
        Bitmap bitmap = this.bitmap;
        int quality = this.quality;
        try (FileOutputStream fileOutputStream = new FileOutputStream(this.outputFile)) {
            // Quality is capped only for compress: 120 becomes 100 here, while estimateFileSize
            // still receives 120.
            int compressQuality = Math.min(100, quality);
            bitmap.compress(editActivity.compressFormat, compressQuality, fileOutputStream);
            if (editActivity.compressFormat != Bitmap.CompressFormat.PNG) {
                long targetSize = EditActivity.estimateFileSize(bitmap, this.format, quality);
                long length = this.outputFile.length();
                if (length < targetSize) {
                    // Pad the file with zero bytes up to the target size.
                    long remaining = targetSize - length;
                    byte[] padding = new byte[1024];
                    try (FileOutputStream appendStream = new FileOutputStream(this.outputFile, true)) {
                        // Padding is written in 1024-byte chunks, so a 2500-byte shortfall is
                        // written as 1024, 1024 and 452.
                        while (remaining > 0) {
                            int chunk = (int) Math.min(1024, remaining);
                            appendStream.write(padding, 0, chunk);
                            remaining -= chunk;
                        }
                    }
                }
            }
            fileOutputStream.flush();
            this.savedPath = this.outputFile.getAbsolutePath();
            return true;
        } catch (IOException iOException) {
            iOException.printStackTrace();
            return Boolean.valueOf(false);
        }
    }

    @Override
    public final void onPostExecute(Boolean bool) {
        this.progressDialog.dismiss();
       int unused = EditActivity.resetState;
        EditActivity editActivity = this.activity;
        editActivity.clearWindowFlags();
        // On success, the edit settings are read from the activity and its image view, image
        // values are cast to int, and everything is logged as strings with the save.
        if (bool) {
            String primaryOption = EditActivity.colorHex(editActivity, editActivity.binding.linearLayout12);
            String secondaryOption = EditActivity.colorHex(editActivity, editActivity.binding.linearLayout37);
            String styleValue = String.valueOf(editActivity.beautyLevel);
            String brightnessValue = String.valueOf((int) editActivity.editImageView.getCurrentBrightness());
            String contrastValue = String.valueOf((int) editActivity.editImageView.getCurrentContrast());
            String saturationValue = String.valueOf((int) editActivity.editImageView.getCurrentSaturation());
            String warmthValue = String.valueOf((int) editActivity.editImageView.getCurrentHighlight());
            String exposureValue = String.valueOf((int) editActivity.editImageView.getCurrentShadow());
            String sharpnessValue = String.valueOf((int) editActivity.editImageView.getCurrentSharpness());
            String filterValue = String.valueOf(editActivity.effectLevel);
            String editSummary = EditActivity.outfitLabel(editActivity);
            String sizeLabel = editActivity.ratioX + "x" + editActivity.ratioY + " " + editActivity.unit;
            String countryName = editActivity.countryName;
            int dpi = this.dpi;
            Analytics.logEditSaveSuccess(sizeLabel, countryName, dpi, this.format, editActivity.formatFileSize(this.outputFile.length()), primaryOption, secondaryOption, styleValue, brightnessValue, contrastValue, saturationValue, warmthValue, exposureValue, sharpnessValue, filterValue, editSummary);
            FirestoreQuotaHelper.incrementSaveCount(editActivity);
            // A save counts as custom if the PrefsManager size category is customSize or the
            // MyPref SIZE_TYPE is Custom Size, ignoring case in both checks; SIZE_TYPE defaults to
            // Passport_Visa.
            if ("customSize".equalsIgnoreCase(PrefsManager.getInstance().getTypesSizeCategory()) ||
                    "Custom Size".equalsIgnoreCase(editActivity.getApplicationContext().getSharedPreferences("MyPref", 0).getString("SIZE_TYPE", "Passport_Visa"))) {
                FirestoreQuotaHelper.incrementCustomSaveCount(editActivity);
            }

           AppUtils.refreshGallery(editActivity, this.savedPath);

            editActivity.imageModel = new ImageModel(editActivity.fileName, this.savedPath, new File(this.savedPath).length(), this.format, System.currentTimeMillis());
            Intent intent = new Intent(editActivity, ShareActivity.class);
            intent.putExtra("imageModal", editActivity.imageModel);
            intent.putExtra("ratioX", editActivity.ratioX);
            intent.putExtra("ratioY", editActivity.ratioY);
            intent.putExtra("setUnit", editActivity.unit);
            intent.putExtra("CountryName", editActivity.countryName);
            intent.putExtra("dpi", dpi);
            intent.putExtra("width", editActivity.outputWidth);
            intent.putExtra("height", editActivity.outputHeight);
            intent.putExtra("sharpnessValue", editActivity.editImageView.getCurrentSharpness());

            // An interstitial comes first only if the edit_save_inter flag is on and the user is
            // not subscribed, and the prepared intent travels with it in a MultiTaskRunnable.
            // Otherwise, ShareActivity starts at once.
            if (AdHelper2.remoteConfig.isEnabled("edit_save_inter") && !PrefsManager.getInstance().isSubscribed()) {
                AdHelper2.getInstance().showInterstitialThen(editActivity, new MultiTaskRunnable(24, this, intent));
            } else {
                editActivity.startActivity(intent);
            }
        } else {
            // On failure, a short toast from a string resource is shown and no activity is
            // started.
            Toast.makeText(editActivity, editActivity.getResources().getString(NPFog.d(2137554453)), Toast.LENGTH_SHORT).show();
        }
    }
}
