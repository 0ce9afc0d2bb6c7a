/*
 * Wraps a row view for RecyclerView and carries a binding field that stays null until the creating
 * code fills it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a common (universal) size row, also used for history rows of the size list (PassportSizesAdapter).
 */
public final class CommonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor. Assign it before binding.
     */
    public ItemCommonBinding binding;

    public CommonViewHolder(View view) {
        super(view);
    }
}
