/*
 * Handles the result of one product-details query among several that share an AtomicBoolean flag
 * and an AtomicInteger counter. Each callback reads the first returned product ID. It sets the
 * shared flag for lifetime_pro and stores color pro for pro_colors_iap, then decrements the
 * counter whether or not the query succeeded. The callback that brings the counter to zero writes
 * the flag to PrefsManager as the subscription state and posts onComplete to the activity's UI
 * thread. Mode 0 and every other mode run the same logic and differ only in log tags.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class PurchaseQueryCallback implements ProductDetailsResponseListener
{
    public final AtomicBoolean proFlag;
    /**
     * Must be set to the number of queries issued before any of them reply, because completion
     * fires only when it reaches exactly zero.
     */
    public final AtomicInteger pendingCount;
    public final Runnable onComplete;
    public final Activity activity;
    public final int mode;
    
    public PurchaseQueryCallback(final AtomicBoolean proFlag, final AtomicInteger pendingCount, final Runnable onComplete, final Activity activity, final int mode) {
        this.mode = mode;
        this.proFlag = proFlag;
        this.pendingCount = pendingCount;
        this.onComplete = onComplete;
        this.activity = activity;
    }
    
    @Override
    public final void onProductDetailsResponse(final BillingResult resultKey, final QueryProductDetailsResult result) {
        switch (this.mode) {
            case 0: {
                final List purchases = (List) result.getProductDetailsList();
                final int responseCode = resultKey.getResponseCode();
                final AtomicBoolean proFlag = this.proFlag;
                // Only the first product of a successful, non-empty result is examined, and any
                // further entries are ignored.
                if (responseCode == 0 && purchases != null && !purchases.isEmpty()) {
                    final String productId = ((ProductDetails)purchases.get(0)).getProductId();
                    Log.e("Subscription", "Purchased Product ID: " + productId);
                    if (productId.equals("lifetime_pro")) {
                        proFlag.set(true);
                        Log.e("PurchaseFix", "[checkInAppProduct] Found lifetime_pro - flagged as premium");
                    }
                    // Checked independently of lifetime_pro. Color pro is written at once, not
                    // held until completion like the subscription flag.
                    if (productId.equals("pro_colors_iap")) {
                        PrefsManager.getInstance().setColorPro(true);
                        Log.e("PurchaseFix", "[checkInAppProduct] Found pro_colors_iap - setColorPro(true)");
                    }
                }
                else {
                    Log.e("PurchaseFix", "[checkInAppProduct] Product query failed or empty, responseCode: " + responseCode);
                }
                // decrementAndGet is atomic, so exactly one callback sees zero. With a counter
                // started at 2, the first reply sees 1 and the second sees 0 and finishes.
                final int remaining = pendingCount.decrementAndGet();
                Log.e("PurchaseFix", StringBuilderUtil.wrapInt(remaining, "[checkInAppProduct] Callback done - remaining: ", ", hasLifetimePro: ").append(proFlag.get()).toString());
                if (remaining == 0) {
                    Log.e("PurchaseFix", "[checkInAppProduct] ALL callbacks complete - FINAL setValue(" + proFlag.get() + ")");
                    // The final flag is written even when false, so a run that finds no
                    // lifetime_pro stores false as the subscription state.
                    PrefsManager.getInstance().setSubscription(proFlag.get());
                    // With a null onComplete the result is only stored. Otherwise onComplete runs
                    // on the activity's UI thread, not on the thread delivering this callback.
                    if (onComplete != null) {
                        activity.runOnUiThread(onComplete);
                        return;
                    }
                    break;
                }
                break;
            }
            // Same steps as mode 0, with SubscriptionActivity log tags.
            default: {
                final List purchases = (List) result.getProductDetailsList();
                final int responseCode = resultKey.getResponseCode();
                final AtomicBoolean proFlag = this.proFlag;
                if (responseCode == 0 && purchases != null && !purchases.isEmpty()) {
                    final String productId = ((ProductDetails)purchases.get(0)).getProductId();
                    Log.e("SubscriptionActivity", "Purchased Product ID: " + productId);
                    if (productId.equals("lifetime_pro")) {
                        proFlag.set(true);
                        Log.e("PurchaseFix", "[SubActivity-checkInApp] Found lifetime_pro - flagged as premium");
                    }
                    if (productId.equals("pro_colors_iap")) {
                        PrefsManager.getInstance().setColorPro(true);
                        Log.e("PurchaseFix", "[SubActivity-checkInApp] Found pro_colors_iap - setColorPro(true)");
                    }
                }
                else {
                    Log.e("PurchaseFix", "[SubActivity-checkInApp] SKU query failed or empty, responseCode: " + responseCode);
                }
                final int remaining = pendingCount.decrementAndGet();
                Log.e("PurchaseFix", StringBuilderUtil.wrapInt(remaining, "[SubActivity-checkInApp] Callback done - remaining: ", ", hasLifetimePro: ").append(proFlag.get()).toString());
                if (remaining == 0) {
                    Log.e("PurchaseFix", "[SubActivity-checkInApp] ALL callbacks complete - FINAL setValue(" + proFlag.get() + ")");
                    PrefsManager.getInstance().setSubscription(proFlag.get());
                    if (onComplete != null) {
                        activity.runOnUiThread(onComplete);
                        return;
                    }
                    break;
                }
                break;
            }
        }
    }
}
