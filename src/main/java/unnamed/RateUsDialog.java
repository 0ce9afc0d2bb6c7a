/*
 * Builds the argument Bundle for RateUsDialogFragment once, in the constructor, and hands that
 * same Bundle to a new fragment on each show() under the tag "RateUsDialog".
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** The older screens' rate-us dialog: the same RateUsDialogFragment the newer settings screen shows, with its arguments. */
public final class RateUsDialog {
    public final FragmentActivity activity;
    public final Bundle arguments = new Bundle();

    public RateUsDialog(FragmentActivity activity, String screenName) {
        this.activity = activity;
        arguments.putBoolean("EXIT_KEY", false);
        arguments.putString("SCREEN_NAME_KEY", screenName);
    }

    public RateUsDialog(FragmentActivity activity, boolean exit) {
        this.activity = activity;
        // This form puts only the exit flag into the arguments, with no screen name.
        arguments.putBoolean("EXIT_KEY", exit);
    }

    public void show() {
        RateUsDialogFragment dialog = new RateUsDialogFragment();
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "RateUsDialog");
    }
}
