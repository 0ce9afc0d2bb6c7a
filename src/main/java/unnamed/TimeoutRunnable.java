/*
 * Timeout step run after a delay set elsewhere: type 11 only logs a save timeout, and every other
 * type ends a pending reward-ad load.
 */
package unnamed;

import android.util.Log;

/**
 * 3: the reward ad load took 30 s. The load is given up, and a queued show is told that no ad is
 * available (once; the callback is cleared).
 */
public final class TimeoutRunnable implements Runnable {
    public final int type;

    public TimeoutRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        if (type == 11) {
            // 11: the save sheet's save (DialogClickListener) passed 10 s; SaveBitmapTask drops
            // this when it ends in time.
            Log.d("SaveDialogHelper", "Save timed out.");
            return;
        }
        Log.d("reward_ad_tag", "Ad load timed out.");
        // The static runnable reference and loading flag are reset before the callback runs, so
        // anything the callback triggers sees no load in progress.
        RewardAdApplication.loadTimeoutRunnable = null;
        RewardAdApplication.isAdLoading = false;
        if (RewardAdApplication.hasPendingShow && RewardAdApplication.pendingShowCallback != null) {
            RewardAdApplication.hasPendingShow = false;
            // The callback is taken and the static field cleared before it is called, so a show
            // requested again from onAdNotAvailable cannot receive this notice twice.
            AdCallback callback = RewardAdApplication.pendingShowCallback;
            RewardAdApplication.pendingShowCallback = null;
            callback.onAdNotAvailable();
        }
    }
}
