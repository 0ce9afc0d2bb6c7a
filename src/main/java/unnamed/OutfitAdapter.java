/*
 * Shows the outfit thumbnails from app assets and tracks which one is selected. Locking depends
 * only on position and the premium flag from PrefsManager, checked both when a row is bound and
 * again when it is tapped, so a purchase made meanwhile unlocks rows on the next tap. A tap on an
 * unlocked row moves the selection, rebinds every row so the check mark follows, and then tells
 * the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

import com.bumptech.glide.Glide;

/**
 * The outfit thumbnails of the edit screen (asset paths). Item 0 is "no outfit", items 1 and 2 are
 * free, the others need premium: a locked item goes to onItemSelected (purchase screen), any other
 * is selected and goes to onClothSelected.
 */
public final class OutfitAdapter extends RecyclerView.Adapter<OutfitAdapter.ViewHolder> {
    public final String[] items;
    public final Context context;
    /**
     * Position of the highlighted outfit; changed only by taps on unlocked rows.
     */
    public int selectedIndex;
    public final ItemSelectionListener listener;

    public OutfitAdapter(String[] items, Context context, int selectedIndex, ItemSelectionListener listener) {
        this.items = items;
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    public final boolean isLocked(int position) {
        // Positions 0 to 2 are never locked; position 3 and later are locked unless the user is
        // premium.
        return position > 2 && !PrefsManager.getInstance().isPremium();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_outfit, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load("file:///android_asset/" + items[position]).into(holder.image);
        holder.selected.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        holder.lock.setVisibility(isLocked(position) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not taken from bind time, because a
            // recycled or moved holder may now show another row; NO_POSITION means it is detached.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (isLocked(pos)) {
                // A locked tap leaves selectedIndex unchanged.
                listener.onItemSelected(pos);
                return;
            }
            selectedIndex = pos;
            // Every row is rebound so the old selection's mark is hidden and the new one shown.
            notifyDataSetChanged();
            listener.onClothSelected(pos);
        });
    }

    @Override
    public final int getItemCount() {
        return items.length;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View selected;
        public final View lock;

        /**
         * Views are found once per holder, not on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivItem);
            selected = itemView.findViewById(R.id.ivSelected);
            lock = itemView.findViewById(R.id.ivLock);
        }
    }
}
