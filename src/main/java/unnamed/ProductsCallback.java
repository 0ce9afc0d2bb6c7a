/*
 * Billing callbacks for SubscriptionActivity. A product detail response clears the in-app or
 * subscription list, chosen by kind. It then posts a ProductCacheTask to refill the list 200 ms
 * later, or a PurchaseErrorTask on failure, on the matching handler. Purchase query and update
 * callbacks pass purchases to acknowledgePurchase and queue ViewRunnable updates on the UI thread.
 * autoScrollPage advances the activity's three-page pager.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import app.jt.inapppurchase.activity.SubscriptionActivity;

import java.util.Iterator;
import java.util.List;

public final class ProductsCallback implements ProductDetailsResponseListener, PurchasesUpdatedListener, PurchasesResponseListener {
    /**
     * Kind 0 routes product results to inAppProducts and delayHandler; any other kind routes them
     * to subsProducts and uiHandler.
     */
    public final int kind;
    public final SubscriptionActivity activity;
    public ProductsCallback(SubscriptionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public void onProductDetailsResponse(BillingResult result, QueryProductDetailsResult detailsResult) {
        int kind = this.kind;
        SubscriptionActivity activity = this.activity;
        switch (kind) {
            case 0: {
        Boolean flag = SubscriptionActivity.finishOnBack;
        List items = (List) detailsResult.getProductDetailsList();
        // A null result or a response code other than 0 (OK) posts the error task instead. With no
        // handler, nothing happens.
        if (result == null || result.getResponseCode() != 0) {
            if (activity.delayHandler != null) {
                activity.delayHandler.postDelayed(new PurchaseErrorTask(activity, result, 0), 200L);
            }

            return;
        }

        // The list is cleared at once but refilled only by the posted task, so it stays empty if
        // delayHandler is null.
        activity.inAppProducts.clear();
        if (activity.delayHandler != null) {
            activity.delayHandler.postDelayed(new ProductCacheTask(activity, items, 0), 200L);
            return;
        }

                return;
            }
            default: {
        Boolean flag = SubscriptionActivity.finishOnBack;
        List items = (List) detailsResult.getProductDetailsList();
        if (result == null || result.getResponseCode() != 0) {
            if (activity.uiHandler != null) {
                activity.uiHandler.postDelayed(new PurchaseErrorTask(activity, result, 1), 200L);
            }

            return;
        }

        activity.subsProducts.clear();
        // Same flow as kind 0, but for the subscription list and uiHandler.
        if (activity.uiHandler != null) {
            activity.uiHandler.postDelayed(new ProductCacheTask(activity, items, 1), 200L);
            return;
        }

        return;
            }
        }
    }


    /**
     * Acts only while the pager still shows itemPosition, so a call for a page no longer shown
     * does nothing.
     */
    public void autoScrollPage(int itemPosition) {
        SubscriptionActivity activity = this.activity;
        if (activity.viewPager != null
                && activity.pagerAdapter != null
                && activity.viewPager.getCurrentItem() == itemPosition) {
            // Position 2 wraps to 0. That case posts a PagerStepRunnable on a new Handler after 50
            // ms. Positions 0 and 1 smooth-scroll forward and post a ViewRunnable after 300 ms.
            int nextItem = (itemPosition + 1) % 3; // Move to the next of the three pages
            boolean resetToStart = nextItem == 0; // Check if the pager will loop back to the first item

            activity.isReady = true;
            if (resetToStart) {
                final Handler handler = new Handler();
                handler.postDelayed(new PagerStepRunnable(activity, nextItem, 7, handler), 50L);
            } else {
                activity.viewPager.setCurrentItem(nextItem, true);
                activity.viewPager.postDelayed(new ViewRunnable(activity, 0), 300L);
            }
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult s, List purchaseHistoryRecordList) {
        Boolean flag = SubscriptionActivity.finishOnBack;
        // A non-OK response skips the list and only logs.
        if (s.getResponseCode() == 0) {
            Iterator purchaseHistoryRecordIterator = purchaseHistoryRecordList.iterator();

            while(purchaseHistoryRecordIterator.hasNext()) {
                Purchase purchase = (Purchase) purchaseHistoryRecordIterator.next();
                // Only purchases that are neither pending nor already acknowledged are
                // acknowledged; all others are just logged.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING && !purchase.isAcknowledged()) {
                    activity.acknowledgePurchase(purchase);
                    Log.e("SubscriptionActivity", "verifySubPurchase");
                } else {
                    Log.e("SubscriptionActivity", "Not verify");
                }
            }
        } else {
            Log.e("SubscriptionActivity", "Not verify");
        }

    }

    @Override
    public void onPurchasesUpdated(BillingResult s, List purchaseList) {
        Boolean flag = SubscriptionActivity.finishOnBack;
        // A null purchase list is treated like a failed response, so ViewRunnable kind 3 runs
        // instead of kind 2.
        if (s.getResponseCode() == 0 && purchaseList != null) {
            activity.runOnUiThread(new ViewRunnable(activity, 2));
            Iterator purchaseIterator = purchaseList.iterator();

            while(purchaseIterator.hasNext()) {
                Purchase purchase = (Purchase) purchaseIterator.next();
                // Every purchase here goes to acknowledgePurchase, without the pending and
                // acknowledged check used for queried purchases.
                this.activity.acknowledgePurchase(purchase);
            }
        } else {
            activity.runOnUiThread(new ViewRunnable(activity, 3));
        }

    }




}
