/*
 * Passes the root to ViewLookupBinding, then looks up the row's outer layout and its details
 * layout by id once. Code that shows or hides detailsLayout then needs no further lookup.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/plan_item.xml: a plan row (PlanViewHolder2) whose details part is shown
 * or hidden by a tap on the row.
 */
public class PlanItemBinding extends ViewLookupBinding {
    public final LinearLayout planView;
    public final LinearLayout detailsLayout;

    public PlanItemBinding(View root) {
        super(root);
        this.planView = root.findViewById(R.id.planView);
        this.detailsLayout = root.findViewById(R.id.detailsLayout);
    }
}
