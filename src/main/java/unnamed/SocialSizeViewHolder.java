/*
 * Holds a social size row's binding and its adapter. The click listener is installed once in the
 * constructor, so the holder keeps it when it is rebound to other positions.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the social media sizes list (CombineAdapter mode 1, layout social_network_list). A tap
 * picks the size (ClickDispatcher2 type 8).
 */
public final class SocialSizeViewHolder extends RecyclerView.ViewHolder {
    public final CombineAdapter adapter;
    public final SocialNetworkListBinding binding;

    public SocialSizeViewHolder(CombineAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = DataBindingUtil.getBinding(view);
        view.setOnClickListener(new ClickDispatcher2(this, 8));
    }
}
