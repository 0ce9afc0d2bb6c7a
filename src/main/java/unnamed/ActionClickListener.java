/*
 * Routes clicks from several screens through one listener. The constructor stores a target object
 * and an integer action, and onClick casts the target to the type that action expects and runs
 * that branch. Depending on the action, a branch closes a dialog, records a "close_button" marker
 * and logs analytics; finishes the photo guide screen; passes the click to an adapter view holder;
 * or stores the chosen purchase plan on both the adapter and its owning screen and logs an event
 * for that plan. If the target does not match the action, the cast throws ClassCastException.
 */
package unnamed;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.activities.AnnotationActivity;
import app.jt.passportphotomaker.activities.PhotoGuideActivity;
import app.jt.passportphotomaker.activities.SelectPaperSizeActivity;

import com.yalantis.ucrop.adapter.PassportVisaItemAdapter;
import com.yalantis.ucrop.adapter.SocialItemAdapter;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared click listener; the action index selects which target's click handling runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; the target must be an instance of the type that branch
     * casts to.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AnnotationActivity annotationActivity = (AnnotationActivity) this.target;
                // Set before dismiss(), so the close reason is already stored when any dismissal
                // callback runs.
                annotationActivity.sizeUnit = "close_button";
                Analytics.logEventFull("close_button", "close", "EditScreen", "button_click", "edit_save_dialog");
                annotationActivity.saveDialog.dismiss();
                return;
            }
            case 1: {
                OutsideTouchDialog outsideTouchDialog = (OutsideTouchDialog) this.target;
                outsideTouchDialog.host = "close_button";
                Analytics.logEventFull("close_button", "close", "ShareScreen", "button_click", "like_dislike_dialog");
                outsideTouchDialog.dismiss();
                return;
            }
            case 2: {
                return;
            }
            case 3:
                return;
            case 4: {
                PlanViewHolder planViewHolder = (PlanViewHolder) this.target;
                InAppPlanAdapter inAppPlanAdapter = planViewHolder.adapter;
                // Positions 0, 1 and 2 map to the monthly, yearly and lifetime events below. Any
                // other position, including NO_POSITION (-1) for a detached holder, is still
                // stored but logs nothing.
                inAppPlanAdapter.selectedPosition = planViewHolder.getAdapterPosition();
                // Rebinds every row after selectedPosition changes, so the old and new rows both
                // redraw.
                inAppPlanAdapter.notifyDataSetChanged();
                // The adapter's listener must be the InAppPurchase screen; the index is copied
                // there so the screen and the adapter agree on the chosen plan.
                InAppPurchase inAppPurchase = (InAppPurchase) inAppPlanAdapter.listener;
                int selectedPosition = inAppPlanAdapter.selectedPosition;
                inAppPurchase.selectedPosition = selectedPosition;
                // Example: tapping the second row gives position 1 and logs yearly_subscription.
                if (selectedPosition == 0) {
                    Analytics.logNavigation("monthly_subscription_button", "monthly_subscription", "InAppPurchaseScreen", "button_click");
                } else if (selectedPosition == 1) {
                    Analytics.logNavigation("yearly_subscription_button", "yearly_subscription", "InAppPurchaseScreen", "button_click");
                } else if (selectedPosition == 2) {
                    Analytics.logNavigation("lifetime_purchase_button", "lifetime_purchase", "InAppPurchaseScreen", "button_click");
                }
                return;
            }
            case 5: {
                LitePlanViewHolder litePlanViewHolder = (LitePlanViewHolder) this.target;
                LitePlanAdapter litePlanAdapter = litePlanViewHolder.owner;
                List liteItems = litePlanAdapter.items;
                int litePosition = litePlanViewHolder.getAdapterPosition();
                // If the holder is unbound (-1) or the position is past the end of items, the
                // click changes nothing.
                if (litePosition != RecyclerView.NO_POSITION) {
                    SubscriptionActivity subscriptionActivity = (SubscriptionActivity) litePlanAdapter.listener;
                    if (litePosition < liteItems.size()) {
                        litePlanAdapter.selectedPosition = litePosition;
                        litePlanAdapter.notifyDataSetChanged();
                        // With a null listener the highlight still moves, but no product id, index
                        // or analytics is recorded.
                        if (subscriptionActivity != null) {
                            String liteProductId = ((ProductDetails) liteItems.get(litePosition)).getProductId();
                            subscriptionActivity.selectedProductId = liteProductId;
                            // Logged at error level under "TAG". The appended selectedProductId
                            // was assigned on the line before, so both ids in the message are the
                            // same.
                            Log.e("TAG", StringBuilders.of("onLitePlanItemClick: productId=", liteProductId, ", selectedProductId=")
                                    .append(subscriptionActivity.selectedProductId).toString());
                            // Subscriptions come first, then in-app products, so selectedPlanIndex
                            // is an index into this combined list. With two subscriptions and one
                            // in-app product, picking the in-app product gives index 2.
                            ArrayList<ProductDetails> allProducts = new ArrayList<>();
                            ArrayList subsProducts = subscriptionActivity.subsProducts;
                            if (subsProducts != null) {
                                allProducts.addAll(subsProducts);
                            }
                            ArrayList inAppProducts = subscriptionActivity.inAppProducts;
                            if (inAppProducts != null) {
                                allProducts.addAll(inAppProducts);
                            }
                            // The first match wins. If no product matches, selectedPlanIndex keeps
                            // its previous value.
                            for (int k = 0; k < allProducts.size(); k++) {
                                if (liteProductId.equals(((ProductDetails) allProducts.get(k)).getProductId())) {
                                    subscriptionActivity.selectedPlanIndex = k;
                                    break;
                                }
                            }
                            // Product ids other than these three log no event, and the method
                            // returns either way.
                            if ("month_pro".equals(liteProductId)) {
                                Analytics.logButtonMethod("monthly_subscription_button", "monthly_subscription", "SubscriptionScreen", "lite_text_button");
                                return;
                            }
                            if ("year_pro".equals(liteProductId)) {
                                Analytics.logButtonMethod("yearly_subscription_button", "yearly_subscription", "SubscriptionScreen", "lite_text_button");
                                return;
                            }
                            if ("lifetime_pro".equals(liteProductId)) {
                                Analytics.logButtonMethod("lifetime_purchase_button", "lifetime_purchase", "SubscriptionScreen", "lite_text_button");
                            }
                            return;
                        }
                    }
                }
                return;
            }
            case 6:
                return;
            case 7:
                // Passes the holder and the clicked view to the holder's static method a.
                PassportVisaItemAdapter.ViewHolder.a((PassportVisaItemAdapter.ViewHolder) this.target, view);
                return;
            case 8:
                return;
            case 9: {
                PhotoGuideActivity photoGuideActivity = (PhotoGuideActivity) this.target;
                // Logs the back navigation first, then finish() closes the guide screen.
                Analytics.logNavigation("back_pressed", "back", "PhotoGuideScreen", "button_click");
                photoGuideActivity.finish();
                return;
            }
            case 10:
                final ProPlanViewHolder proPlanViewHolder = (ProPlanViewHolder) this.target;
                InAppPlanAdapter planAdapter = proPlanViewHolder.adapter;
                List<ProductDetails> arrayList = (List<ProductDetails>) planAdapter.items;
                int adapterPosition = proPlanViewHolder.getAdapterPosition();
                // Same guard as action 5: detached or out-of-range positions leave the selection
                // unchanged.
                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < arrayList.size()) {
                    planAdapter.selectedPosition = adapterPosition;
                    planAdapter.notifyDataSetChanged();
                    String productId = ((ProductDetails) arrayList.get(adapterPosition)).getProductId();
                    // The listener is written to without a null check, so the adapter's listener
                    // must be a non-null SubscriptionActivity here.
                    SubscriptionActivity purchaseCallback = (SubscriptionActivity) planAdapter.listener;
                    purchaseCallback.selectedProductId = productId;
                    LogUtils.appendAndLogError(StringBuilders.of("onProPlanItemClick: productId=", productId, ", selectedProductId="),
                            purchaseCallback.selectedProductId, "TAG");
                    // Only subsProducts is searched, so this index counts subscriptions alone,
                    // unlike action 5, which places in-app products after them. If nothing
                    // matches, the previous index stays.
                    if (purchaseCallback.subsProducts != null) {
                        for (int j = 0; j < purchaseCallback.subsProducts.size(); j++) {
                            if (productId.equals(((ProductDetails) purchaseCallback.subsProducts.get(j)).getProductId())) {
                                purchaseCallback.selectedPlanIndex = j;
                                break;
                            }
                        }
                    }
                    // Same mapping from product id to event as action 5, but tagged
                    // pro_text_button.
                    if ("month_pro".equals(productId)) {
                        Analytics.logButtonMethod("monthly_subscription_button", "monthly_subscription", "SubscriptionScreen", "pro_text_button");
                    } else if ("year_pro".equals(productId)) {
                        Analytics.logButtonMethod("yearly_subscription_button", "yearly_subscription", "SubscriptionScreen", "pro_text_button");
                    } else if ("lifetime_pro".equals(productId)) {
                        Analytics.logButtonMethod("lifetime_purchase_button", "lifetime_purchase", "SubscriptionScreen", "pro_text_button");
                    }
                }
                return;
            case 11:
                final SelectPaperSizeActivity selectPaperSizeActivity = (SelectPaperSizeActivity) this.target;
                // Here the dialog is dismissed before the marker is set, the reverse of action 0's
                // order.
                selectPaperSizeActivity.customDialog.dismiss();
                selectPaperSizeActivity.unspecified = "close_button";
                Analytics.logEventFull("close_button", "close", "SelectionSizeScreen", "button_click", "custom_sizes_dialog");
                return;
            case 12:
                // Passes the holder and the clicked view to the holder's static method a.
                SocialItemAdapter.ViewHolder.a((SocialItemAdapter.ViewHolder) this.target, view);
                return;
            case 13: {
                return;
            }
            // Any action outside 0–13 ends here and does nothing.
            default: {
                return;
            }
        }
    }
}
