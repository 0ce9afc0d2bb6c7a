/*
 * Abstract binding for the reward sheet shown for a locked size. It exposes the root and the
 * sheet's controls as final fields. The subclass constructor fills each field once from its mapped
 * views, so screens reach them without id lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of bottom_sheet_reward_dialog (the reward sheet for a locked size); its Impl is
 * BottomSheetRewardDialogBinding.
 */
public abstract class BottomSheetRewardBinding extends ViewDataBinding {
    /**
     * This is the same view the base class receives as its root, kept here as a public field.
     */
    public final View root;
    public final ImageView closeButton;
    public final ImageView adIcon;
    public final LinearLayout premiumButton;
    public final ProgressBar progressView;
    public final LinearLayout watchAdButton;
    public final TextView adLabel;

    /**
     * The parameter order is the contract with the subclass. Two same-typed arguments that are
     * swapped, such as the two LinearLayouts, still compile but land in the wrong fields.
     */
    protected BottomSheetRewardBinding(Object component, View root, int localFieldCount, ImageView closeButton, ImageView adIcon, LinearLayout premiumButton, ProgressBar progressView, LinearLayout watchAdButton, TextView adLabel) {
        super(component, root, localFieldCount);
        this.root = root;
        this.closeButton = closeButton;
        this.adIcon = adIcon;
        this.premiumButton = premiumButton;
        this.progressView = progressView;
        this.watchAdButton = watchAdButton;
        this.adLabel = adLabel;
    }
}
