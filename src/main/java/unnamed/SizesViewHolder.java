/*
 * RecyclerView view holder; its binding field stays null until it is assigned.
 */
package unnamed;

import android.view.View;

public final class SizesViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public SizesViewHolder(View view) {
        super(view);
    }

    public ItemVisaBinding binding;
}
