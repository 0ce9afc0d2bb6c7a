/*
 * Abstract data-binding base for the delete bottom sheet. It holds the cancel and confirm views as
 * final fields, which the generated subclass finds and passes in once, so callers can attach click
 * handlers without id lookups.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/bottom_sheet_delete_dialog.xml: the abstract part PhotoViewActivity uses; BottomSheetDeleteDialogBindingImpl is its implementation.
 */
public abstract class BottomSheetDeleteDialogBinding extends ViewDataBinding {
    public final RelativeLayout cancelButton;
    public final RelativeLayout confirmButton;

    protected BottomSheetDeleteDialogBinding(Object component, View root, int localFieldCount,
            RelativeLayout cancelButton,
            RelativeLayout confirmButton) {
        super(component, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
