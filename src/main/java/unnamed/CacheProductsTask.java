/*
 * Delivers a fetched product list to the purchase screen, with the type choosing the branch: 0
 * handles subscriptions and any other value handles in-app products. Each branch returns at once
 * if the activity is finishing or destroyed. Otherwise a non-empty result is appended to the
 * activity's list, the matching static cache is replaced, and its loaded flag is set. The activity
 * is then asked to show the combined products.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import app.jt.inapppurchase.InAppPurchase;

import java.util.ArrayList;
import java.util.List;

public final class CacheProductsTask implements Runnable {
    /**
     * Only 0 selects the subscription branch; every other value takes the in-app branch.
     */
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

                // Only the subscription branch hides the progress bar; the in-app branch leaves it
                // as it is.
                View progressBar = activity.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }

                if (products != null && !products.isEmpty()) {
                    activity.subscriptionList.addAll(products);
                    if (InAppPurchase.cachedSubscriptions == null) {
                        InAppPurchase.cachedSubscriptions = new ArrayList<>();
                    }
                    // The static cache is cleared before refilling so it holds only the latest
                    // non-empty result, while the activity list keeps whatever it already had and
                    // grows.
                    InAppPurchase.cachedSubscriptions.clear();
                    InAppPurchase.cachedSubscriptions.addAll(products);
                    InAppPurchase.subscriptionsLoaded = true;
                    Log.e("TAG", "Successfully cached subscription products");
                }

                // Runs even when the result was null or empty, so the screen is still redrawn from
                // the lists already held.
                activity.showCombinedProducts();
                return;
            }
            default: {
                // In-app products
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                if (products != null && !products.isEmpty()) {
                    activity.inAppList.addAll(products);
                    if (InAppPurchase.cachedInAppProducts == null) {
                        InAppPurchase.cachedInAppProducts = new ArrayList<>();
                    }
                    InAppPurchase.cachedInAppProducts.clear();
                    InAppPurchase.cachedInAppProducts.addAll(products);
                    InAppPurchase.inAppProductsLoaded = true;
                    Log.e("TAG", "Successfully cached in-app products");
                }

                activity.showCombinedProducts();
                RemoteConfigManager.getInstance();
                // When the remote flag is on and the in-app list has at least one entry, the
                // selected position is set to 2; otherwise it is left unchanged.
                if (RemoteConfigManager.getInstance().getBoolean("enable_default_pro_select")) {
                    ArrayList inAppProducts = activity.inAppList;
                    if (inAppProducts != null && !inAppProducts.isEmpty()) {
                        activity.selectedPosition = 2;
                    }
                }
                return;
            }
        }
    }
}
