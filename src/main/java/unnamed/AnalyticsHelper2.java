package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Purchase tracker of the paywall screens (purchase and premium-click events for the ad and
 * analytics SDKs). Analytics events are dropped here; the lines are only logged.
 */
public final class AnalyticsHelper2 {
    public final Context context;

    public AnalyticsHelper2(Context context) {
        this.context = context;
    }

    public final void trackPurchase(String currency, String purchaseType, String productId, String plan, double amount) {
        Log.d("PurchaseTracker", "purchase " + productId + " " + plan + " " + purchaseType + " " + amount + " " + currency);
    }

    public final void trackPremiumClick(String buttonName, String plan) {
        Log.d("PurchaseTracker", "premium click " + buttonName + " " + plan);
    }
}
