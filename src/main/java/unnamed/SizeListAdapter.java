/*
 * Shows passport and visa sizes in a RecyclerView and narrows them by country. allSizes keeps the
 * full list for every filter pass, sizes holds the rows on screen, and each row's tap hands its
 * size to SizeSelectListener.
 */
package unnamed;

import com.yalantis.ucrop.modal.PassportVisaModal;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.jt.passportphotomaker.R;

/**
 * The older passport and visa list (PassVisaSizeActivity): flag, country and size per row; a tap goes to
 * the listener. filter keeps the sizes whose country name contains the query (case ignored).
 */
public final class SizeListAdapter extends RecyclerView.Adapter<SizeListAdapter.Holder> {
    public final Context context;
    public final List<PassportVisaModal> allSizes;
    public final List<PassportVisaModal> sizes;
    public final SizeSelectListener listener;

    public SizeListAdapter(Context context, List<PassportVisaModal> sizes, SizeSelectListener listener) {
        this.context = context;
        // allSizes is the caller's list itself, not a copy, so later changes to that list show up
        // in the next filter; sizes starts as a separate copy.
        this.allSizes = sizes;
        this.sizes = new ArrayList<>(sizes);
        this.listener = listener;
    }

    public void filter(String query) {
        sizes.clear();
        for (PassportVisaModal size : allSizes) {
            // Both sides are lowercased, so the query "IN" keeps "India" and "Finland". An empty
            // query matches every name and restores the full list.
            if (size.getCountryName().toLowerCase().contains(query.toLowerCase())) {
                sizes.add(size);
            }
        }
        // The whole list is redrawn because rows may vanish or reappear anywhere.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.social_network_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PassportVisaModal size = sizes.get(position);
        holder.binding.titleView.setText(size.getCountryName());
        holder.binding.sizeView.setText(size.getRatio());
        Glide.with(context).load(Uri.parse("file:///android_asset/" + size.getImageName())).into(holder.binding.imageView);
        holder.itemView.setOnClickListener(v -> listener.onSizeClick(size));
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final SocialNetworkListBinding binding;

        public Holder(View view) {
            super(view);
            binding = new SocialNetworkListBinding(view);
        }
    }
}
