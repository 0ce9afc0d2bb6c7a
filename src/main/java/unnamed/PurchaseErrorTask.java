/*
 * Runnable posted after a failed product query. It logs the response code, or "no result" when the
 * BillingResult is null, and then redraws the plan list from whatever SubscriptionActivity already
 * holds.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingResult;

import app.jt.inapppurchase.activity.SubscriptionActivity;

/**
 * Posted by ProductsCallback when a product query fails (mode 0 in-app, otherwise subscriptions).
 * The screen keeps what it has: the progress bar is hidden after the subscription query and the
 * plans are shown from the cached lists, if any.
 */
public final class PurchaseErrorTask implements Runnable {
    public final SubscriptionActivity activity;
    public final BillingResult result;
    public final int mode;

    public PurchaseErrorTask(SubscriptionActivity activity, BillingResult result, int mode) {
        this.activity = activity;
        this.result = result;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Log.e("SubscriptionActivity", "Product query failed: " + (result == null ? "no result" : result.getResponseCode()));
        // A posted task can run after the screen has closed, so a finishing or destroyed activity
        // gets no view updates.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Mode 0 (in-app) leaves the progress bar as it is; only a subscription failure hides it,
        // and a null bar is skipped.
        if (mode != 0 && activity.progressBar != null) {
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
        activity.showProducts();
    }
}
