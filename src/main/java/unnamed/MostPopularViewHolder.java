/*
 * Holds the inflated row binding of a most popular list item so the adapter can set its views
 * without looking them up again.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the home screen's most popular sizes.
 */
public final class MostPopularViewHolder extends RecyclerView.ViewHolder {
    public final ItemMostPopularBinding binding;

    public MostPopularViewHolder(ItemMostPopularBinding binding) {
        // The binding's root becomes the holder's itemView, which RecyclerView attaches, recycles
        // and measures.
        super(binding.getRoot());
        this.binding = binding;
    }
}
