/*
 * One class serves three unrelated callbacks; kind decides which branch acts, and target and
 * payload are cast according to it. Activity results go to CropActivity.onEditResult. Billing
 * acknowledgement and consumption results are wrapped in a DispatchRunnable3 and run on the target
 * activity's UI thread. A kind that does not match the invoked callback is silently ignored.
 */
package unnamed;

import app.jt.passportphotomaker.activities.CropActivity;

/**
 * Merged callback; kind selects the case and target is the screen.
 * 6 and 29: the crop screen's result, handed to CropActivity.onEditResult with the output file
 * name given at launch.
 * 11: InAppPurchase's acknowledgement of a purchase (payload); the result is handled on the UI
 * thread by DispatchRunnable3 kind 16.
 * 23: SubscriptionActivity's consumption of a purchase (payload); the result is handled on the UI
 * thread by DispatchRunnable3 kind 24.
 */
public final class PurchaseCallback implements ActivityTracker.Callback, com.android.billingclient.api.AcknowledgePurchaseResponseListener, com.android.billingclient.api.ConsumeResponseListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PurchaseCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 6:
            case 29:
                ((CropActivity) target).onEditResult((String) payload, result);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult billingResult) {
        // The kind check guards the cast: only a kind 11 instance is given an InAppPurchase
        // target, and any other kind returns without touching it.
        if (kind == 11) {
            ((app.jt.inapppurchase.InAppPurchase) target).runOnUiThread(new DispatchRunnable3(target, billingResult, payload, 16));
        }
    }

    @Override
    public void onConsumeResponse(com.android.billingclient.api.BillingResult billingResult, String purchaseToken) {
        // purchaseToken is not forwarded; DispatchRunnable3 gets the payload given at construction
        // instead.
        if (kind == 23) {
            ((app.jt.inapppurchase.activity.SubscriptionActivity) target).runOnUiThread(new DispatchRunnable3(target, billingResult, payload, 24));
        }
    }
}
