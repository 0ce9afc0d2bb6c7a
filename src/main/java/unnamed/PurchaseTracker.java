/*
 * Logs purchase and premium-click events at debug level, and turns store-formatted price strings
 * into numbers.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Purchase tracker of the paywall screens (purchase and premium-click events for the ad and
 * analytics SDKs). Analytics events are dropped here; the lines are only logged.
 */
public final class PurchaseTracker {
    public final Context context;

    public PurchaseTracker(Context context) {
        this.context = context;
    }

    public final void trackPurchase(String currency, String purchaseType, String productId, String plan, double amount) {
        Log.d("PurchaseTracker", "purchase " + productId + " " + plan + " " + purchaseType + " " + amount + " " + currency);
    }

    /** Reads the amount of a store-formatted price such as "$4.99" or "1,299.00 INR"; 0 when it holds no number. */
    public static double parsePrice(String price) {
        // Every character except digits and dots is dropped, so "$4.99" gives 4.99 and "1,299.00
        // INR" gives 1299.0. A result with more than one dot makes parseDouble throw
        // NumberFormatException, and a null price throws before that.
        String digits = price.replaceAll("[^0-9.]", "");
        return digits.isEmpty() ? 0.0d : Double.parseDouble(digits);
    }

    public final void trackPremiumClick(String buttonName, String plan) {
        Log.d("PurchaseTracker", "premium click " + buttonName + " " + plan);
    }
}
