/*
 * Keeps the sheet's cancel and confirm buttons as final fields, set once by the subclass
 * constructor, while component, root and localFieldCount pass straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/bottom_sheet_dialog_back.xml: the abstract part the erase screens use; BottomSheetDialogBackBinding is its implementation.
 */
public abstract class DialogBackBinding extends ViewDataBinding {
    public final RelativeLayout cancelButton;
    public final RelativeLayout confirmButton;

    protected DialogBackBinding(Object component, View root, int localFieldCount,
            RelativeLayout cancelButton,
            RelativeLayout confirmButton) {
        super(component, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
