/*
 * Binds the premium colour swatches into a RecyclerView. Each row paints its colour from a hex
 * string, marks the selected index, and shows a lock unless PrefsManager reports premium or the
 * colour pack. A tap moves selectedIndex to the tapped adapter position and redraws every row
 * before telling the listener, so the listener's handling already sees the new selection drawn.
 * items, selectedIndex and listener are public fields that the caller must set before the list is
 * bound and tapped.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

import java.util.List;

/**
 * The premium colour swatches of the edit screen. The caller fills items, selectedIndex (-1 when
 * none is selected) and listener. Swatches carry a lock until the user has premium or the colour
 * pack; they can still be tried on the photo, the purchase is asked for when saving.
 */
public final class PremiumColorAdapter extends RecyclerView.Adapter<PremiumColorAdapter.ViewHolder> {
    public final int kind;
    public List<ColorItem> items;
    /**
     * -1 matches no position, so no row shows the tick until one is tapped or the caller sets an
     * index.
     */
    public int selectedIndex = -1;
    public OnItemClickListener listener;

    public PremiumColorAdapter(int kind) {
        this.kind = kind;
    }

    /** The old screens' form: the items, the context (unused, the parent's is used), the selected index and the listener. */
    public PremiumColorAdapter(List<ColorItem> items, android.content.Context context, int selectedIndex, OnItemClickListener listener) {
        this(0);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only position 0 gets view type 1, so the first swatch uses its own layout
        // (color_item_premium_first) and all others share type 0.
        return position == 0 ? 1 : 0;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.color_item_premium_first : R.layout.color_item_premium;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // item needs a valid colour such as "#FF0000".
        holder.colorView.setBackgroundColor(Color.parseColor(items.get(position).colorHex));
        holder.selected.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        // The lock state is read from preferences on every bind, so a purchase shows up once the
        // rows are rebound, for example after notifyDataSetChanged.
        boolean unlocked = PrefsManager.getInstance().isPremium() || PrefsManager.getInstance().isColorPro();
        holder.lock.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured from the bind argument,
            // because rows may have moved since binding; NO_POSITION means the row is leaving the
            // list and the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            selectedIndex = pos;
            // A full redraw clears the tick from the previously selected row as well as drawing it
            // on the new one.
            notifyDataSetChanged();
            // listener must already be set when a tap arrives, since it is called without a null
            // check.
            listener.onItemClick(pos);
        });
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is assigned.
        return items == null ? 0 : items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final View colorView;
        public final View selected;
        public final View lock;

        public ViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.colorView);
            selected = itemView.findViewById(R.id.ivSelected);
            lock = itemView.findViewById(R.id.ivLock);
        }
    }
}
