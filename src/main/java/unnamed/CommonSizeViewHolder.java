/*
 * Holds one common-size row for MultiTypeListAdapter, keeping the adapter and the row's binding so
 * the click handler can reach both.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the common sizes list (MultiTypeListAdapter type 0, layout most_common_list). A tap picks
 * the size (ClickDispatcher2 type 4).
 */
public final class CommonSizeViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeListAdapter adapter;
    public final MostCommonListBinding binding;

    public CommonSizeViewHolder(MultiTypeListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = DataBindingUtil.getBinding(view);
        // The listener is set once per holder and keeps the holder itself, so after recycling it
        // acts on whatever the holder is bound to now.
        view.setOnClickListener(new ClickDispatcher2(this, 4));
    }
}
