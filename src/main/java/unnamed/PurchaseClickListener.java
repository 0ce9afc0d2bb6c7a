/*
 * Handles clicks on the in-app purchase screen, with the index fixed at construction choosing the
 * action. Index 0 logs a navigation event and hands control to the screen's back handling. Every
 * other index reads the screen's selectedPosition and, when the device is online, picks a product
 * from its subscription or one-time list, extracts the product id, type and a formatted price,
 * sends two analytics events and calls the screen's launch method for that product. Offline clicks
 * and online clicks with no recognised position end in a short toast, while a position the lists
 * can't satisfy does nothing at all.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.passportphotomaker.R;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * 0 means the back action; 1 and any other value run the same purchase steps, since the
     * default branch repeats case 1 step for step.
     */
    public final int index;
    public final InAppPurchase purchase;

    /**
     * Stores the index and the screen without checks, so a null screen only fails on the first
     * click.
     */
    public PurchaseClickListener(InAppPurchase inAppPurchase, int i) {
        this.index = i;
        this.purchase = inAppPurchase;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Back button
                Analytics.logNavigation("back_pressed", "back", "InAppPurchaseScreen", "button_click");
                Boolean b = InAppPurchase.purchaseSuccess;
                // The navigation event is sent first, so it is recorded whatever handleBack then
                // does.
                this.purchase.handleBack();
                return;

            case 1:
                // The position is read once to pick a branch: 0 and 1 index into subscriptionList,
                // 2 selects the one-time product, and anything else, such as -1 or 3, counts as no
                // selection.
                int selectedIndex = purchase.selectedPosition;

                if (selectedIndex == 0) { // Subscription plan selected
                    // Connectivity is checked against the application context, while the toasts
                    // take purchaseActivity as their context and resource source.
                    if (Analytics.isNetworkConnected(this.purchase.getApplicationContext())) {
                        // Guards the get below: with a one-entry list and position 0 this passes,
                        // but an empty or null list leaves the click doing nothing, with no toast.
                        if (purchase.subscriptionList != null && !purchase.subscriptionList.isEmpty() &&
                            purchase.selectedPosition >= 0 && purchase.selectedPosition < purchase.subscriptionList.size()) {

                            ProductDetails subscription = (ProductDetails) purchase.subscriptionList.get(purchase.selectedPosition);
                            String subId = subscription.getProductId();
                            List<ProductDetails.SubscriptionOfferDetails> offers = subscription.getSubscriptionOfferDetails();
                            String category = subscription.getProductType();

                            String priceText = "";
                            // The reported price is the first pricing phase of the first offer, so
                            // an offer that opens with an introductory phase reports that phase's
                            // price rather than the later recurring one; with no offers the price
                            // stays empty.
                            if (offers != null && !offers.isEmpty()) {
                                ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
                                // Relies on the first offer having at least one pricing phase,
                                // since get(0) throws on an empty phase list.
                                ProductDetails.PricingPhase priceInfo = offer.getPricingPhases().getPricingPhaseList().get(0);
                                priceText = priceInfo.getFormattedPrice();
                            }

                            // Both analytics events are sent before the screen's launch method is
                            // called, and the price reaches the log only after that call.
                            Analytics.logContinueButton(subId, priceText);
                            Analytics.logCheckout(category, subId, "InAppPurchaseScreen", priceText);
                            purchase.launchSubscriptionPurchase(subscription);
                            Log.e("Price", " Price: " + priceText);
                        }
                    } else {
                        // Shown whenever the device is offline; the subscription list is not
                        // consulted in that case.
                        Toast.makeText(purchase.purchaseActivity,
                                purchase.purchaseActivity.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (selectedIndex == 1) { // Subscription plan selected
                    // Same steps as position 0, but position 1 reads the second subscription, so a
                    // list with one entry fails the bound check and nothing happens.
                    if (Analytics.isNetworkConnected(this.purchase.getApplicationContext())) {
                        if (purchase.subscriptionList != null && !purchase.subscriptionList.isEmpty() &&
                            purchase.selectedPosition >= 0 && purchase.selectedPosition < purchase.subscriptionList.size()) {

                            ProductDetails subscribedItem = (ProductDetails) purchase.subscriptionList.get(purchase.selectedPosition);
                            String subId = subscribedItem.getProductId();
                            List<ProductDetails.SubscriptionOfferDetails> offers = subscribedItem.getSubscriptionOfferDetails();
                            String category = subscribedItem.getProductType();

                            String priceText = "";
                            if (offers != null && !offers.isEmpty()) {
                                ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
                                ProductDetails.PricingPhase priceInfo = offer.getPricingPhases().getPricingPhaseList().get(0);
                                priceText = priceInfo.getFormattedPrice();
                            }

                            Analytics.logContinueButton(subId, priceText);
                            Analytics.logCheckout(category, subId, "InAppPurchaseScreen", priceText);
                            purchase.launchSubscriptionPurchase(subscribedItem);
                            Log.e("Price", " Price: " + priceText);
                        }
                    } else {
                        Toast.makeText(purchase.purchaseActivity,
                                purchase.purchaseActivity.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (selectedIndex == 2) { // In-app item selected
                    if (Analytics.isNetworkConnected(this.purchase.getApplicationContext())) {
                        // Unlike the subscription branches, the product comes from inAppList at
                        // index 0 rather than at selectedPosition; an empty or null list makes the
                        // click do nothing.
                        if (purchase.inAppList != null && !purchase.inAppList.isEmpty()) {
                            // With the branch already requiring position 2 and the outer test a
                            // non-empty list, this test holds whenever it is reached.
                            if (purchase.selectedPosition == 2 && purchase.inAppList.size() > 0) {
                                ProductDetails inAppItem = (ProductDetails) purchase.inAppList.get(0);
                                String sku = inAppItem.getProductId();
                                String category = inAppItem.getProductType();
                                // One-time products take their price from the one-time offer
                                // details, falling back to an empty string when there are none.
                                String priceText = (inAppItem.getOneTimePurchaseOfferDetails() != null) ? inAppItem.getOneTimePurchaseOfferDetails().getFormattedPrice() : "";

                                Analytics.logContinueButton(sku, priceText);
                                Analytics.logCheckout(category, sku, "InAppPurchaseScreen", priceText);
                                // This is the only branch that calls launchProductPurchase instead
                                // of launchSubscriptionPurchase.
                                purchase.launchProductPurchase(inAppItem);
                                Log.e("Price", " Price: " + priceText);
                            }
                        }
                    } else {
                        Toast.makeText(purchase.purchaseActivity,
                                purchase.purchaseActivity.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }

                } else { // No plan selected
                    // An online click with an unrecognised position gets the not-selected message;
                    // an offline one gets the no-internet message instead, so connectivity is
                    // reported first.
                    if (Analytics.isNetworkConnected(this.purchase.getApplicationContext())) {
                        Toast.makeText(purchase.purchaseActivity,
                                purchase.purchaseActivity.getResources().getString(R.string.You_have_not_selected_any_plans),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(purchase.purchaseActivity,
                                purchase.purchaseActivity.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                // Returns straight after the chosen branch, so case 1 never runs on into default.
                return;

            // Reached for any index other than 0 and 1; it selects, logs and launches exactly as
            // case 1 does.
            default:
                int defaultSelectedIndex = purchase.selectedPosition;
                // Position 0 again reads subscriptionList at selectedPosition after the same null,
                // emptiness and bounds checks.
                if (defaultSelectedIndex == 0) { // Subscription plan selected
                    if (Analytics.isNetworkConnected(this.purchase.getApplicationContext())) {
                        if (purchase.subscriptionList != null && !purchase.subscriptionList.isEmpty() &&
                            purchase.selectedPosition >= 0 && purchase.selectedPosition < purchase.subscriptionList.size()) {

                            ProductDetails subscription = (ProductDetails) purchase.subscriptionList.get(purchase.selectedPosition);
                            String subId = subscription.getProductId();
                            List<ProductDetails.SubscriptionOfferDetails> offers = subscription.getSubscriptionOfferDetails();
                            String category = subscription.getProductType();

                            String priceText = "";
                            if (offers != null && !offers.isEmpty()) {
                                ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
                                // As in case 1, the price is the first pricing phase of the first
                                // offer, or empty if there are no offers.
                                ProductDetails.PricingPhase priceInfo = offer.getPricingPhases().getPricingPhaseList().get(0);
                                priceText = priceInfo.getFormattedPrice();
                            }

                            Analytics.logContinueButton(subId, priceText);
                            Analytics.logCheckout(category, subId, "InAppPurchaseScreen", priceText);
                            purchase.launchSubscriptionPurchase(subscription);
                            Log.e("Price", " Price: " + priceText);
                        }
                    } else {
                        Toast.makeText(purchase.purchaseActivity,
                                purchase.purchaseActivity.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (defaultSelectedIndex == 1) { // Subscription plan selected
                    // Position 1 reads the second subscription, which exists only if the list
                    // holds at least two entries.
                    if (Analytics.isNetworkConnected(this.purchase.getApplicationContext())) {
                        if (purchase.subscriptionList != null && !purchase.subscriptionList.isEmpty() &&
                            purchase.selectedPosition >= 0 && purchase.selectedPosition < purchase.subscriptionList.size()) {

                            ProductDetails subscribedItem = (ProductDetails) purchase.subscriptionList.get(purchase.selectedPosition);
                            String subId = subscribedItem.getProductId();
                            List<ProductDetails.SubscriptionOfferDetails> offers = subscribedItem.getSubscriptionOfferDetails();
                            String category = subscribedItem.getProductType();

                            String priceText = "";
                            if (offers != null && !offers.isEmpty()) {
                                ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
                                ProductDetails.PricingPhase priceInfo = offer.getPricingPhases().getPricingPhaseList().get(0);
                                priceText = priceInfo.getFormattedPrice();
                            }

                            Analytics.logContinueButton(subId, priceText);
                            Analytics.logCheckout(category, subId, "InAppPurchaseScreen", priceText);
                            purchase.launchSubscriptionPurchase(subscribedItem);
                            Log.e("Price", " Price: " + priceText);
                        }
                    } else {
                        Toast.makeText(purchase.purchaseActivity,
                                purchase.purchaseActivity.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (defaultSelectedIndex == 2) { // In-app item selected
                    if (Analytics.isNetworkConnected(this.purchase.getApplicationContext())) {
                        if (purchase.inAppList != null && !purchase.inAppList.isEmpty()) {
                            if (purchase.selectedPosition == 2 && purchase.inAppList.size() > 0) {
                                // Here too the first one-time product is bought however many
                                // entries the list holds.
                                ProductDetails inAppItem = (ProductDetails) purchase.inAppList.get(0);
                                String sku = inAppItem.getProductId();
                                String category = inAppItem.getProductType();
                                String priceText = (inAppItem.getOneTimePurchaseOfferDetails() != null) ? inAppItem.getOneTimePurchaseOfferDetails().getFormattedPrice() : "";

                                Analytics.logContinueButton(sku, priceText);
                                Analytics.logCheckout(category, sku, "InAppPurchaseScreen", priceText);
                                purchase.launchProductPurchase(inAppItem);
                                Log.e("Price", " Price: " + priceText);
                            }
                        }
                    } else {
                        Toast.makeText(purchase.purchaseActivity,
                                purchase.purchaseActivity.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }

                } else { // No plan selected
                    // With no recognised position, which toast appears depends only on
                    // connectivity.
                    if (Analytics.isNetworkConnected(this.purchase.getApplicationContext())) {
                        Toast.makeText(purchase.purchaseActivity,
                                purchase.purchaseActivity.getResources().getString(R.string.You_have_not_selected_any_plans),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(purchase.purchaseActivity,
                                purchase.purchaseActivity.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                // Ends the click after whichever default-branch path ran.
                return;
        }
    }
}
