/*
 * Performs one of three settings-screen actions on a NewSettingActivity, chosen by the int passed
 * at construction. 0 shows a short toast from a string resource, 1 asks for window insets to be
 * applied again to the main container, and any other value builds and shows the dialog inflated
 * from bottom_sheet_restored_dialog. The activity's restoreDialog field is shared state: when it
 * already holds a showing dialog, the default branch does nothing, otherwise a new dialog replaces
 * the reference.
 */
package unnamed;

import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.NewSettingActivity;

import java.util.WeakHashMap;

import np.NPFog;

public final class SettingsActionRunnable implements Runnable {
    /**
     * Selects the branch in run; values other than 0 and 1 all go to the dialog branch.
     */
    public final int actionType;
    public final NewSettingActivity activity;

    public SettingsActionRunnable(NewSettingActivity activity, int index) {
        this.actionType = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DialogBindingBase dialogBinding;
        int actionType = this.actionType;
        NewSettingActivity activity = this.activity;
        switch (actionType) {
            case 0:
                Boolean purchaseFlag = InAppPurchase.purchaseSuccess;
                Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554297)), Toast.LENGTH_SHORT).show();
                break;

            case 1:
                RelativeLayout layout = activity.binding.mainContainer;
                WeakHashMap viewMap = ViewCompatStore.viewMap;
                // Makes the system dispatch insets to the container again so its inset handling
                // runs anew.
                ViewCompat.requestApplyInsets(layout);
                break;

            default:
                // A null dialog, or one no longer showing, falls through to building a fresh one.
                Dialog dialog = activity.restoreDialog;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        break;
                    }
                }

                try {
                    // Inflated without a parent; the window size is set on the dialog below
                    // instead.
                    dialogBinding = (DialogBindingBase) DataBindingUtil.inflate(R.layout.bottom_sheet_restored_dialog, LayoutInflater.from(activity), null);
                    activity.restoreDialog = new OutsideTouchDialog(activity, activity, 6);
                    View root = dialogBinding.getRoot();
                    TextView textView = dialogBinding.messageText;

                    activity.restoreDialog.setContentView(root);
                    activity.restoreDialog.setCancelable(true);
                    activity.restoreDialog.setCanceledOnTouchOutside(true);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height
                    // fitted to the content.
                    activity.restoreDialog.getWindow().setLayout(-1, -2);
                    activity.restoreDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
                    activity.restoreDialog.show();
                    Analytics.logScreenInteraction("restore_purchase_dialog_shown", "SettingsScreen", "dialog_shown");
                    // Each listener receives the activity and an int code, the same way this class
                    // is built.
                    activity.restoreDialog.setOnDismissListener(new DialogDismissListener(activity, 5));
                    // The message string is parsed as HTML, so markup in the resource is rendered
                    // as styled text.
                    textView.setText(Html.fromHtml(activity.getString(NPFog.d(2137553491))));
                    dialogBinding.closeButton.setOnClickListener(new OnClickListenerAdapter(activity, 1));
                    textView.setOnClickListener(new OnClickListenerAdapter(activity, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
