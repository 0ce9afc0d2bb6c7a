/*
 * Passes the row view to RecyclerView.ViewHolder and leaves binding null for the caller to fill.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a section header row of the size list (PassportSizesAdapter).
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor. Assign it before binding.
     */
    public ItemHeaderBinding binding;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
