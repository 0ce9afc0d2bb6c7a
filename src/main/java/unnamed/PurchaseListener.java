/*
 * Single-method callback with no arguments; implementers learn only that a check finished, not its
 * outcome.
 */
package unnamed;

/** Told by InAppPurchase when a purchase check (e.g. restore) has finished. */
public interface PurchaseListener {
    void onPurchaseUpdated();
}
