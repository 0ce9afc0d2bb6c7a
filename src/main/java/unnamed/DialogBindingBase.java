/*
 * Keeps the close button and message text of the restore sheet as final fields, set once by the
 * subclass constructor; component, root and localFieldCount pass unchanged to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/bottom_sheet_restored_dialog.xml: the abstract part SettingsActionRunnable uses; RestorePurchaseBinding is its implementation.
 */
public abstract class DialogBindingBase extends ViewDataBinding {
    public final LinearLayout closeButton;
    public final TextView messageText;

    protected DialogBindingBase(Object component, View root, int localFieldCount,
            LinearLayout closeButton,
            TextView messageText) {
        super(component, root, localFieldCount);
        this.closeButton = closeButton;
        this.messageText = messageText;
    }
}
