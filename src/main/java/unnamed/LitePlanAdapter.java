/*
 * Binds purchase products to plan rows. Each row shows the product's name and the first price
 * found, and the row whose position matches selectedPosition is marked. All rows inflate the same
 * layout, and the view type passed to the holder lets it style the first row differently. The
 * screen sets items and selectedPosition and must notify the adapter after changing either.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import app.jt.passportphotomaker.R;

/**
 * The Lite plan grid of SubscriptionActivity (kind 1): items are the products in the order the
 * screen put them (year_pro, month_pro, lifetime_pro, then others). The first item is view type 0
 * (the wide row with the footer), the rest type 1. A row shows the product name and its first
 * price; the row at selectedPosition (-1 = none) is selected. listener is the screen.
 */
public final class LitePlanAdapter extends RecyclerView.Adapter<LitePlanViewHolder> {
    public final int kind;
    public List items;
    public int selectedPosition = -1;
    public Object listener;

    public LitePlanAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is type 0, so a one-item list has no type-1 row.
        return position == 0 ? 0 : 1;
    }

    @Override
    public LitePlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pm_item_plan, parent, false);
        return new LitePlanViewHolder(this, view, viewType);
    }

    @Override
    public void onBindViewHolder(LitePlanViewHolder holder, int position) {
        // Items are cast to ProductDetails, so the list must hold only those.
        ProductDetails product = (ProductDetails) items.get(position);
        String price = "";
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        // A subscription shows the first phase of its first offer, a one-time product shows its
        // single price, and a product with neither shows no price.
        if (offers != null && !offers.isEmpty()) {
            price = offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
        } else if (product.getOneTimePurchaseOfferDetails() != null) {
            price = product.getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        holder.titleView.setText(product.getName());
        holder.valueView.setText(price);
        // With selectedPosition at -1 no row matches, so no row is selected.
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        // Null items count as an empty list, so the adapter can be attached before the screen sets
        // the items.
        return items == null ? 0 : items.size();
    }
}
