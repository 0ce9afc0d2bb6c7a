/*
 * Only stores what PlanPagerAdapter passes in. There the page view is both itemView and
 * holderView, and viewType equals the page's position, so viewType also tells which page this
 * holder shows.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of SubscriptionActivity's feature pager. viewType picks the animated view held in
 * holderView: 0 the passport reveal (PassportAnimationView), 1 the colour boxes (ColorBoxView),
 * otherwise the before/after view (BeforeAfterPersonView). When a page's animation ends it asks
 * listener to scroll on to the next page.
 */
public final class PlanViewHolder3 extends RecyclerView.ViewHolder {
    public final int viewType;
    public final View holderView;
    public final ProductsCallback listener;

    public PlanViewHolder3(View itemView, View holderView, int viewType, ProductsCallback listener) {
        super(itemView);
        this.holderView = holderView;
        this.viewType = viewType;
        this.listener = listener;
    }
}
