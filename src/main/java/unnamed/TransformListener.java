/*
 * Receives the uCrop TransformImageView events for EditActivity: a completed load reveals the
 * editor image, a failed load logs the exception and finishes the activity, rotate and scale are
 * ignored, and each adjustment callback writes its current value to the error log under the tag
 * TAG.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import app.jt.passportphotomaker.activities.EditActivity;

import com.yalantis.ucrop.view.TransformImageView;

/**
 * EditActivity's listener on the editor view: a failed load is logged and closes the screen; the
 * adjust callbacks only log the value the wheel reached.
 */
public final class TransformListener implements TransformImageView.TransformImageListener {
    public final EditActivity activity;

    public TransformListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete() {
        // The editor view is made visible only from here, after a successful load.
        activity.editImageView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public final void onLoadFailure(@NonNull Exception e) {
        Log.e("EditActivity", "onLoadFailure", e);
        // The exception is logged before finishing so its cause is kept, and the screen does not
        // stay open without an image.
        activity.finish();
    }

    /**
     * Rotation and scale changes need no reaction here.
     */
    @Override
    public final void onRotate(float currentAngle) {
    }

    @Override
    public final void onScale(float currentScale) {
    }

    @Override
    public final void onBrightness(float currentValue) {
        Log.e("TAG", "onBrightness: " + currentValue);
    }

    @Override
    public final void onContrast(float currentValue) {
        Log.e("TAG", "onContrast: " + currentValue);
    }

    @Override
    public final void onSaturation(float currentValue) {
        Log.e("TAG", "onSaturation: " + currentValue);
    }

    @Override
    public final void onSharpness(float currentValue) {
        Log.e("TAG", "onSharpness: " + currentValue);
    }

    @Override
    public final void onHighlight(float currentValue) {
        Log.e("TAG", "onHighlight: " + currentValue);
    }

    @Override
    public final void onShadow(float currentValue) {
        Log.e("TAG", "onShadow: " + currentValue);
    }
}
