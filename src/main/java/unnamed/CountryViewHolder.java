/*
 * Wraps a recent-size row. Its four text fields start null and must be filled before the adapter
 * writes the name, both ratios and the unit into them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the recent sizes list on the common sizes screen (MultiTypeListAdapter type 1, layout
 * item_layout). The adapter looks up the four text views after construction.
 */
public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public TextView countryNameTextView;
    public TextView ratioXTextView;
    public TextView ratioYTextView;
    public TextView setUnitTextView;

    public CountryViewHolder(View view) {
        super(view);
    }
}
