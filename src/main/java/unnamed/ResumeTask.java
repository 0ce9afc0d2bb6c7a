/*
 * A deferred resume step chosen by type. Only type 24, the home screen, does anything, and any
 * other type returns at once.
 */
package unnamed;

import app.jt.passportphotomaker.activities.StartActivity;

/**
 * Resume work deferred while the ads gate was closed. 24: the home screen prepares its ads if the
 * gate has opened since and the user is not premium.
 */
public final class ResumeTask implements Runnable {
    public final Object target;
    public final int type;

    public ResumeTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 24: {
                StartActivity activity = (StartActivity) target;
                // The task can run after the screen has started closing, so a finishing or
                // destroyed activity gets no ads.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // Both preference checks are read at run time, not at posting time. A user who
                // became premium in between is skipped.
                if (PrefsManager.getInstance().isInitialized() && !PrefsManager.getInstance().isPremium()) {
                    activity.showAds();
                }
                return;
            }
            default:
        }
    }
}
