/*
 * Runs the deferred part of the share screen's resume. Ad unit IDs are fetched every time, but an
 * interstitial is loaded and shown only to users who have not purchased.
 */
package unnamed;

import app.jt.passportphotomaker.activities.SharephotoActivity;

/**
 * Posted by SharephotoActivity.onResume while the ads gate is not ready: runs the resume ad work
 * once the main thread gets to it, if the screen is still open.
 */
public final class ShareResumeRunnable implements Runnable {
    public final SharephotoActivity activity;

    public ShareResumeRunnable(SharephotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The post may run after the screen has started closing, and in that case nothing at all
        // is done.
        if (activity.isFinishing()) {
            return;
        }
        AdHelper2.getInstance().fetchAdUnitIds();
        if (!PrefsManager.getInstance().isPurchased()) {
            AdHelper2.getInstance().loadInterstitialAd(activity);
            AdHelper2.getInstance().showInterstitialThen(activity, () -> { });
        }
    }
}
