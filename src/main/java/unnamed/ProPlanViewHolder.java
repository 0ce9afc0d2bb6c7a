/*
 * Holder for one plan row; the constructor keeps the adapter and sets a single ActionClickListener
 * of kind 10 on the row, created once per holder rather than on each bind.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A Pro plan row of SubscriptionActivity; a tap selects it (ActionClickListener 10). */
public final class ProPlanViewHolder extends RecyclerView.ViewHolder {
    public final InAppPlanAdapter adapter;

    public ProPlanViewHolder(InAppPlanAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new ActionClickListener(this, 10));
    }
}
