/*
 * Lists billing products as plan rows. Both kinds inflate the same row layout and bind it the same
 * way, and differ only in the holder class, which gets this adapter so row taps can update the
 * selection. items holds ProductDetails and may be null until it is set, which shows an empty
 * list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;

import app.jt.passportphotomaker.R;

import java.util.List;

/**
 * Plan list of the paywall screens. kind 1: InAppPurchase's rows (PlanViewHolder); kind 2:
 * SubscriptionActivity's Pro rows (ProPlanViewHolder). A row shows the product name and its
 * price, and the row at selectedPosition (-1 = none) is highlighted.
 */
public final class InAppPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public List items;
    public int selectedPosition = -1;
    public Context context;
    public Object listener;

    public InAppPlanAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pm_item_plan, parent, false);
        // Any kind other than 1 gets the Pro holder.
        if (kind == 1) {
            return new PlanViewHolder(this, view);
        }
        return new ProPlanViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductDetails product = (ProductDetails) items.get(position);
        String price = "";
        // The price comes from the first pricing phase of the first subscription offer. Products
        // without subscription offers fall back to the one-time price, and a product with neither
        // shows an empty price.
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            price = offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
        } else if (product.getOneTimePurchaseOfferDetails() != null) {
            price = product.getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        android.widget.TextView title = holder.itemView.findViewById(R.id.txtPlanTitle);
        android.widget.TextView priceView = holder.itemView.findViewById(R.id.txtPlanPrice);
        title.setText(product.getName());
        priceView.setText(price);
        // The selection is re-applied on every bind, so recycled rows drop a stale highlight; with
        // selectedPosition -1 no row matches.
        holder.itemView.findViewById(R.id.rlPlan).setSelected(position == selectedPosition);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before the products
        // load.
        return items == null ? 0 : items.size();
    }
}
