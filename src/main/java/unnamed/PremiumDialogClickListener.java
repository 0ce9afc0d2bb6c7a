/*
 * One click handler serves the premium dialog's buttons, and the action index picks the behaviour:
 * 0 buys lifetime pro, 1 closes the dialog, 2 buys premium colours, and any other value follows
 * the no-thanks path. The purchase branches log the click, start the purchase, log a checkout
 * event and report the click through the dialog's callback. The two dismissing branches record the
 * click source on the dialog before logging.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.EditActivity;

public final class PremiumDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PremiumDialog dialog;

    public PremiumDialogClickListener(PremiumDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Analytics.logEventFull("lifetime_premium_button", "lifetime_premium", "EditScreen", "button_click", "premium_dialog");
                // The product id passed here must match the id used in the checkout event on the
                // next line.
                dialog.startPurchase("lifetime_pro");
                Analytics.logCheckoutDialog("lifetime_pro", "Lifetime Pro");
                ((AnalyticsHelper2) dialog.callback).trackPremiumClick("lifetime_premium_button", "lifetime_premium");
                break;

            case 1:
                dialog.clickSource = "close_button";
                Analytics.logEventFull("close_button", "close", "EditScreen", "button_click", "premium_dialog");
                dialog.dismiss();
                break;

            case 2:
                Analytics.logEventFull("premium_color_button", "premium_color", "EditScreen", "button_click", "premium_dialog");
                dialog.startPurchase("pro_colors_iap");
                Analytics.logCheckoutDialog("pro_colors_iap", "Premium Colors");
                ((AnalyticsHelper2) dialog.callback).trackPremiumClick("premium_color_button", "premium_color");
                break;

            default: // no_thanks
                dialog.clickSource = "no_thanks_text";
                Analytics.logEventFull("no_thanks_text_button", "no_thanks_text", "EditScreen", "button_click", "premium_dialog");
                // A null host casts to null, so a dialog without a host only logs the click and
                // stays open.
                if ((EditActivity) dialog.host != null) {
                    dialog.dismiss();
                    EditActivity act = (EditActivity) dialog.host;
                    // Both premium flags are cleared before the refresh calls below, so those
                    // calls see them as false.
                    Boolean f = Boolean.FALSE;
                    act.isPremiumPending = f;
                    act.isPremiumColor = f;
                    act.refreshPreview();
                    act.refreshColorList();
                    act.binding.premiumColorButton.setBackgroundColor(ColorResources.getColor(act, R.color.light_grey));
                    // Resets the preview background to the colour at index 1 of the options, which
                    // requires the list to hold at least two entries.
                    act.binding.previewBackground.setBackgroundColor(Color.parseColor(((ColorOption) act.colorOptions.get(1)).hex));
                }
                break;
        }
    }
}
