/*
 * Runs one of several background image jobs on an AsyncTask, picked by switching_field, which each
 * constructor fixes. Modes 0 and 4 write a held Bitmap as a full-quality JPEG into the
 * Pictures/Passport Photo folder on external storage and, on success, refresh the gallery and open
 * SharePrintPhotoActivity. Mode 1 hands the Bitmap given to execute to FeedbackActivity.saveBitmap
 * and adds the returned Uri to its image list, and mode 3 saves it through
 * SelectPhotoActivity.saveBitmapToFile and opens CropActivity with the file. The AsyncTask order
 * matters: onPreExecute on the UI thread builds the target File for modes 0 and 4, doInBackground
 * writes to it, and onPostExecute or onCancelled finishes on the UI thread.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.SharePrintPhotoActivity;
import app.jt.passportphotomaker.activities.AdjustPaperSizePhotosActivity;
import app.jt.passportphotomaker.activities.CombinePhotosActivity;
import app.jt.passportphotomaker.activities.CropActivity;
import app.jt.passportphotomaker.activities.FeedbackActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import np.NPFog;

public final class ImageTask extends AsyncTask {
    // 0: save combined photo, 1: feedback image, 2: file download (library code, removed), 3: selected photo
    public final int switching_field;
    /**
     * The activity that owns the job; each branch casts it to the activity type its mode's
     * constructor took.
     */
    public final Object ownerFeedbackActivity;
    /**
     * Not final because modes 0 and 4 fill it in onPreExecute with the output File, while modes 1
     * and 3 receive a Dialog here from the constructor; each branch casts it to match.
     */
    public Object resultDialog;
    /**
     * In modes 0 and 4 the Bitmap to write; in modes 1 and 3 a WeakReference to the activity,
     * checked in onPostExecute before any UI work.
     */
    public final Object backgroundBitmapTask;

    /**
     * Mode 0: the output File is not known yet and is chosen in onPreExecute.
     */
    public ImageTask(CombinePhotosActivity backgroundBitmapTask, Bitmap bitmap) {
        super();
        this.switching_field = 0;
        this.ownerFeedbackActivity = backgroundBitmapTask;
        this.backgroundBitmapTask = bitmap;
    }

    /** Mode 4: saves the AdjustPaperSizePhotos sheet as the activity's saveFileName. */
    public ImageTask(AdjustPaperSizePhotosActivity activity, Bitmap bitmap) {
        super();
        this.switching_field = 4;
        this.ownerFeedbackActivity = activity;
        this.backgroundBitmapTask = bitmap;
    }

    /**
     * Mode 1: the dialog is dismissed when the task ends or is cancelled, and the second activity
     * is held only weakly so the finished task can tell whether it is still alive.
     */
    public ImageTask(FeedbackActivity feedbackActivity, Dialog dialog, FeedbackActivity feedbackActivity2) {
        super();
        this.switching_field = 1;
        this.ownerFeedbackActivity = feedbackActivity;
        this.resultDialog = dialog;
        this.backgroundBitmapTask = new WeakReference(feedbackActivity2);
    }

    /**
     * Mode 3: same layout as mode 1, with the Bitmap supplied later as the first execute argument.
     */
    public ImageTask(SelectPhotoActivity selectPhotoActivity, Dialog dialog, SelectPhotoActivity selectPhotoActivity2) {
        super();
        this.switching_field = 3;
        this.ownerFeedbackActivity = selectPhotoActivity;
        this.resultDialog = dialog;
        this.backgroundBitmapTask = new WeakReference(selectPhotoActivity2);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.switching_field) {
            case 0:
            case 4:
                try {
                    // resultDialog is a File here only because onPreExecute ran first, which
                    // AsyncTask guarantees when the task is started with execute.
                    FileOutputStream fileOutputStream = new FileOutputStream((File) this.resultDialog);
                    ((Bitmap) this.backgroundBitmapTask).compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    // Quality 100 asks for the least JPEG loss; flushing before close pushes all
                    // compressed bytes out before TRUE is reported.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    return Boolean.TRUE;
                } catch (IOException e) {
                    e.printStackTrace();
                    // FALSE makes onPostExecute show the failure toast instead of opening the
                    // share screen.
                    return Boolean.FALSE;
                }
            case 1:
                // Mode 1 expects execute to be called with the Bitmap as its first argument; a
                // missing argument throws here, outside the try.
                Bitmap bitmap = (Bitmap) params[0];
                Uri uri;
                try {
                    // A task already cancelled skips the save; that or any exception leaves uri
                    // null, which onPostExecute reports as a failed image.
                    uri = isCancelled() ? null : ((FeedbackActivity) this.ownerFeedbackActivity).saveBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    uri = null;
                }
                return uri;
            case 2:
                return null;
            default:
                // Among the shown constructors only mode 3 reaches this branch; like mode 1 it
                // reads the Bitmap from params[0].
                Bitmap bitmap2 = (Bitmap) params[0];
                File savedFile;
                try {
                    // Any failure, or a cancel seen before saving, yields null so the crop screen
                    // is not opened.
                    savedFile = isCancelled() ? null : ((SelectPhotoActivity) this.ownerFeedbackActivity).saveBitmapToFile(bitmap2);
                } catch (Exception e) {
                    e.printStackTrace();
                    savedFile = null;
                }
                return savedFile;
        }
    }

    @Override
    public void onCancelled() {
        Dialog dialog;
        switch (this.switching_field) {
            case 1:
                super.onCancelled();
                dialog = (Dialog) this.resultDialog;
                break;
            case 3:
                super.onCancelled();
                dialog = (Dialog) this.resultDialog;
                break;
            default:
                super.onCancelled();
                return;
        }
        dialog.dismiss();
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Fields are copied to locals once; each case then casts them for its own mode.
        int mode = this.switching_field;
        Object reference = this.backgroundBitmapTask;
        Object owner = this.ownerFeedbackActivity;
        switch (mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                CombinePhotosActivity combinePhotosActivity = (CombinePhotosActivity) owner;
                Dialog dialog = combinePhotosActivity.dialog;
                // The loading dialog made in onPreExecute is closed only if it still exists and is
                // showing.
                if (dialog != null && dialog.isShowing()) {
                    combinePhotosActivity.dialog.dismiss();
                }
                // The print card is re-enabled on both outcomes, before the result is checked.
                combinePhotosActivity.binding.cardPrint.setEnabled(true);
                if (bool.booleanValue()) {
                    // The gallery refresh receives the file's path string, and the share screen
                    // receives its absolute path under the imagePath key.
                    AppUtils.refreshGallery(combinePhotosActivity, String.valueOf((File) this.resultDialog));
                    Intent intent = new Intent(combinePhotosActivity, SharePrintPhotoActivity.class);
                    intent.putExtra("imagePath", ((File) this.resultDialog).getAbsolutePath());
                    combinePhotosActivity.startActivity(intent);
                    Toast.makeText(combinePhotosActivity, combinePhotosActivity.getResources().getString(NPFog.d(2137554208)), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(combinePhotosActivity, combinePhotosActivity.getResources().getString(NPFog.d(2137553489)), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 4: {
                AdjustPaperSizePhotosActivity adjustActivity = (AdjustPaperSizePhotosActivity) owner;
                // Cleared on both outcomes, ending the saving state set in onPreExecute.
                adjustActivity.isSaving = false;
                if (((Boolean) obj).booleanValue()) {
                    AppUtils.refreshGallery(adjustActivity, String.valueOf((File) this.resultDialog));
                    Intent intent = new Intent(adjustActivity, SharePrintPhotoActivity.class);
                    intent.putExtra("imagePath", ((File) this.resultDialog).getAbsolutePath());
                    adjustActivity.startActivity(intent);
                } else {
                    Toast.makeText(adjustActivity, adjustActivity.getResources().getString(NPFog.d(2137553489)), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1:
                Uri uri = (Uri) obj;
                FeedbackActivity feedbackActivity = (FeedbackActivity) owner;
                super.onPostExecute(uri);
                // The weak reference gates all UI work: if the activity was collected or is
                // finishing, the dialog is left alone and the result is dropped.
                FeedbackActivity feedbackActivity2 = (FeedbackActivity) ((WeakReference) reference).get();
                if (feedbackActivity2 != null && !feedbackActivity2.isFinishing()) {
                    ((Dialog) this.resultDialog).dismiss();
                    if (uri != null) {
                        int defaultValue = FeedbackActivity.DEFAULT_INT;
                        // The adapter is pointed at the activity's own list after the add and told
                        // to redraw everything; updateSubmitState then runs against the grown
                        // list, and cameraImageUri is cleared once the capture is used.
                        feedbackActivity.selectedImages.add(uri);
                        MultiTypeListAdapter multiTypeListAdapter = feedbackActivity.imageAdapter;
                        multiTypeListAdapter.items = feedbackActivity.selectedImages;
                        multiTypeListAdapter.notifyDataSetChanged();
                        feedbackActivity.updateSubmitState();
                        feedbackActivity.cameraImageUri = null;
                        return;
                    }
                    // A null uri means the save threw or was skipped because of a cancel.
                    Toast.makeText(feedbackActivity2, feedbackActivity.getResources().getString(R.string.Failed_to_process_image), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 2:
                return;
            default:
                File file = (File) obj;
                SelectPhotoActivity selectPhotoActivity = (SelectPhotoActivity) owner;
                super.onPostExecute(file);
                // Same liveness check as mode 1, on the weakly held SelectPhotoActivity.
                SelectPhotoActivity selectPhotoActivity2 = (SelectPhotoActivity) ((WeakReference) reference).get();
                if (selectPhotoActivity2 != null && !selectPhotoActivity2.isFinishing()) {
                    ((Dialog) this.resultDialog).dismiss();
                    if (file != null) {
                        // The crop screen gets the saved file's absolute path plus ratio, unit,
                        // country and guide settings, read partly from the weakly held activity
                        // and partly from the owner.
                        Intent intent2 = new Intent(selectPhotoActivity2, CropActivity.class);
                        intent2.putExtra("ImagePath", file.getAbsolutePath());
                        intent2.putExtra("ratioX", selectPhotoActivity2.ratioX);
                        intent2.putExtra("ratioY", selectPhotoActivity2.ratioY);
                        intent2.putExtra("setUnit", selectPhotoActivity2.unit);
                        intent2.putExtra("CountryName", selectPhotoActivity2.countryName);
                        intent2.putExtra("sizeCircle", selectPhotoActivity.circleSize);
                        intent2.putExtra("isHeadChin", selectPhotoActivity.headChin);
                        intent2.putExtra("isCropGrid", selectPhotoActivity.cropGrid);
                        selectPhotoActivity2.startActivity(intent2);
                        return;
                    }
                    Toast.makeText(selectPhotoActivity2, selectPhotoActivity.getResources().getString(R.string.Failed_to_process_image), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.switching_field) {
            case 0:
                super.onPreExecute();
                CombinePhotosActivity combinePhotosActivity = (CombinePhotosActivity) this.ownerFeedbackActivity;
                // A non-cancelable loading dialog with a transparent window background is stored
                // on the activity so onPostExecute can close it.
                combinePhotosActivity.dialog = new LoadingDialog(combinePhotosActivity);
                combinePhotosActivity.dialog.setCancelable(false);
                combinePhotosActivity.dialog.setCanceledOnTouchOutside(false);
                combinePhotosActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                combinePhotosActivity.dialog.show();
                // The name is the current time in milliseconds plus .jpg, so each save normally
                // gets a new file.
                String str = System.currentTimeMillis() + ".jpg";
                // resultDialog first holds the folder, created with any missing parents, and is
                // then replaced by the file inside it.
                this.resultDialog = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Passport Photo");
                if (!((File) this.resultDialog).exists()) {
                    ((File) this.resultDialog).mkdirs();
                }
                this.resultDialog = new File((File) this.resultDialog, str);
                return;
            case 4: {
                super.onPreExecute();
                AdjustPaperSizePhotosActivity adjustActivity = (AdjustPaperSizePhotosActivity) this.ownerFeedbackActivity;
                // Set before the background write starts and cleared in onPostExecute.
                adjustActivity.isSaving = true;
                File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Passport Photo");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // Unlike mode 0 the name comes from the activity, so an existing file of that name
                // is written over by FileOutputStream.
                this.resultDialog = new File(folder, adjustActivity.saveFileName);
                return;
            }
            default:
                // Modes 1 and 3 need no setup here; their Dialog arrives through the constructor.
                super.onPreExecute();
                return;
        }
    }
}
