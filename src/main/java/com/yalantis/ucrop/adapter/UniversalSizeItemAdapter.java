/*
 * Shows universal sizes as rows with a label and a size name, and marks premium sizes with a
 * reward icon. The icon follows the same four conditions as the passport adapter: premium size,
 * non-premium user, no stored reward, and snapshot off. Here, though, the reward key depends only
 * on the size name. There is no filtering, and the click listener is set again on each bind, with
 * the position and model captured at that bind. The static method a repeats the same routing.
 * setPositionRewarded stores the key and posts a full refresh.
 */
package com.yalantis.ucrop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.modal.UniversalSizeModel;

import java.util.List;

import unnamed.PrefsManager;
import unnamed.SizeMatcher;

public class UniversalSizeItemAdapter extends RecyclerView.Adapter<UniversalSizeItemAdapter.ViewHolder> {
    Context context;
    private List<UniversalSizeModel> universalSizeList;
    UniversalSizeItemSetOnListener universalSizeItemSetOnListener;
    /**
     * While true, no row shows the premium icon. It starts true until
     * setRewardSuppressedSnapshot(false) is called and the rows are rebound.
     */
    private boolean isRewardSuppressedSnapshot = true;

    private static final String KEY_REWARD_POSITIONS = "rewarded_positions_";


    public UniversalSizeItemAdapter(Context context, List<UniversalSizeModel> universalSizeList, UniversalSizeItemSetOnListener universalSizeItemSetOnListener) {
        this.context = context;
        // The list is kept as passed and must not be null, because getItemCount and
        // onBindViewHolder read it without checking.
        this.universalSizeList = universalSizeList;
        this.universalSizeItemSetOnListener = universalSizeItemSetOnListener;
    }

    // Key format: prefix + "universal_" + size name
    private String generateRewardKey(UniversalSizeModel model) {
        // For example, a size named "A4" gives "rewarded_positions_universal_A4". Models with the
        // same size name therefore share one reward flag.
        if (model == null) {
            return "";
        }

        StringBuilder keyBuilder = new StringBuilder()
                .append(KEY_REWARD_POSITIONS)
                .append("universal")
                .append("_")
                .append(model.getSizeName());

        return keyBuilder.toString();
    }

    private boolean isPositionRewarded(int position) {
        // Out-of-range positions and null models count as not rewarded.
        if (universalSizeList == null || position < 0 || position >= universalSizeList.size()) {
            return false;
        }

        UniversalSizeModel model = universalSizeList.get(position);
        if (model == null) {
            return false;
        }

        String key = generateRewardKey(model);
        // Returns the flag stored under the key, or false if nothing is stored there.
        return PrefsManager.getInstance().prefs.getBoolean(key, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ucrop_item_universal_size, parent, false));
    }

    @Override
    public int getItemCount() {
        return universalSizeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final UniversalSizeModel data = universalSizeList.get(position);

        // The label is shown in the view named tvCountryName.
        String countryName = data.getLabel();
        String sizeDescription = data.getSizeName();

        holder.tvCountryName.setText(countryName);
        holder.tvSize.setText(sizeDescription);

        float width = data.getRatioX();
        float height = data.getRatioY();

        boolean isPremiumSize = SizeMatcher.isPremiumSize(data.getUnit(), width, height);

        boolean isPremium = PrefsManager.getInstance().isPremium();
        boolean isCurrentPositionRewarded = isPositionRewarded(position);

        // For example, a premium size, a non-premium user, no stored reward and the snapshot set
        // to false make this true. Any other combination is false.
        boolean shouldShowPremium = isPremiumSize && !isPremium && !isCurrentPositionRewarded && !isRewardSuppressedSnapshot;

        // The icon drawable is set on every bind, whether or not the icon is shown.
        holder.ivPremium.setImageDrawable(context.getResources().getDrawable(R.drawable.ucrop_ic_unlock_reward));

        if (shouldShowPremium) {
            holder.ivPremium.setVisibility(View.VISIBLE);
        } else {
            holder.ivPremium.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on every bind. The position and data passed are
        // those captured at this bind, not read again at click time.
        holder.llRecentItem.setOnClickListener(view -> {
                boolean currentlyShowingPremium = holder.ivPremium.getVisibility() == View.VISIBLE;

                // With no listener set, the click is ignored.
                if (universalSizeItemSetOnListener != null) {
                    if (currentlyShowingPremium) {
                        universalSizeItemSetOnListener.onUniversalSizePremiumClick(position, data);
                    } else {
                        universalSizeItemSetOnListener.onUniversalSizeClick(position, data);
                    }
                }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCountryName, tvSize;
        ImageView ivPremium;
        RelativeLayout llRecentItem;


        public ViewHolder(View itemView) {
            super(itemView);
            tvCountryName = itemView.findViewById(R.id.tvCountryName);
            tvSize = itemView.findViewById(R.id.tvSize);
            ivPremium = itemView.findViewById(R.id.ivPremium);
            llRecentItem = itemView.findViewById(R.id.llRecentItem);
        }
    }

    /** The row click as SizeItemClickListener runs it: the same routing as the listener set in onBindViewHolder. */
    public static void a(UniversalSizeItemAdapter adapter, ViewHolder holder, int position, UniversalSizeModel data, View view) {
        if (adapter.universalSizeItemSetOnListener != null) {
            if (holder.ivPremium.getVisibility() == View.VISIBLE) {
                adapter.universalSizeItemSetOnListener.onUniversalSizePremiumClick(position, data);
            } else {
                adapter.universalSizeItemSetOnListener.onUniversalSizeClick(position, data);
            }
        }
    }

    public interface UniversalSizeItemSetOnListener {
        void onUniversalSizeClick(int position, UniversalSizeModel universalSize);
        void onUniversalSizePremiumClick(int position, UniversalSizeModel universalSize);

    }

    /**
     * A position outside the list or a null model does nothing. The refresh is posted to the main
     * looper so this method can be called from any thread, and the bounds are checked again when
     * it runs.
     */
    public void setPositionRewarded(int position) {
        if (universalSizeList != null && position >= 0 && position < universalSizeList.size()) {
            UniversalSizeModel model = universalSizeList.get(position);
            if (model != null) {
                String key = generateRewardKey(model);

                PrefsManager.getInstance().markRewarded(key);

                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    if (universalSizeList != null && position >= 0 && position < universalSizeList.size()) {
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * This does not notify the adapter. Rows already on screen keep their icon state until they
     * are rebound.
     */
    public void setRewardSuppressedSnapshot(boolean suppressed) {
        this.isRewardSuppressedSnapshot = suppressed;
    }
}
