/*
 * Drives a one-product in-app purchase through Play Billing. connect() builds the client on first
 * use and starts a connection when the client is not ready. purchase() queries the product's
 * details and launches the billing flow on the UI thread. Results return to onPurchasesUpdated,
 * which sets the colour-pack flag in PrefsManager for the matching purchased product: directly if
 * already acknowledged, otherwise after a successful acknowledgement. activity and analytics must
 * be set before connect() or purchase() is called.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * Premium colour pack purchase of the edit screen ("pro_colors_iap"). The caller sets the click
 * source, the screen, the analytics tracker and the screens told about the result (g, h);
 * connect() connects the billing client, purchase() starts the purchase. The colour pack is granted
 * only for a purchased, acknowledged product.
 */
public final class PurchaseManager implements PurchasesUpdatedListener, BillingClientStateListener {
    public static final String PRODUCT_ID = "pro_colors_iap";

    public String source;
    public BillingClient billingClient;
    public Activity activity;
    public PurchaseTracker analytics;
    public Object g;
    public Object h;

    public final void connect() {
        // The client is built once and reused; the billing library requires enablePendingPurchases
        // before build().
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(activity).setListener(this)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        }
        // Calling connect() while the client is ready does nothing.
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    public final void purchase() {
        // The click is tracked before the readiness check, so a tap that only triggers a reconnect
        // is still counted.
        analytics.trackPremiumClick("premium_color_button", "premium_color");
        // When billing is not ready, the tap starts a connection and returns;
        // onBillingSetupFinished only logs, so the user must tap again once connected.
        if (billingClient == null || !billingClient.isReady()) {
            connect();
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder().setProductId(PRODUCT_ID).setProductType(BillingClient.ProductType.INAPP).build())).build();
        billingClient.queryProductDetailsAsync(params, (billingResult, result) -> {
            List<ProductDetails> details = result.getProductDetailsList();
            // A failed query or an empty list, for example a product missing from the store, ends
            // here with only a log line.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
                Log.e("PurchaseManager", "Product query failed: " + billingResult.getResponseCode());
                return;
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details.get(0)).build())).build();
            // launchBillingFlow has to run on the UI thread, so it is posted through the activity
            // from the query callback.
            activity.runOnUiThread(() -> billingClient.launchBillingFlow(activity, flowParams));
        });
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Skipped: pending or other non-purchased states, and purchases of other products. A
            // purchase holding several products counts if one of them is PRODUCT_ID.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || !purchase.getProducts().contains(PRODUCT_ID)) {
                continue;
            }
            // An already acknowledged purchase grants the pack at once, without a second
            // acknowledgement.
            if (purchase.isAcknowledged()) {
                PrefsManager.getInstance().setColorPro(true);
                continue;
            }
            // Otherwise the flag is set only after the acknowledgement returns OK; on any other
            // code nothing is stored.
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    PrefsManager.getInstance().setColorPro(true);
                }
            });
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Setup only logs the response code with the source; no purchase is started here.
        Log.e("PurchaseManager", "Billing setup: " + billingResult.getResponseCode() + " (" + source + ")");
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
