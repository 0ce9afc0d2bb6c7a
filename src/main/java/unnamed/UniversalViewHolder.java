/*
 * ViewHolder that hands its binding's root to RecyclerView and keeps the binding, so bind code
 * reaches the card's views without lookups.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One card of the home screen's universal (default) sizes strip.
 */
public final class UniversalViewHolder extends RecyclerView.ViewHolder {
    public final ItemUniveralSizeBinding binding;

    public UniversalViewHolder(ItemUniveralSizeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
