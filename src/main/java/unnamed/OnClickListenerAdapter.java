/*
 * Handles the two clickable parts of the restore purchase dialog on NewSettingActivity. kind picks
 * the branch: 0 handles the message text, and every other value, not only 1, is handled as the OK
 * button. Each branch records the close source on the activity, logs an analytics event and
 * dismisses the dialog; the text branch then opens FAQActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.jt.passportphotomaker.activities.FAQActivity;
import app.jt.passportphotomaker.activities.NewSettingActivity;

/**
 * Restore purchase dialog of the settings screen: 0 is the message text, which leads to the FAQ,
 * and 1 the OK button. Both record the close source before dismissing.
 */
public final class OnClickListenerAdapter implements View.OnClickListener {
    public final NewSettingActivity activity;
    public final int kind;

    public OnClickListenerAdapter(NewSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.screenSource = "faq_link";
                Analytics.logEventFull("faq_link", "faq", "SettingsScreen", "button_click", "restore_purchase_dialog");
                // The dialog is dismissed before the FAQ starts so it is not left showing over the
                // settings screen when the user returns.
                activity.restoreDialog.dismiss();
                activity.startActivity(new Intent(activity, FAQActivity.class));
                break;
            default:
                activity.screenSource = "ok_button";
                Analytics.logEventFull("ok_button", "ok", "SettingsScreen", "button_click", "restore_purchase_dialog");
                activity.restoreDialog.dismiss();
        }
    }
}
