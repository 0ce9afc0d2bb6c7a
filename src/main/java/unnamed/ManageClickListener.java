/*
 * One listener class serves three buttons of the manage-subscription screen, told apart by kind.
 * Back logs its event and closes the screen. Cancel, and any other kind, logs its own event and
 * then opens the store's subscription page for this package.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.jt.inapppurchase.ManageSubscriptionActivity;

/**
 * Manage subscription rows: 0 back, 1 cancel membership, 2 modify subscription. Both
 * subscription rows open the store's subscription page for this app, where the user changes or
 * cancels the plan.
 */
public final class ManageClickListener implements View.OnClickListener {
    public final ManageSubscriptionActivity activity;
    public final int kind;

    public ManageClickListener(ManageSubscriptionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Analytics.logNavigation("back_pressed", "back", "ManageSubscriptionScreen", "button_click");
                activity.finish();
                return;
            case 1:
                Analytics.logNavigation("cancel_membership_button", "cancel_membership", "ManageSubscriptionScreen", "button_click");
                break;
            // Any kind other than 0 or 1 is treated as modify.
            default:
                Analytics.logNavigation("modify_subscription_button", "modify_subscription", "ManageSubscriptionScreen", "button_click");
        }
        // The package name is appended so that the page opens at this app's subscription.
        String url = "https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
