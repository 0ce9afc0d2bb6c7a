/*
 * Fetches the ad unit ids first. Then, unless PrefsManager reports the user ad-free, it asks
 * AdHelper2 to show an interstitial for the stored activity.
 */
package unnamed;

import app.jt.passportphotomaker.activities.EditPhotoActivity;

/**
 * Posted by EditPhotoActivity.onResume while the prefs/ads gate is not ready: does the resume ad
 * work once the main thread gets to it (onStop removes it first if the screen stops).
 */
public final class DelayedPostRunnable implements Runnable {
    public final EditPhotoActivity activity;

    public DelayedPostRunnable(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdHelper2.getInstance().fetchAdUnitIds();
        if (!PrefsManager.getInstance().isAdFree()) {
            // The empty callback means nothing further is run after the interstitial step.
            AdHelper2.getInstance().showInterstitialThen(activity, () -> { });
        }
    }
}
