/*
 * RecyclerView holder that keeps the adapter and the item view's existing data binding, and routes
 * the plan view's clicks to ClickDispatcher2 with code 6.
 */
package unnamed;

import android.view.View;

public final class PlanViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final ItemAdapter adapter;
   public final PlanItemBinding binding;

   public PlanViewHolder2(ItemAdapter adapter, View v) {
		super(v);
		this.adapter = adapter;
		binding = (PlanItemBinding) androidx.databinding.DataBindingUtil.getBinding(v);

		binding.planView.setOnClickListener(new ClickDispatcher2(this, 6));
   }
}
