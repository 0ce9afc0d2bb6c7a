/*
 * Binds one swatch per SignColor, colouring it from its colorCode string and framing the swatch at
 * selectedIndex. Each bind installs a click handler that carries the row position. The caller must
 * set colors and inflater before the list is shown, since getItemCount and onCreateViewHolder read
 * them directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.jt.passportphotomaker.R;

/**
 * The signature colour picker of SignActivity: one swatch per SignColor in colors, the
 * selectedIndex swatch highlighted. A tap goes to ClickDispatcher's default branch, which sets the
 * brush colour through listener (the screen's SignCallback).
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<SignColor> colors;
    public Context context;
    public SignCallback listener;
    public LayoutInflater inflater;
    public int selectedIndex;
    // Plan rows (PlanViewHolder2, ClickDispatcher2 type 6): the row last tapped and who is told.
    public int pressedPosition = -1;
    public Object presenter;

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder is enough, because the binding is found again from the row view in
        // onBindViewHolder.
        ItemSignColorBinding binding = DataBindingUtil.inflate(R.layout.item_sign_color, inflater, parent);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemSignColorBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; a code in any other
        // form throws IllegalArgumentException during binding.
        binding.colorItemView.setBackgroundColor(Color.parseColor(colors.get(position).colorCode));
        // Resource 0 clears the background, so recycled rows lose an old highlight.
        binding.rlSignColor.setBackgroundResource(position == selectedIndex ? R.drawable.bg_select_custom : 0);
        // The listener is rebuilt on each bind, so the position it carries matches the row's
        // current position.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, position, 5));
    }
}
