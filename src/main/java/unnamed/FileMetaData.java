/*
 * Each callback casts target to AnnotationActivity, so target must be that activity, and toggles
 * its isSaving flag. showSaving raises the flag. onSaved lowers it, stores the saved ImageModel as
 * exportState and starts ShareActivity with the model, the activity's ratio and unit, and the dpi
 * used. onSaveFailed lowers the flag and shows a short toast.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import app.jt.passportphotomaker.activities.AnnotationActivity;
import app.jt.passportphotomaker.activities.ShareActivity;

import np.NPFog;

/**
 * SavePresenter of the save sheet (SaveDialogController). Type 4 is the annotation screen: it keeps
 * the annotated bitmap and its caption, and after a save opens the share screen with the new file,
 * as the edit screen's save does.
 */
public final class FileMetaData implements SavePresenter {
    public final Object target;
    public final Bitmap bitmap;
    public final String text;
    public final int type;

    public FileMetaData(Object target, Bitmap bitmap, String text, int type) {
        this.target = target;
        this.bitmap = bitmap;
        this.text = text;
        this.type = type;
    }

    @Override
    public final void showSaving() {
        AnnotationActivity activity = (AnnotationActivity) target;
        activity.isSaving = true;
    }

    @Override
    public final void onSaved(ImageModel imageModel, int dpi) {
        AnnotationActivity activity = (AnnotationActivity) target;
        // The flag is cleared before the share screen starts, so it is already false when this
        // screen resumes.
        activity.isSaving = false;
        activity.exportState = imageModel;
        Intent intent = new Intent(activity, ShareActivity.class);
        // The extra keys are used exactly as spelled here, imageModal included, and the receiving
        // screen reads them by these names.
        intent.putExtra("imageModal", imageModel);
        intent.putExtra("ratioX", activity.ratioX);
        intent.putExtra("ratioY", activity.ratioY);
        intent.putExtra("setUnit", activity.unit);
        intent.putExtra("dpi", dpi);
        activity.startActivity(intent);
    }

    @Override
    public final void onSaveFailed() {
        AnnotationActivity activity = (AnnotationActivity) target;
        activity.isSaving = false;
        // The message is the string resource whose id NPFog.d returns for this constant.
        Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554453)), Toast.LENGTH_SHORT).show();
    }
}
