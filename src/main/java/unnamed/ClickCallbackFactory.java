/*
 * One class serves as several library callbacks, with the constructor's type choosing which
 * behaviour runs. It can be registered as a Play Tasks completion listener, a Play Billing
 * purchases listener or a Balloon dismiss listener. Any callback invoked with a type it does not
 * handle returns without effect.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Callback whose role is picked by type. 18: completion of the home screen's FCM token fetch.
 */
public final class ClickCallbackFactory implements OnCompleteListener<Object>, com.android.billingclient.api.PurchasesUpdatedListener, com.skydoves.balloon.OnBalloonDismissListener {
    public final int type;

    public ClickCallbackFactory(int type) {
        this.type = type;
    }

    /**
     * 10 and 19: the purchases listener of the restore clients (InAppPurchase.setupBillingClient,
     * SubscriptionActivity.initBillingClient). They never launch a flow, so updates are ignored.
     */
    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, java.util.List<com.android.billingclient.api.Purchase> purchases) {
    }

    /** 20: SubscriptionActivity's hint tooltip was dismissed; it is not shown again. */
    @Override
    public final void onBalloonDismiss() {
        if (type == 20) {
            // Stores true under subscription_hint in PrefsManager's preferences. Other types leave
            // a dismissal unrecorded.
            PrefsWriter.putBoolean(PrefsManager.getInstance().prefs, "subscription_hint", true);
        }
    }

    @Override
    public final void onComplete(Task<Object> task) {
        switch (type) {
            case 18:
                // A failed task logs its exception and returns, so getResult is read only on
                // success, where it does not throw.
                if (!task.isSuccessful()) {
                    Log.e("Notification_StartActivity", "Fetching FCM registration token failed", task.getException());
                    return;
                }
                Log.e("Notification_StartActivity", "FCM token: " + task.getResult());
                return;
            default:
        }
    }
}
