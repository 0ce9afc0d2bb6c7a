/*
 * Adds no fields or behaviour to RecyclerView.ViewHolder; it only wraps the divider row's view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a divider row between sections of the size list (PassportSizesAdapter).
 */
public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public DividerViewHolder(View view) {
        super(view);
    }
}
