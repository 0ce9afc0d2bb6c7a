/*
 * Holds the generated binding of one recent-size row, so the adapter reaches the row's views
 * through it instead of looking them up.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the home screen's recent sizes.
 */
public final class RecentViewHolder extends RecyclerView.ViewHolder {
    public final ItemRecentBinding binding;

    public RecentViewHolder(ItemRecentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
