package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.passportphotomaker.R;

import java.util.List;

/**
 * One click handler for the purchase screen; index picks the action: 0 closes the screen, anything
 * else starts a purchase.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final int index;
    public final InAppPurchase purchase;

    public PurchaseClickListener(InAppPurchase inAppPurchase, int i) {
        this.index = i;
        this.purchase = inAppPurchase;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Back button
                Analytics.logEvent("back_pressed", "back", "InAppPurchaseScreen", "button_click");
                // Read but not used by this branch.
                Boolean b = InAppPurchase.finishOnBack;
                this.purchase.closeScreen();
                return;

            case 1:
                // selectedIndex: 0 and 1 choose a subscription plan, 2 the in-app item, anything
                // else means nothing is chosen.
                int selectedIndex = purchase.selectedIndex;

                if (selectedIndex == 0) { // Subscription plan selected
                    // The network is checked before any purchase starts; offline shows a toast and
                    // nothing is logged.
                    if (Analytics.isNetworkAvailable(this.purchase.getApplicationContext())) {
                        // selectedIndex is also the position in subscriptionList, so the bounds
                        // check skips the click silently if that list is shorter.
                        if (purchase.subscriptionList != null && !purchase.subscriptionList.isEmpty() &&
                            purchase.selectedIndex >= 0 && purchase.selectedIndex < purchase.subscriptionList.size()) {

                            ProductDetailsItem subscription = (ProductDetailsItem) purchase.subscriptionList.get(purchase.selectedIndex);
                            String subId = subscription.sku;
                            List<OfferDetails> offers = subscription.offerDetails;
                            String category = subscription.category;

                            String priceText = "";
                            // Price text stays empty when there are no offers; it then reaches
                            // analytics as an empty string.
                            if (offers != null && !offers.isEmpty()) {
                                OfferDetails offer = offers.get(0);
                                // Uses the first pricing phase of the first offer; an offer with
                                // no phases would throw here.
                                PriceInfo priceInfo = (PriceInfo) offer.pricingPhases.phases.get(0);
                                priceText = priceInfo.formattedPrice;
                            }

                            // Selection and checkout are logged before the purchase flow starts.
                            Analytics.logPlanSelected(subId, priceText);
                            Analytics.logCheckout(category, subId, "InAppPurchaseScreen", priceText);
                            purchase.purchaseSubscription(subscription);
                            Log.e("Price", " Price: " + priceText);
                        }
                    } else {
                        Toast.makeText(purchase.context,
                                purchase.context.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (selectedIndex == 1) { // Subscription plan selected
                    if (Analytics.isNetworkAvailable(this.purchase.getApplicationContext())) {
                        // Same rule as plan 0: the selected index must be valid for
                        // subscriptionList.
                        if (purchase.subscriptionList != null && !purchase.subscriptionList.isEmpty() &&
                            purchase.selectedIndex >= 0 && purchase.selectedIndex < purchase.subscriptionList.size()) {

                            ProductDetailsItem subscribedItem = (ProductDetailsItem) purchase.subscriptionList.get(purchase.selectedIndex);
                            String subId = subscribedItem.sku;
                            List<OfferDetails> offers = subscribedItem.offerDetails;
                            String category = subscribedItem.category;

                            String priceText = "";
                            if (offers != null && !offers.isEmpty()) {
                                OfferDetails offer = offers.get(0);
                                PriceInfo priceInfo = (PriceInfo) offer.pricingPhases.phases.get(0);
                                priceText = priceInfo.formattedPrice;
                            }

                            Analytics.logPlanSelected(subId, priceText);
                            Analytics.logCheckout(category, subId, "InAppPurchaseScreen", priceText);
                            purchase.purchaseSubscription(subscribedItem);
                            Log.e("Price", " Price: " + priceText);
                        }
                    } else {
                        Toast.makeText(purchase.context,
                                purchase.context.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (selectedIndex == 2) { // In-app item selected
                    if (Analytics.isNetworkAvailable(this.purchase.getApplicationContext())) {
                        // The in-app item is always the first entry of inAppList, whatever its
                        // size.
                        if (purchase.inAppList != null && !purchase.inAppList.isEmpty()) {
                            // Rechecks both conditions already known from the enclosing branches.
                            if (purchase.selectedIndex == 2 && purchase.inAppList.size() > 0) {
                                ProductDetailsItem inAppItem = (ProductDetailsItem) purchase.inAppList.get(0);
                                String sku = inAppItem.sku;
                                String category = inAppItem.category;
                                // oneTimeOffer() is called twice; an empty price is used when it
                                // returns null.
                                String priceText = (inAppItem.oneTimeOffer() != null) ? inAppItem.oneTimeOffer().formattedPrice : "";

                                Analytics.logPlanSelected(sku, priceText);
                                Analytics.logCheckout(category, sku, "InAppPurchaseScreen", priceText);
                                purchase.purchaseInApp(inAppItem);
                                Log.e("Price", " Price: " + priceText);
                            }
                        }
                    } else {
                        Toast.makeText(purchase.context,
                                purchase.context.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }

                } else { // No plan selected
                    // With no plan chosen, offline still takes priority over the no-plan message.
                    if (Analytics.isNetworkAvailable(this.purchase.getApplicationContext())) {
                        Toast.makeText(purchase.context,
                                purchase.context.getResources().getString(R.string.You_have_not_selected_any_plans),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(purchase.context,
                                purchase.context.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                return;

            // Every index other than 0 and 1 behaves exactly like index 1, so change both branches
            // together.
            default:
                int defaultSelectedIndex = purchase.selectedIndex;
                if (defaultSelectedIndex == 0) { // Subscription plan selected
                    if (Analytics.isNetworkAvailable(this.purchase.getApplicationContext())) {
                        // Same bounds rule as case 1: an out-of-range index does nothing.
                        if (purchase.subscriptionList != null && !purchase.subscriptionList.isEmpty() &&
                            purchase.selectedIndex >= 0 && purchase.selectedIndex < purchase.subscriptionList.size()) {

                            ProductDetailsItem subscription = (ProductDetailsItem) purchase.subscriptionList.get(purchase.selectedIndex);
                            String subId = subscription.sku;
                            List<OfferDetails> offers = subscription.offerDetails;
                            String category = subscription.category;

                            String priceText = "";
                            if (offers != null && !offers.isEmpty()) {
                                OfferDetails offer = offers.get(0);
                                PriceInfo priceInfo = (PriceInfo) offer.pricingPhases.phases.get(0);
                                priceText = priceInfo.formattedPrice;
                            }

                            Analytics.logPlanSelected(subId, priceText);
                            Analytics.logCheckout(category, subId, "InAppPurchaseScreen", priceText);
                            purchase.purchaseSubscription(subscription);
                            Log.e("Price", " Price: " + priceText);
                        }
                    } else {
                        Toast.makeText(purchase.context,
                                purchase.context.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (defaultSelectedIndex == 1) { // Subscription plan selected
                    if (Analytics.isNetworkAvailable(this.purchase.getApplicationContext())) {
                        if (purchase.subscriptionList != null && !purchase.subscriptionList.isEmpty() &&
                            purchase.selectedIndex >= 0 && purchase.selectedIndex < purchase.subscriptionList.size()) {

                            ProductDetailsItem subscribedItem = (ProductDetailsItem) purchase.subscriptionList.get(purchase.selectedIndex);
                            String subId = subscribedItem.sku;
                            List<OfferDetails> offers = subscribedItem.offerDetails;
                            String category = subscribedItem.category;

                            String priceText = "";
                            if (offers != null && !offers.isEmpty()) {
                                OfferDetails offer = offers.get(0);
                                PriceInfo priceInfo = (PriceInfo) offer.pricingPhases.phases.get(0);
                                priceText = priceInfo.formattedPrice;
                            }

                            Analytics.logPlanSelected(subId, priceText);
                            Analytics.logCheckout(category, subId, "InAppPurchaseScreen", priceText);
                            purchase.purchaseSubscription(subscribedItem);
                            Log.e("Price", " Price: " + priceText);
                        }
                    } else {
                        Toast.makeText(purchase.context,
                                purchase.context.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (defaultSelectedIndex == 2) { // In-app item selected
                    if (Analytics.isNetworkAvailable(this.purchase.getApplicationContext())) {
                        // As in case 1, only the first in-app item is ever bought.
                        if (purchase.inAppList != null && !purchase.inAppList.isEmpty()) {
                            if (purchase.selectedIndex == 2 && purchase.inAppList.size() > 0) {
                                ProductDetailsItem inAppItem = (ProductDetailsItem) purchase.inAppList.get(0);
                                String sku = inAppItem.sku;
                                String category = inAppItem.category;
                                String priceText = (inAppItem.oneTimeOffer() != null) ? inAppItem.oneTimeOffer().formattedPrice : "";

                                Analytics.logPlanSelected(sku, priceText);
                                Analytics.logCheckout(category, sku, "InAppPurchaseScreen", priceText);
                                purchase.purchaseInApp(inAppItem);
                                Log.e("Price", " Price: " + priceText);
                            }
                        }
                    } else {
                        Toast.makeText(purchase.context,
                                purchase.context.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }

                } else { // No plan selected
                    // No selection: offline message first, else the no-plan message.
                    if (Analytics.isNetworkAvailable(this.purchase.getApplicationContext())) {
                        Toast.makeText(purchase.context,
                                purchase.context.getResources().getString(R.string.You_have_not_selected_any_plans),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(purchase.context,
                                purchase.context.getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                return;
        }
    }
}
