/*
 * Handles the billing library's reply to a purchases query. When the reply succeeds, it queries
 * details for the first product of each returned purchase as an in-app product. The two kinds
 * follow the same steps and differ only in their log tags and in the kind value passed to each
 * PurchaseQueryCallback. All details queries for one reply share one AtomicBoolean and one
 * AtomicInteger set to the purchase count, and both are handed to every callback. When there are
 * no purchases, the stored purchased flag is cleared and onDone, if given, runs on the activity's
 * UI thread.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class PurchaseCheckCallback implements PurchasesResponseListener {
    public final int kind;
    public final BillingClient billingClient;
    public final Runnable onDone;
    public final Activity activity;

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        Activity activity;
        Runnable onDone;
        switch (this.kind) {
            case 0: {
                // Response code 0 is the billing library's OK code. For any other code nothing
                // happens, and onDone is not called.
                if (result.getResponseCode() == 0) {
                    if (purchases.size() > 0) {
                        Log.e("Subscription", "purchased in App Product ");
                        activity = this.activity;
                        onDone = this.onDone;
                        AtomicBoolean accessTokenExpiredRetry = new AtomicBoolean(false);
                        // The counter starts at the number of purchases, one for each details
                        // query issued below. For example, 3 purchases give 3.
                        AtomicInteger pendingChecks = new AtomicInteger(purchases.size());
                        Log.e("PurchaseFix", "[checkInAppProduct] Started - total purchases to check: " + purchases.size());
                        for (Purchase purchase : (List<Purchase>) purchases) {
                            // Only the first product of each purchase is queried, and a purchase
                            // with an empty product list throws IndexOutOfBoundsException here.
                            String sku = (String) purchase.getProducts().get(0);
                            Log.e("PurchaseFix", "[checkInAppProduct] Querying SKU details for: " + sku);
                            QueryProductDetailsParams.Builder queryParams = QueryProductDetailsParams.newBuilder();
                            QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
                            product.setProductId(sku);
                            // inapp is the billing library's type for one-time products, so
                            // subscriptions are not looked up by this query.
                            product.setProductType("inapp");
                            queryParams.setProductList(Collections.singletonList(product.build()));
                            QueryProductDetailsParams request = queryParams.build();
                            // The last argument, 0, matches this kind. The default branch passes
                            // 1.
                            PurchaseQueryCallback callback = new PurchaseQueryCallback(accessTokenExpiredRetry, pendingChecks, onDone, activity, 0);
                            this.billingClient.queryProductDetailsAsync(request, callback);
                        }
                    } else {
                        Log.e("Subscription", "Not purchased in App Product ");
                        // The purchased flag is cleared before the notification, so onDone runs
                        // after the stored value has changed.
                        PrefsManager.getInstance().setPurchased(false);
                        activity = this.activity;
                        onDone = this.onDone;
                        // onDone is optional, but when it is set the activity must not be null.
                        if (onDone != null) {
                            activity.runOnUiThread(onDone);
                        }
                    }
                }
                break;
            }
            default: {
                if (result.getResponseCode() == 0) {
                    if (purchases.size() > 0) {
                        Log.e("SubscriptionActivity", "purchased in App Product ");
                        activity = this.activity;
                        onDone = this.onDone;
                        // A new flag and counter are made for each reply, so separate replies
                        // never share them.
                        AtomicBoolean accessTokenExpiredRetry2 = new AtomicBoolean(false);
                        AtomicInteger pendingChecks2 = new AtomicInteger(purchases.size());
                        Log.e("PurchaseFix", "[SubActivity-checkInApp] Started - total purchases to check: " + purchases.size());
                        for (Purchase purchase : (List<Purchase>) purchases) {
                            String sku = (String) purchase.getProducts().get(0);
                            Log.e("PurchaseFix", "[SubActivity-checkInApp] Querying SKU details for: " + sku);
                            QueryProductDetailsParams.Builder queryParams = QueryProductDetailsParams.newBuilder();
                            QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
                            product.setProductId(sku);
                            product.setProductType("inapp");
                            queryParams.setProductList(Collections.singletonList(product.build()));
                            QueryProductDetailsParams request = queryParams.build();
                            PurchaseQueryCallback callback = new PurchaseQueryCallback(accessTokenExpiredRetry2, pendingChecks2, onDone, activity, 1);
                            this.billingClient.queryProductDetailsAsync(request, callback);
                        }
                    } else {
                        Log.e("SubscriptionActivity", "Not purchased in App Product ");
                        PrefsManager.getInstance().setPurchased(false);
                        activity = this.activity;
                        onDone = this.onDone;
                        if (onDone != null) {
                            activity.runOnUiThread(onDone);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * kind 0 selects the first branch, and any other value takes the default branch.
     */
    public PurchaseCheckCallback(BillingClient billingClientWrapper, Runnable runnable, Activity activity, int i) {
        super();
        this.kind = i;
        this.billingClient = billingClientWrapper;
        this.onDone = runnable;
        this.activity = activity;
    }
}
