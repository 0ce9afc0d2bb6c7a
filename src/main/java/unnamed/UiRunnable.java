/*
 * Runnable that performs a settings-screen UI step chosen by an int code; only 22 does anything,
 * showing a short toast with the no_purchase_found string. It must run on a thread with a Looper,
 * normally the main thread, because Toast.show is called directly.
 */
package unnamed;

import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.SettingsActivity;

/** UI-thread steps of the older settings screen; 22: a restore found no purchase, which is told in a toast. */
public final class UiRunnable implements Runnable {
    public final int type;
    public final SettingsActivity activity;

    public UiRunnable(int type, SettingsActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type) {
            case 22:
                Toast.makeText(activity, activity.getString(R.string.no_purchase_found), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
