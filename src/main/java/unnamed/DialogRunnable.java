/*
 * Captures the seven arguments of CustomDialogHelper.showRewardAd so the call can be queued as a
 * Runnable and made later with the same values.
 */
package unnamed;

import android.app.Activity;

import com.yalantis.ucrop.util.CustomDialogHelper;

public final class DialogRunnable implements Runnable {
    public final CustomDialogHelper helper;
    public final Activity activity;
    /**
     * The array reference is stored, not its contents, so a flag changed elsewhere before run is
     * seen by the call.
     */
    public final boolean[] audioAllowed;
    public final CustomDialogHelper.CustomDialogResultListener listener;
    public final String photoPath;
    public final float x;
    public final float y;

    public DialogRunnable(CustomDialogHelper helper, Activity activity, boolean[] audioAllowed,
            CustomDialogHelper.CustomDialogResultListener listener, String photoPath, float x, float y) {
        this.helper = helper;
        this.activity = activity;
        this.audioAllowed = audioAllowed;
        this.listener = listener;
        this.photoPath = photoPath;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        // All captured values are passed through unchanged, in constructor order.
        CustomDialogHelper.showRewardAd(this.helper, this.activity, this.audioAllowed, this.listener,
                this.photoPath, this.x, this.y);
    }
}
