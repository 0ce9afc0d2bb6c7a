/*
 * Plays two roles chosen by kind: billing connection listener and HTTP callback. As a billing
 * listener only kind 19 acts, casting activity to SubscriptionActivity and querying its product
 * details. As an HTTP callback it casts activity to EraseActivity and either reports a failed cut
 * with showResultBitmap(null) or fetches the URL the response names. activity is typed Object, so
 * pairing a kind with the wrong owner fails with a ClassCastException at run time.
 */
package unnamed;

/**
 * Holds the screen that owns a size list: kind 4 is CommonSizesActivity (its row clicks, see
 * ClickDispatcher2 type 4) and kind 16 the older PassportSizesActivity (PassportSizeClickListener).
 * The row handlers reach the screen through activity. Kind 8 is the okhttp3.Callback of
 * activities.EraseActivity's fine-cut request (EraseTask2 step 6). Kind 19 is the billing connection
 * of SubscriptionActivity: once connected it queries the subscriptions (year_pro, month_pro) and
 * the one-time product (lifetime_pro) for the plan list (ProductsCallback 1 and 0).
 */
public final class BillingReadyCallback implements okhttp3.Callback, com.android.billingclient.api.BillingClientStateListener {
    public final Object activity;
    public final int kind;

    public BillingReadyCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
        // Response code 0 is BillingResponseCode.OK; other kinds and failed setups do nothing.
        if (kind == 19 && billingResult.getResponseCode() == 0) {
            app.jt.inapppurchase.activity.SubscriptionActivity screen = (app.jt.inapppurchase.activity.SubscriptionActivity) activity;
            java.util.List<com.android.billingclient.api.QueryProductDetailsParams.Product> subs = new java.util.ArrayList<>();
            // Both subscription ids share one query, answered by ProductsCallback kind 1. The
            // lifetime product gets a query of its own because one product list holds a single
            // product type.
            for (String id : new String[]{"year_pro", "month_pro"}) {
                subs.add(com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("subs").build());
            }
            screen.billingClient.queryProductDetailsAsync(com.android.billingclient.api.QueryProductDetailsParams.newBuilder().setProductList(subs).build(), new ProductsCallback(screen, 1));
            // The two queries run independently, so their callbacks can arrive in either order.
            screen.billingClient.queryProductDetailsAsync(com.android.billingclient.api.QueryProductDetailsParams.newBuilder().setProductList(java.util.Collections.singletonList(
                    com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder().setProductId("lifetime_pro").setProductType("inapp").build())).build(), new ProductsCallback(screen, 0));
        }
    }

    /**
     * A lost billing connection is ignored; nothing here reconnects.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    /** Kind 8: the fine-cut request failed (no network here); the erase screen shows why. */
    @Override
    public final void onFailure(okhttp3.Call call, java.io.IOException e) {
        android.util.Log.e("FineCut", "API request failed", e);
        ((app.jt.passportphotomaker.activities.EraseActivity) activity).showResultBitmap(null);
    }

    /**
     * Kind 8: the prediction answered (Prefer: wait). Its "output" is the URL of the cut image,
     * which is fetched next; no output or an error status counts as a failed cut.
     */
    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
        app.jt.passportphotomaker.activities.EraseActivity screen = (app.jt.passportphotomaker.activities.EraseActivity) activity;
        // output starts empty, so an unsuccessful, bodiless or unparsable response all reach the
        // same failure path below.
        String output = "";
        try {
            if (response.isSuccessful() && response.body() != null) {
                // optString gives the empty fallback when output is missing.
                output = new org.json.JSONObject(response.body().string()).optString("output", "");
            }
        } catch (org.json.JSONException e) {
            android.util.Log.e("FineCut", "Error parsing API response", e);
        } finally {
            // finally closes the response on every path, including a parse error, after the body
            // has been read at most once.
            response.close();
        }
        // An empty output counts as a failed cut and is reported as a null result.
        if (output.isEmpty()) {
            screen.showResultBitmap(null);
            return;
        }
        // fetchUrl is static and receives the screen as an argument.
        app.jt.passportphotomaker.activities.EraseActivity.fetchUrl(screen, output);
    }
}
