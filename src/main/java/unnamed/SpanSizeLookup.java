/*
 * Sets each Lite grid cell's width in columns from the adapter's view type.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of SubscriptionActivity's two-column Lite grid: the first plan (view type 0, the
 * preselected yearly plan) takes the whole row, every other plan one column.
 */
public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final LitePlanAdapter adapter;

    public SpanSizeLookup(LitePlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        // With two columns, position 0 of type 0 fills its row, and positions 1 and 2 then share
        // the next row.
        return adapter.getItemViewType(position) == 0 ? 2 : 1;
    }
}
