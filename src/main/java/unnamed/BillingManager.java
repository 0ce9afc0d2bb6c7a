/*
 * Builds and connects a PurchaseManager for an activity and passes its purchase and reconnect
 * calls through. The constructor fills the manager's source, activity and tracker before connect,
 * and assigns g and h after it.
 */
package unnamed;

import android.app.Activity;

/**
 * The old background screen's name for the premium colour pack purchase: PurchaseManager set up as
 * EditActivity sets it up. The listener is the screen to tell when the purchase state changes.
 */
public final class BillingManager {

    public interface Listener {
        void onPurchaseStateChanged();
    }

    /**
     * Public and starts null; nothing here calls it.
     */
    public Listener listener;
    public final PurchaseManager purchaseManager;

    public BillingManager(Activity activity) {
        PurchaseManager manager = new PurchaseManager();
        // The source tag is the activity's simple class name, taken once at construction.
        manager.source = activity.getClass().getSimpleName();
        manager.activity = activity;
        manager.analytics = new PurchaseTracker(activity);
        manager.connect();
        manager.g = activity;
        manager.h = activity;
        purchaseManager = manager;
    }

    /**
     * Starts the purchase on the manager built in the constructor.
     */
    public void launchPurchaseFlow() {
        purchaseManager.purchase();
    }

    /** Reconnects the billing client; a purchase it reports grants the colour pack. */
    public void refreshPurchases() {
        purchaseManager.connect();
    }
}
