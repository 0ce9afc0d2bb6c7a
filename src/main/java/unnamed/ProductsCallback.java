package unnamed;

import android.os.Handler;
import android.util.Log;

import app.jt.inapppurchase.activity.SubscriptionActivity;

import java.util.Iterator;
import java.util.List;

/**
 * One callback object serves several result interfaces. In onDetailsResult, kind 0 handles in-app
 * products and any other value handles subscriptions.
 */
public final class ProductsCallback implements DetailsResultCallback, ListResultCallback, ListConsumer {
    public final int kind;
    public final SubscriptionActivity activity;
    public ProductsCallback(SubscriptionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public void onDetailsResult(ResultKey result, PurchasesResult detailsResult) {
        int kind = this.kind;
        SubscriptionActivity activity = this.activity;
        switch (kind) {
            case 0: {
        Boolean flag = SubscriptionActivity.statusFlag;
        List items = (List) detailsResult.items;
        // A null result or a non-zero code posts an error task and returns. The detail list is
        // then left as it was.
        if (result == null || result.code != 0) {
            if (activity.inAppHandler != null) {
                activity.inAppHandler.postDelayed(new PurchaseErrorTask(activity, result, 0), 200L);
            }

            return;
        }

        // The list is cleared even when there is no handler. In that case it stays empty because
        // no cache task is posted to refill it.
        activity.inAppDetails.clear();
        if (activity.inAppHandler != null) {
            activity.inAppHandler.postDelayed(new ProductCacheTask(activity, items, 0), 200L);
            return;
        }

                return;
            }
            default: {
        Boolean flag = SubscriptionActivity.statusFlag;
        List items = (List) detailsResult.items;
        if (result == null || result.code != 0) {
            if (activity.subsHandler != null) {
                activity.subsHandler.postDelayed(new PurchaseErrorTask(activity, result, 1), 200L);
            }

            return;
        }

        activity.subsDetails.clear();
        if (activity.subsHandler != null) {
            activity.subsHandler.postDelayed(new ProductCacheTask(activity, items, 1), 200L);
            return;
        }

        return;
            }
        }
    }


    public void autoScrollPage(int itemPosition) {
        SubscriptionActivity activity = this.activity;
        // Paging goes ahead only if the pager still shows itemPosition. A page change since this
        // step was scheduled stops the cycle.
        if (activity.viewPager != null
                && activity.pagerAdapter != null
                && activity.viewPager.getCurrentItem() == itemPosition) {
            // Example: from page 2, (2 + 1) % 3 = 0, so the pager wraps back to the first page.
            int nextItem = (itemPosition + 1) % 3; // Move to the next of the three pages
            boolean resetToStart = nextItem == 0; // Check if the pager will loop back to the first item

            activity.autoScrolling = true;
            if (resetToStart) {
                final Handler handler = new Handler();
                handler.postDelayed(new PagerStepRunnable(activity, nextItem, 7, handler), 50L);
            } else {
                activity.viewPager.b(nextItem, true);
                activity.viewPager.postDelayed(new ViewRunnable(activity, 0), 300L);
            }
        }
    }

    @Override
    public void consume(ResultKey s, List purchaseHistoryRecordList) {
        Boolean flag = SubscriptionActivity.statusFlag;
        if (s.code == 0) {
            Iterator purchaseHistoryRecordIterator = purchaseHistoryRecordList.iterator();

            while(purchaseHistoryRecordIterator.hasNext()) {
                Purchase purchase = (Purchase) purchaseHistoryRecordIterator.next();
                // A missing purchaseState counts as 1, which passes the check. A missing
                // acknowledged flag counts as true, which skips verification. State 4 is never
                // verified.
                if (purchase.json.optInt("purchaseState", 1) != 4 && !purchase.json.optBoolean("acknowledged", true)) {
                    activity.verifyPurchase(purchase);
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
    public void onResult(ResultKey s, List purchaseList) {
        Boolean flag = SubscriptionActivity.statusFlag;
        // A null list is treated the same as a failed result code.
        if (s.code == 0 && purchaseList != null) {
            activity.runOnUiThread(new ViewRunnable(activity, 2));
            Iterator purchaseIterator = purchaseList.iterator();

            while(purchaseIterator.hasNext()) {
                Purchase purchase = (Purchase) purchaseIterator.next();
                this.activity.verifyPurchase(purchase);
            }
        } else {
            activity.runOnUiThread(new ViewRunnable(activity, 3));
        }

    }




}
