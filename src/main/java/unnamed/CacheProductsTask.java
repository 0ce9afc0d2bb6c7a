package unnamed;

import android.util.Log;
import android.view.View;

import app.jt.inapppurchase.InAppPurchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the result of a product query; type 0 handles subscriptions, any other value handles in-app
 * products.
 */
public final class CacheProductsTask implements Runnable {
    public final int type;
    public final InAppPurchase activity;
    public final List products;

    public CacheProductsTask(InAppPurchase activity, List products, int type) {
        this.type = type;
        this.activity = activity;
        this.products = products;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Subscription products
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                View progressBar = activity.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }

                // A null or empty result leaves both the lists and the loaded flag unchanged.
                if (products != null && !products.isEmpty()) {
                    activity.subscriptionList.addAll(products);
                    if (InAppPurchase.pendingSubscriptions == null) {
                        InAppPurchase.pendingSubscriptions = new ArrayList<>();
                    }
                    // The static cache is replaced rather than appended, so a repeated load does
                    // not duplicate entries, unlike the activity list above.
                    InAppPurchase.pendingSubscriptions.clear();
                    InAppPurchase.pendingSubscriptions.addAll(products);
                    InAppPurchase.subscriptionsLoaded = true;
                    Log.e("TAG", "Successfully cached subscription products");
                }

                // Called even when nothing was loaded, so the combined view can refresh from
                // whatever is already present.
                activity.showCombinedProducts();
                return;
            }
            default: {
                // In-app products
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                if (products != null && !products.isEmpty()) {
                    activity.inAppProductList.addAll(products);
                    if (InAppPurchase.pendingInAppProducts == null) {
                        InAppPurchase.pendingInAppProducts = new ArrayList<>();
                    }
                    InAppPurchase.pendingInAppProducts.clear();
                    InAppPurchase.pendingInAppProducts.addAll(products);
                    InAppPurchase.inAppProductsLoaded = true;
                    Log.e("TAG", "Successfully cached in-app products");
                }

                activity.showCombinedProducts();
                RemoteConfigManager.getInstance();
                // Preselects the plan at index 2 only when the remote flag is set and in-app
                // products exist.
                if (RemoteConfigManager.config.getBoolean("enable_default_pro_select")) {
                    ArrayList inAppProducts = activity.inAppProductList;
                    if (inAppProducts != null && !inAppProducts.isEmpty()) {
                        activity.selectedPlanIndex = 2;
                    }
                }
                return;
            }
        }
    }
}
