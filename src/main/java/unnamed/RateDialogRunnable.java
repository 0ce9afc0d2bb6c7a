/*
 * Runnable whose type picks the work: 0 shows ShareActivity's ads, any other value opens the
 * rate-us fragment. Both are skipped once the activity is finishing.
 */
package unnamed;

import android.os.Bundle;

import app.jt.passportphotomaker.activities.ShareActivity;

/**
 * ShareActivity work posted to its root view. 0 (every resume): loads and shows the ads.
 * 1 (first launch while the rate flag is unset): opens the rate-us sheet.
 */
public final class RateDialogRunnable implements Runnable {
    public final ShareActivity activity;
    public final int type;

    public RateDialogRunnable(ShareActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (type == 0) {
            activity.showAds();
            return;
        }
        RateUsDialogFragment dialog = new RateUsDialogFragment();
        Bundle bundle = new Bundle();
        // The arguments follow RateUsDialog's screen-name form, with the exit flag off and the
        // name fixed to the share screen.
        bundle.putBoolean("EXIT_KEY", false);
        bundle.putString("SCREEN_NAME_KEY", "ShareScreen");
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "RateUsDialog");
    }
}
