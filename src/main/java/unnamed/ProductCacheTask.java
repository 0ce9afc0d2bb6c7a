/*
 * Delivers a loaded product list to SubscriptionActivity: mode 0 treats it as in-app products, any
 * other mode as subscriptions. Both paths do nothing once the activity is finishing or destroyed.
 * A non-empty list is appended to the activity's own list and copied into the matching static
 * cache, which is marked loaded and stamped with the current time; showProducts then runs whether
 * or not products arrived.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import app.jt.inapppurchase.activity.SubscriptionActivity;

import java.util.ArrayList;
import java.util.List;

public final class ProductCacheTask implements Runnable {
  public final int mode;
  public final SubscriptionActivity activity;
  public final List products;

  public ProductCacheTask(SubscriptionActivity activity, List products, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.products = products;
  }

  public final void run() {
    switch (this.mode) {
        case 0:
          Boolean bool = SubscriptionActivity.finishOnBack;
          if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
              if (this.products != null && !this.products.isEmpty()) {
                  
                  this.activity.inAppProducts.addAll(this.products);

                  if (SubscriptionActivity.cachedInAppProducts == null) {
                      SubscriptionActivity.cachedInAppProducts = new ArrayList<>();
                  }
                  // The static cache is cleared before filling, so it holds only the latest batch,
                  // while the activity's list above keeps growing across runs.
                  SubscriptionActivity.cachedInAppProducts.clear();
                  SubscriptionActivity.cachedInAppProducts.addAll(this.products);

                  SubscriptionActivity.cachedInAppLoaded = true;
                  // cacheTimestamp is shared by both modes, so it records whichever list was
                  // cached last.
                  SubscriptionActivity.cacheTimestamp = System.currentTimeMillis();

                  Log.e("TAG", "Successfully cached in-app products");
              }

              this.activity.showProducts();
          }
          break;
        default:
          Boolean bool2 = SubscriptionActivity.finishOnBack;
          if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
              if (this.activity.progressBar != null) {
                  // Subscription results hide the progress bar first; INVISIBLE keeps its layout
                  // space.
                  this.activity.progressBar.setVisibility(View.INVISIBLE);
              }

              if (this.products != null && !this.products.isEmpty()) {
                  this.activity.subsProducts.addAll(this.products);

                  if (SubscriptionActivity.cachedSubsProducts == null) {
                      SubscriptionActivity.cachedSubsProducts = new ArrayList<>();
                  }
                  SubscriptionActivity.cachedSubsProducts.clear();
                  SubscriptionActivity.cachedSubsProducts.addAll(this.products);

                  SubscriptionActivity.cachedSubsLoaded = true;
                  SubscriptionActivity.cacheTimestamp = System.currentTimeMillis();

                  Log.e("TAG", "Successfully cached subscription products");
              }

              this.activity.showProducts();
          }
          break;
    }
  }
}
