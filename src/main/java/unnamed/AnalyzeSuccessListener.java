/*
 * Takes the result of the AI segmentation on the edit screen. It first stops the scan animations,
 * so they end whether or not a person was found. An all-transparent or missing foreground shows a
 * toast and leaves the editor unchanged. Otherwise the foreground becomes the base bitmap and is
 * pushed to the editor, and resetState and useDefaultErase are set so Reset can bring back the
 * loaded photo. startTime is used only to log how long the analysis took.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.EditActivity;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

/**
 * AI background removal result of the edit screen. The foreground (the person on a transparent
 * background) becomes the base bitmap, which Reset replaces with the loaded photo; an empty
 * foreground (no person found) leaves the photo as it was.
 */
public final class AnalyzeSuccessListener implements OnSuccessListener<MLImageSegmentation> {
    public final EditActivity activity;
    public final long startTime;
    public final Bitmap source;

    public AnalyzeSuccessListener(EditActivity activity, long startTime, Bitmap source) {
        this.activity = activity;
        this.startTime = startTime;
        this.source = source;
    }

    @Override
    public final void onSuccess(MLImageSegmentation segmentation) {
        EditActivity activity = this.activity;
        // Runs before any check, so a failed result also clears the scanning UI.
        activity.stopAnimations();
        Log.e("EditActivity", "segmentation took " + (System.currentTimeMillis() - startTime) + " ms");
        Bitmap foreground = segmentation == null ? null : segmentation.foreground;
        // A new ARGB_8888 bitmap starts fully transparent. Comparing with sameAs (same size,
        // config and pixels) therefore detects a foreground with no visible pixel.
        Bitmap empty = foreground == null ? null : Bitmap.createBitmap(foreground.getWidth(), foreground.getHeight(), Bitmap.Config.ARGB_8888);
        // A null result, a null foreground and an all-transparent one are all treated as no person
        // found.
        if (foreground == null || foreground.sameAs(empty)) {
            Toast.makeText(activity, R.string.Something_went_wrong_Please_try_again, Toast.LENGTH_SHORT).show();
            return;
        }
        Analytics.logScreenInteraction("remove_bg_success", "EditScreen", "ai_result");
        // Marks the image as changed, for Reset to act on.
        EditActivity.resetState = 1;
        // The cut becomes the base, as an erase result does; Reset makes the loaded photo the base again.
        activity.useDefaultErase = false;
        // Order matters: the base is replaced first, then the editor's unfiltered image is set
        // from it, and only then is it applied. That way the editor shows the cut and not the
        // earlier photo.
        activity.baseBitmap = foreground;
        activity.editImageView.setNoFilterImgBmp(activity.baseBitmap);
        activity.applyBitmapToEditor();
    }
}
