/*
 * Caches the child views of one list row for LitePlanAdapter, looking each one up by id once when
 * the holder is built. Only rows of view type 0 look up the footer, so footer stays null for every
 * other type. A click on the whole row goes to an ActionClickListener built with this holder and
 * the code 5.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import np.NPFog;

public final class LitePlanViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView titleView;
    public final int viewType;
    public final LitePlanAdapter owner;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView subtitleView;
    public final TextView valueView;
    public RelativeLayout footer;

    public LitePlanViewHolder(LitePlanAdapter owner, final View itemView, int viewType) {
        super(itemView);
        this.owner = owner;
        this.viewType = viewType;
        container = itemView.findViewById(NPFog.d(2138144102));
        icon = itemView.findViewById(NPFog.d(2138143855));
        titleView = itemView.findViewById(NPFog.d(2138144539));
        subtitleView = itemView.findViewById(NPFog.d(2138143277));
        valueView = itemView.findViewById(NPFog.d(2138142757));

        if (viewType == 0) {
            footer = itemView.findViewById(NPFog.d(2138143354));
        }
        itemView.setOnClickListener(new ActionClickListener(this, 5));
    }
}
