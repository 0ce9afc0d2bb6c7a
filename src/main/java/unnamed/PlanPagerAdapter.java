/*
 * Uses each page's position as its view type, so each of the three positions gets its own holder
 * and a view built for it. Nothing needs binding afterwards.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The three feature pages of SubscriptionActivity's pager. Page 0 holds the passport reveal
 * (PassportAnimationView), page 1 the colour boxes (ColorBoxView) and page 2 the before/after view
 * (BeforeAfterPersonView). The animations are started by SubscriptionActivity.animateItemAt; when
 * one ends, listener moves the pager on (ProductsCallback kind 4).
 */
public final class PlanPagerAdapter extends RecyclerView.Adapter<PlanViewHolder3> {
    public final ProductsCallback listener;

    public PlanPagerAdapter(ProductsCallback listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        // Because position doubles as view type, RecyclerView never reuses one page's view for a
        // different page.
        return position;
    }

    @Override
    public final PlanViewHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = new PassportAnimationView(parent.getContext());
        } else if (viewType == 1) {
            view = new ColorBoxView(parent.getContext());
        } else {
            view = new BeforeAfterPersonView(parent.getContext());
        }
        // ViewPager2 pages must fill the pager.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The page view is passed as both itemView and holderView, together with its type and the
        // listener.
        return new PlanViewHolder3(view, view, viewType, listener);
    }

    @Override
    public final void onBindViewHolder(PlanViewHolder3 holder, int position) {
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}
