/*
 * Shows RateUsDialogFragment with the exit flag given at construction and the host activity's
 * simple class name as the screen name, building a fresh Bundle and fragment on every show().
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The old share screen's rating prompt: the same bottom sheet as RateUsDialogFragment, told whether
 * closing it should also close the screen.
 */
public final class RatingDialog {
    public final FragmentActivity activity;
    public final boolean exitOnFinish;

    public RatingDialog(FragmentActivity activity, boolean exitOnFinish) {
        this.activity = activity;
        this.exitOnFinish = exitOnFinish;
    }

    public void show() {
        RateUsDialogFragment dialog = new RateUsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXIT_KEY", exitOnFinish);
        // The name comes from the runtime class, so a subclass reports its own name.
        bundle.putString("SCREEN_NAME_KEY", activity.getClass().getSimpleName());
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "RateUsDialog");
    }
}
