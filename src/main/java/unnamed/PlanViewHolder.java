/*
 * Installs the row's click listener once, in the constructor, so the handler stays with the holder
 * across rebinds. The adapter is stored alongside it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A plan row of InAppPurchase; a tap selects it (ActionClickListener 4). */
public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public final InAppPlanAdapter adapter;

    public PlanViewHolder(InAppPlanAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new ActionClickListener(this, 4));
    }
}
