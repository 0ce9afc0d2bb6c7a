/*
 * RecyclerView adapter for colour swatches. Each row paints its view from the item's hex text and
 * shows the tick only at selectedIndex. A tap records the new selectedIndex, requests a redraw of
 * the whole list, and then reports the position to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

import java.util.List;

/**
 * The basic colour swatches of the edit screen (background or border). The selected swatch shows
 * a tick; a tap selects it and tells the listener its position.
 */
public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
    public final List<ColorItem> items;
    public final Context context;
    /**
     * May be any int. A value outside 0 to size-1, such as -1, shows no tick on any row.
     */
    public int selectedIndex;
    public final OnItemClickListener listener;

    public ColorAdapter(List<ColorItem> items, Context context, int selectedIndex, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.color_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so each
        // colorHex must be in a parseable form such as #RRGGBB or #AARRGGBB.
        holder.colorView.setBackgroundColor(Color.parseColor(items.get(position).colorHex));
        holder.selected.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens because the bound position can be stale
            // after list changes. NO_POSITION means the holder is no longer tied to an item, so
            // the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            selectedIndex = pos;
            // A full refresh is needed because it clears the tick on the previously selected row,
            // whose index is not kept anywhere.
            notifyDataSetChanged();
            listener.onItemClick(pos);
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final View colorView;
        public final View selected;

        public ViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.colorView);
            selected = itemView.findViewById(R.id.ivSelected);
        }
    }
}
