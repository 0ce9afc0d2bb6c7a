/*
 * Implements three Play Billing listener interfaces in one class for InAppPurchase. kind tells
 * which role an instance plays, though only onProductDetailsResponse reads it. The purchase
 * callbacks hand purchases to activity.acknowledgePurchase. Product details go to a
 * CacheProductsTask posted 200 ms later on one of the activity's two handlers.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import app.jt.inapppurchase.InAppPurchase;

import java.util.List;

/**
 * Billing callbacks of InAppPurchase. kind 0: the subscriptions listed on resume; 1: purchases
 * updated by the billing flow; 2: subscription product details; 3: in-app product details.
 */
public final class ProductCallback implements PurchasesResponseListener, PurchasesUpdatedListener, ProductDetailsResponseListener {
    public final InAppPurchase activity;
    public final int kind;

    public ProductCallback(InAppPurchase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** kind 0: unacknowledged purchases that are not pending are acknowledged. */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The loop only runs on OK. Each purchase that has left PENDING and is not yet
            // acknowledged is sent for acknowledgement, so acknowledged purchases are skipped and
            // a pending one waits for a later query.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING && !purchase.isAcknowledged()) {
                    activity.acknowledgePurchase(purchase);
                    Log.e("InAppPurchase", "verifySubPurchase");
                } else {
                    Log.e("InAppPurchase", "Not verify");
                }
            }
        } else {
            Log.e("InAppPurchase", "Not verify");
        }
    }

    /** kind 1: every purchase the flow returns is acknowledged while the loading dialog shows. */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Dialog work goes through runOnUiThread. The isShowing check avoids showing the
            // dialog twice, and isFinishing avoids showing it on a closing window.
            activity.runOnUiThread(() -> {
                if (!activity.isFinishing() && activity.loadingDialog != null && !activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.show();
                }
            });
            // There is no state filter here: every purchase in the list goes to
            // acknowledgePurchase, without waiting for the dialog to appear.
            for (Purchase purchase : purchases) {
                activity.acknowledgePurchase(purchase);
            }
        } else {
            // A non-OK result, such as the user cancelling, or a null list only hides the dialog.
            activity.runOnUiThread(() -> {
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
            });
        }
    }

    /** kind 2 (subscriptions) and 3 (in-app): the product list is cached and shown. */
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.e("InAppPurchase", "Product query failed: " + billingResult.getResponseCode());
            return;
        }
        // Any kind other than 2 takes the second path, so it posts mode 1 on secondaryHandler; the
        // 200 ms delay applies to both.
        if (kind == 2) {
            activity.handler.postDelayed(new CacheProductsTask(activity, result.getProductDetailsList(), 0), 200L);
        } else {
            activity.secondaryHandler.postDelayed(new CacheProductsTask(activity, result.getProductDetailsList(), 1), 200L);
        }
    }
}
