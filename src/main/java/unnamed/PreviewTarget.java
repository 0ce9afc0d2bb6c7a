/*
 * Glide CustomTarget that puts a loaded drawable into EditActivity's binding.icon1; when Glide
 * clears the load, it puts the placeholder there instead.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.jt.passportphotomaker.activities.EditActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target of EditActivity.loadPreview: the loaded bitmap is shown in the photo preview
 * (imgView), which is also the source the AI background removal reads.
 */
public final class PreviewTarget extends CustomTarget<Drawable> {
    public final EditActivity activity;

    public PreviewTarget(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        activity.binding.icon1.setImageDrawable(resource);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        activity.binding.icon1.setImageDrawable(placeholder);
    }
}
