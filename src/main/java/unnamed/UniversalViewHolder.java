package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One card of the home screen's universal (default) sizes strip.
 */
public final class UniversalViewHolder extends RecyclerView.ViewHolder {
    public final ItemCommonBinding3 binding;

    public UniversalViewHolder(ItemCommonBinding3 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
