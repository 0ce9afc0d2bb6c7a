/*
 * Wraps an inflated row: the super call hands the view to RecyclerView, and the row's views are
 * looked up once through PassportSizeItemHolder and kept in views.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a PassportSizeAdapter row; keeps its adapter so the row's click listener can reach the
 * list and its owner.
 */
public final class PassportSizeViewHolder extends RecyclerView.ViewHolder {
    public final PassportSizeAdapter adapter;
    public final PassportSizeItemHolder views;

    public PassportSizeViewHolder(PassportSizeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.views = new PassportSizeItemHolder(view);
    }
}
