/*
 * Feeds the home screen's popular sizes to a list, optionally with a banner row in front. The ad
 * flag shifts every size position by one, so the view type, the binding index and the item count
 * all read showAd together, and changing it needs a full refresh. Size rows get a theme-aware text
 * colour, an image, a lock icon when the size is locked, and a click listener that knows the
 * size's index in items.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.modalclass.PassportVisaModel;

import java.util.ArrayList;

/**
 * Adapter of the home screen's most popular sizes. While showAd is set, the first row is the
 * prefetched small banner and the sizes follow it.
 */
public final class MostPopularHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_SIZE = 0;
    public static final int TYPE_AD = 1;

    public final Context context;
    public ArrayList<PassportVisaModel> items;
    public final StartActivityRef listener;
    public boolean darkMode;
    public boolean showAd;

    public MostPopularHolder(Context context, ArrayList<PassportVisaModel> items, StartActivityRef listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the ad row, and only while showAd is set.
        return (showAd && position == 0) ? TYPE_AD : TYPE_SIZE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.item_most_popular_ad, parent, false));
        }
        return new MostPopularViewHolder((ItemMostPopularBinding) DataBindingUtil.inflate(inflater, R.layout.item_most_popular, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            // context is cast to Activity here, so the adapter must be built with an Activity
            // whenever ads are shown.
            AdHelper2.getInstance().showPrefetchedBanner((Activity) context, BannerSlot.SMALL, (FrameLayout) holder.itemView);
            return;
        }
        // Worked example: with showAd set, position 3 reads items[2]; without it, position 3 reads
        // items[3].
        int index = showAd ? position - 1 : position;
        PassportVisaModel model = items.get(index);
        MostPopularViewHolder h = (MostPopularViewHolder) holder;
        // The text colour is chosen on each bind, so a change to darkMode takes effect once the
        // rows are rebound.
        int textColor = darkMode ? Color.WHITE : Color.BLACK;
        h.binding.countryName.setText(model.getCountryName());
        h.binding.sizeText.setText(model.getSizeName());
        h.binding.countryName.setTextColor(textColor);
        h.binding.sizeText.setTextColor(textColor);
        RecentHolder.loadImage(context, model.getImagePath(), h.binding.sizeImage);
        h.binding.lockIcon.setVisibility(RecentHolder.isLocked(model) ? View.VISIBLE : View.GONE);
        // The listener gets the index into items rather than the adapter position, so it stays
        // correct whether or not the ad row is shown.
        h.itemView.setOnClickListener(new SizeItemClickListener(this, h, index, model, 1));
    }

    @Override
    public int getItemCount() {
        int count = items == null ? 0 : items.size();
        // Worked example: five sizes with showAd give six rows, and null items with showAd give
        // one row, the ad alone.
        return showAd ? count + 1 : count;
    }
}
