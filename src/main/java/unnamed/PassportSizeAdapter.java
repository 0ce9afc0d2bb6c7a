/*
 * Binds PassportSizeItem rows into a RecyclerView. Each row shows the country name, the size label
 * and a flag that Glide loads from the app's assets, plus a lock icon while the size still needs a
 * rewarded ad. Filtering goes through SuggestionFilter, which works on this adapter's two lists.
 * setPositionRewarded stores an unlock in PrefsManager and rebinds every row so the lock goes
 * away. Row taps are handled by a PassportSizeClickListener that gets the holder and its views.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.jt.passportphotomaker.R;

/**
 * Searchable list of PassportSizeItem rows for the passport-size screen. "allItems" keeps the full
 * list; the filter (SuggestionFilter mode 1) replaces "filteredItems", which is what is shown.
 */
public final class PassportSizeAdapter extends RecyclerView.Adapter<PassportSizeViewHolder> implements Filterable {
    public final Activity activity;
    public ArrayList allItems;
    public ArrayList filteredItems;
    public final BillingReadyCallback listener;
    // While false (premium user or ads unavailable) no row shows a lock.
    public boolean showAds;

    public PassportSizeAdapter(Activity activity, ArrayList allItems, ArrayList filteredItems, BillingReadyCallback listener, boolean showAds) {
        this.activity = activity;
        this.allItems = allItems;
        this.filteredItems = filteredItems;
        this.listener = listener;
        this.showAds = showAds;
    }

    /**
     * The unlock of a size is kept under the same kind of key as the other size lists:
     * "rewarded_positions_" + country code + "_" + category + "_" + size label.
     */
    public static String rewardKey(PassportSizeItem item) {
        // Example: code "us", category "passport" and label "35.0x45.0 mm" give
        // "rewarded_positions_us_passport_35.0x45.0 mm"; the space in the label stays in the key.
        return "rewarded_positions_" + item.countryCode + "_" + item.sizeKey + "_" + item.label;
    }

    public void setPositionRewarded(int position) {
        // position indexes filteredItems, the list on screen, not allItems; a null list or an
        // out-of-range position does nothing.
        if (filteredItems != null && position >= 0 && position < filteredItems.size()) {
            PrefsManager.getInstance().markRewarded(rewardKey((PassportSizeItem) filteredItems.get(position)));
            // notifyDataSetChanged rebinds every row, so onBindViewHolder reads the stored flag
            // and hides the lock for that size.
            notifyDataSetChanged();
        }
    }

    @Override
    public PassportSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PassportSizeViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.ucrop_item_passport_visa, parent, false));
    }

    @Override
    public void onBindViewHolder(PassportSizeViewHolder holder, int position) {
        PassportSizeItem item = (PassportSizeItem) filteredItems.get(position);
        holder.views.countryText.setText(item.countryName);
        holder.views.sizeText.setText(item.label);
        Glide.with(activity).load(Uri.parse("file:///android_asset/" + item.imageName)).into(holder.views.flagImage);
        // A reward size stays locked until the user is premium or has watched the ad for it.
        boolean locked = item.rewardAds && showAds && !PrefsManager.getInstance().isPremium()
                && !PrefsManager.getInstance().prefs.getBoolean(rewardKey(item), false);
        holder.views.lockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so a recycled holder does not keep the listener of
        // the item it showed before.
        holder.itemView.setOnClickListener(new PassportSizeClickListener(holder, holder.views));
    }

    @Override
    public int getItemCount() {
        // A null filtered list shows as an empty list instead of throwing.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call, bound to this adapter.
        return new SuggestionFilter(this, 1);
    }
}
