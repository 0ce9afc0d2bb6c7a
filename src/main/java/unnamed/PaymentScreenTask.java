/*
 * When run, it asks AdHelper2 to fetch the ad unit ids and then reads the purchased flag from
 * PrefsManager, in that order.
 */
package unnamed;

import app.jt.passportphotomaker.activities.PassVisaSizeActivity;

/** Posted by the older passport and visa list's onResume while the ads gate is closed: the rest of that onResume, run later. */
public final class PaymentScreenTask implements Runnable {
    public final PassVisaSizeActivity activity;

    public PaymentScreenTask(PassVisaSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdHelper2.getInstance().fetchAdUnitIds();
        PrefsManager.getInstance().isPurchased();
    }
}
