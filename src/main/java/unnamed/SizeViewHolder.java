/*
 * Row holder for a single-choice list. Its click listener is a ClickDispatcher2 of type 3 built
 * with this holder, and the holder reaches its list through adapter.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a single-choice size list: a tap (ClickDispatcher2 type 3) makes the row the
 * adapter's selected one, tells the adapter's listener the position and redraws the list.
 */
public final class SizeViewHolder extends RecyclerView.ViewHolder {
    public final Adapter adapter;

    public SizeViewHolder(Adapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new ClickDispatcher2(this, 3));
    }

    /** The list that owns the rows: its selected row and the listener told of a new selection. */
    public abstract static class Adapter extends RecyclerView.Adapter<SizeViewHolder> {
        /**
         * -1 means no row is selected yet.
         */
        public int selectedPosition = -1;
        public ItemSelectionListener listener;
    }
}
