package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import app.jt.passportphotomaker.activities.EditActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide load listener of the photo previews; kind picks the screen: 0 EditActivity, 1 ShareActivity, 2
 * SharePrintPhotoActivity. A failed load is logged and Glide shows its error state; a loaded image
 * is left to Glide to display.
 */
public final class ImageLoadListener implements RequestListener {
    public final Object target;
    public final int kind;

    public ImageLoadListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        Log.e(kind == 1 ? "ShareActivity" : "SharePrintPhotoActivity", "Image load failed: " + model, e);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (kind == 0) {
            // EditActivity: the loaded photo is the base for the filters, reset, erase and the AI cut.
            EditActivity activity = (EditActivity) this.target;
            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
            activity.baseBitmap = bitmap;
            AppState.sourceBitmap = bitmap;
            activity.editImageView.setNoFilterImgBmp(bitmap);
            activity.binding.icon1.setImageDrawable((BitmapDrawable) resource);
            activity.applyBitmapToEditor();
        }
        return false;
    }
}
