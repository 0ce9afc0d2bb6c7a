/*
 * When run, first fetches the ad unit ids and then resets PrefsManager, in that order. The screen
 * it was posted for is held as activity.
 */
package unnamed;

import app.jt.passportphotomaker.activities.SelectCustomSizesActivity;

/** Posted by the older custom size screen's onResume while the ads gate is closed: the rest of that onResume, run later. */
public final class ResumeAdRunnable implements Runnable {
    public final SelectCustomSizesActivity activity;

    public ResumeAdRunnable(SelectCustomSizesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdHelper2.getInstance().fetchAdUnitIds();
        PrefsManager.getInstance().reset();
    }
}
