package unnamed;

import com.yalantis.ucrop.modal.SocialNetworkModal;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.jt.passportphotomaker.R;

/** The older social size list (SmediaSizeActivity): icon, name and size per row; a tap goes to the listener. */
public final class SocialSizeAdapter extends RecyclerView.Adapter<SocialSizeAdapter.Holder> {
    public final Context context;
    public final List<SocialNetworkModal> sizes;
    public final SizeClickListener listener;

    public SocialSizeAdapter(Context context, List<SocialNetworkModal> sizes, SizeClickListener listener) {
        this.context = context;
        this.sizes = sizes;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.social_network_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SocialNetworkModal size = sizes.get(position);
        holder.binding.titleView.setText(size.getSocialNetworkName());
        holder.binding.sizeView.setText(size.getRatioDescription());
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
