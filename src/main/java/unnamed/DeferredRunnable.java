/*
 * Runs three steps in a fixed order when the handler reaches it: remote config setup, then SDK
 * initialisation, then the native ad load.
 */
package unnamed;

import app.jt.passportphotomaker.activities.NewSettingActivity;

/**
 * Settings resume work posted to the screen's handler instead of running in onResume: it sets up
 * ads and the SDK, loading ads only for users without premium.
 */
public final class DeferredRunnable implements Runnable {
    public final NewSettingActivity activity;
    public final int kind;

    public DeferredRunnable(NewSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdHelper2.getInstance().initRemoteConfig();
        RewardAdApplication.getInstance().initializeSdk();
        // Premium is checked when run executes, not when the runnable is posted, so a change of
        // premium state in between is already seen.
        if (!PrefsManager.getInstance().isPremium()) {
            activity.loadNativeAd();
        }
    }
}
