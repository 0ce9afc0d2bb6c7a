/*
 * Shows social network sizes as rows with a name, a ratio description and an image loaded from the
 * app's new_social asset folder. It forwards each row click to the listener as the holder's
 * adapter position.
 */
package com.yalantis.ucrop.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.R;
import com.yalantis.ucrop.modal.SocialNetworkModal;

import java.util.List;

public class SocialItemAdapter extends RecyclerView.Adapter<SocialItemAdapter.ViewHolder> {

    Context context;
    /**
     * The list is kept as passed and must not be null, because getItemCount and onBindViewHolder
     * read it directly.
     */
    private List<SocialNetworkModal> socialNetworkList;
    protected SocialItemListener socialItemListener;


    public SocialItemAdapter(Context context, List<SocialNetworkModal> socialNetworkList, SocialItemListener socialItemListener) {
        this.context = context;
        this.socialNetworkList = socialNetworkList;
        this.socialItemListener = socialItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout must contain the ids that ViewHolder looks up.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ucrop_item_social_network_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // tvCountryName shows the network name in this layout. The view names follow the shared
        // item ids.
        holder.tvCountryName.setText(socialNetworkList.get(position).getSocialNetworkName());
        holder.tvSize.setText(socialNetworkList.get(position).getRatioDescription());
        // The image name is appended to a fixed asset folder path.
        Glide.with(context).load(Uri.parse("file:///android_asset/new_social/" + socialNetworkList.get(position).getImageName())).into(holder.ivSize);
    }

    @Override
    public int getItemCount() {
        return socialNetworkList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCountryName;
        TextView tvSize;
        ImageView ivSize;
        RelativeLayout llSizeItem;

        public ViewHolder(View itemView) {
            super(itemView);
            llSizeItem = itemView.findViewById(R.id.llSizeItem);
            ivSize = itemView.findViewById(R.id.ivSize);
            tvCountryName = itemView.findViewById(R.id.tvCountryName);
            tvSize = itemView.findViewById(R.id.tvSize);

            // One listener is set per holder. The position is read at click time, so it follows
            // rebinding and can be RecyclerView.NO_POSITION (-1).
            llSizeItem.setOnClickListener(view -> socialItemListener.onSocialItemClick(getAdapterPosition()));
        }

        /** The row click as ActionClickListener runs it: the listener set on llSizeItem above. */
        public static void a(ViewHolder holder, View view) {
            holder.llSizeItem.callOnClick();
        }
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface SocialItemListener {
        void onSocialItemClick(int position);
    }
}
