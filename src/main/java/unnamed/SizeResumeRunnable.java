/*
 * Deferred tail of the older social sizes screen's resume: it fetches the ad unit IDs and reads
 * the purchase state without touching the screen itself.
 */
package unnamed;

import app.jt.passportphotomaker.activities.SmediaSizeActivity;

/** Posted by the older social sizes screen's onResume while the ads gate is closed: the rest of that onResume, run later. */
public final class SizeResumeRunnable implements Runnable {
    public final SmediaSizeActivity activity;

    public SizeResumeRunnable(SmediaSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdHelper2.getInstance().fetchAdUnitIds();
        PrefsManager.getInstance().isPurchased();
    }
}
