/*
 * Loads the intro's ads only while the screen is not finishing, the preferences are initialized
 * and the user is not premium; otherwise it does nothing, whatever the type.
 */
package unnamed;

import app.jt.passportphotomaker.activities.IntroActivity;

/** Deferred resume of the intro: loads the ads once the ads gate is open. */
public final class IntroResumeRunnable implements Runnable {
    public final IntroActivity activity;
    public final int type;

    public IntroResumeRunnable(IntroActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && PrefsManager.getInstance().isInitialized() && !PrefsManager.getInstance().isPremium()) {
            activity.loadAds();
        }
    }
}
