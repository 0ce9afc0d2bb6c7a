/*
 * Billing client connection listener. Once setup reports OK, it queries the client's one-time
 * "inapp" purchases and passes them to a PurchaseCheckCallback carrying the same client, onReady
 * and activity. The kind passed on is 0 when context is an InAppPurchase and 1 for anything else.
 * Setup failures and disconnects are only logged, and nothing here retries.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import app.jt.inapppurchase.InAppPurchase;

/**
 * Connection listener of the purchase-restore client (InAppPurchase.setupBillingClient and
 * SubscriptionActivity.initBillingClient). Once connected it lists the one-time purchases and hands
 * them to PurchaseCheckCallback, kind 0 for InAppPurchase and 1 for SubscriptionActivity.
 */
public final class BillingInitParams implements BillingClientStateListener {
    public Activity context;
    public BillingClient billingClient;
    public Runnable onReady;
    public Activity activity;

    /**
     * Leaves every field null, so the fields must be assigned before the client reports setup.
     */
    public BillingInitParams() {
    }

    public BillingInitParams(Activity context, BillingClient billingClient, Runnable onReady, Activity activity) {
        this.context = context;
        this.billingClient = billingClient;
        this.onReady = onReady;
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // instanceof is false for null, so a null context also gives kind 1.
            int kind = context instanceof InAppPurchase ? 0 : 1;
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
            // The purchase list arrives later, on the callback, not in this call.
            billingClient.queryPurchasesAsync(params, new PurchaseCheckCallback(billingClient, onReady, activity, kind));
        } else {
            // Only the response code is logged; no purchases are checked on this path.
            Log.e("Subscription", "Billing setup failed: " + billingResult.getResponseCode());
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Log.e("Subscription", "Billing service disconnected");
    }
}
