/*
 * Serves several unrelated callers through one class that implements three listener interfaces.
 * The type fixed at construction decides which callbacks act and how target is cast. Each callback
 * checks its own type and ignores the others, so a call with a mismatched type does nothing
 * instead of failing. The class also collects analytics parameters in a Bundle through its
 * setters.
 */
package unnamed;

import app.jt.passportphotomaker.activities.StartActivity;

/**
 * Callback whose role is picked by type. 21: result of the home screen's fallback image picker,
 * handed to StartActivity.onImagePicked.
 */
public final class EventBuilder implements ActivityTracker.Callback, com.android.billingclient.api.BillingClientStateListener, ItemSelectionListener {
    public final Object target;
    public final int type;

    /** Analytics event parameters, filled by the setters below (AnalyticsFactory.newEvent). */
    public final android.os.Bundle params = new android.os.Bundle();

    public final void setScreen(String screen) { params.putString("screen_name", screen); }
    public final void setAction(String action) { params.putString("interaction_type", action); }
    public final void setClickType(String clickType) { params.putString("interaction_type", clickType); }
    public final void setItem(String item) { params.putString("item_name", item); }
    public final void setCategory(String category) { params.putString("item_category", category); }
    public final void setLabel(String label) { params.putString("item_id", label); }
    public final void setFeature(String feature) { params.putString("item_id", feature); }

    public EventBuilder(int type) {
        // This form leaves target null, which suits the analytics-parameter use, because the
        // setters never read target.
        this(null, type);
    }

    public EventBuilder(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /**
     * 13: the purchase screen's billing connection. Once connected it queries the subscriptions
     * (year_pro, month_pro) and the one-time product (lifetime_pro) for the plan list.
     */
    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
        // Response code 0 is BillingResponseCode.OK; with any other code, or any other type,
        // nothing is queried.
        if (type == 13 && billingResult.getResponseCode() == 0) {
            app.jt.inapppurchase.InAppPurchase activity = (app.jt.inapppurchase.InAppPurchase) target;
            java.util.List<com.android.billingclient.api.QueryProductDetailsParams.Product> subs = new java.util.ArrayList<>();
            // Both subscription ids go into one query answered through ProductCallback kind 2. The
            // lifetime product gets a separate query with kind 3, because all products in one
            // query must share a product type.
            for (String id : new String[]{"year_pro", "month_pro"}) {
                subs.add(com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("subs").build());
            }
            activity.billingClient.queryProductDetailsAsync(com.android.billingclient.api.QueryProductDetailsParams.newBuilder().setProductList(subs).build(), new ProductCallback(activity, 2));
            activity.billingClient.queryProductDetailsAsync(com.android.billingclient.api.QueryProductDetailsParams.newBuilder().setProductList(java.util.Collections.singletonList(
                    com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder().setProductId("lifetime_pro").setProductType("inapp").build())).build(), new ProductCallback(activity, 3));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (type) {
            case 21:
                // Kind 21 passes the raw result on unchanged; any decoding of the picked image
                // happens in StartActivity.onImagePicked.
                StartActivity.onImagePicked((StartActivity) target, result);
                return;
            case 19:
                // The photo source screen's system picker (API 34 and up).
                app.jt.passportphotomaker.activities.SelectPhotoActivity.handleGalleryResult((app.jt.passportphotomaker.activities.SelectPhotoActivity) target, result);
                return;
            default:
        }
    }

    /** 7: the edit screen's women's outfit list; item 0 removes the outfit. */
    @Override
    public final void onClothSelected(int position) {
        if (type == 7) {
            app.jt.passportphotomaker.activities.EditActivity activity = (app.jt.passportphotomaker.activities.EditActivity) target;
            Analytics.logItemEvent("female_cloth_selected", position, "EditScreen", "item_select", "female_cloth", "female_cloth");
            // Choosing a women's outfit sets the other two outfit indexes to -1, so at most one
            // outfit category is selected at a time.
            activity.femaleIndex = position;
            activity.maleIndex = -1;
            activity.childrenIndex = -1;
            // Position 0 clears the overlay image and hides cardBottom instead of decoding an
            // outfit. Other positions index femaleOutfits directly, so the position must be below
            // that array's length.
            if (position == 0) {
                activity.binding.icon19.setImageDrawable(null);
                activity.binding.cardBottom.setVisibility(android.view.View.GONE);
            } else {
                app.jt.passportphotomaker.activities.EditActivity.applyClothBitmap(activity, MaleOutfitListener.decodeOutfit(activity, activity.femaleOutfits[position]));
                activity.binding.cardBottom.setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    /** 7: a locked women's outfit opens the purchase screen. */
    @Override
    public final void onItemSelected(int position) {
        if (type == 7) {
            Analytics.logItemEvent("female_cloth_selected", position, "EditScreen", "item_select", "female_cloth", "female_cloth");
            // A locked item logs the same event name as a selected one, then opens the purchase
            // screen without changing any outfit index.
            MaleOutfitListener.openPurchaseScreen((app.jt.passportphotomaker.activities.EditActivity) target);
        }
    }
}
