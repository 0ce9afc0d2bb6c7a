/*
 * Reacts to Glide finishing a preview load for one of three screens chosen by kind, with target
 * being that screen. Both callbacks return false, so Glide still puts the resource or error state
 * into its target itself; the listener only adds side effects. Only kind 0 does extra work on
 * success: it puts the bitmap into the edit screen's first icon and queues a DeferredStartRunnable
 * on that screen's UI handler.
 */
package unnamed;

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
        // Returning false lets Glide show its error drawable and notify the target as usual.
        Log.e(kind == 1 ? "ShareActivity" : "SharePrintPhotoActivity", "Image load failed: " + model, e);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (kind == 0) {
            // EditActivity: the loaded photo is the AI input; once Glide has shown it, DeferredStartRunnable
            // 21 makes it the base for the filters, reset and erase, and removes its background.
            EditActivity activity = (EditActivity) this.target;
            // The cast expects the resource to be a BitmapDrawable, so kind 0 must only be used
            // with loads that decode to a bitmap.
            activity.binding.icon1.setImageDrawable((BitmapDrawable) resource);
            // Posting rather than running inline lets this callback and the current frame finish
            // before the follow-up step starts.
            activity.uiHandler.post(new DeferredStartRunnable(this, 21));
        }
        return false;
    }
}
