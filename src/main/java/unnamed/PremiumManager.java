/*
 * Wraps a PurchaseManager for one activity. The constructor fills its source, screen and tracker,
 * starts the billing connection, and stores the activity in g and h. showPaywall and refresh only
 * forward to purchase() and connect(). listener is a public field the caller assigns.
 */
package unnamed;

import android.app.Activity;

/**
 * The old edit screen's premium colour gate: the colour pack purchase (PurchaseManager, set up as
 * EditActivity sets it up). The listener is the screen told when the user backs out of the paywall.
 */
public final class PremiumManager {

    public interface Listener {
        void onPremiumCancelled();
    }

    public Listener listener;
    public final PurchaseManager purchaseManager;

    public PremiumManager(Activity activity) {
        PurchaseManager manager = new PurchaseManager();
        // The activity's simple class name becomes the source written in the billing-setup log
        // line.
        manager.source = activity.getClass().getSimpleName();
        manager.activity = activity;
        manager.analytics = new PurchaseTracker(activity);
        manager.connect();
        manager.g = activity;
        manager.h = activity;
        purchaseManager = manager;
    }

    /** Starts the colour pack purchase. */
    public void showPaywall() {
        purchaseManager.purchase();
    }

    /** Reconnects the billing client on resume; a purchase it reports grants the colour pack. */
    public void refresh() {
        purchaseManager.connect();
    }
}
