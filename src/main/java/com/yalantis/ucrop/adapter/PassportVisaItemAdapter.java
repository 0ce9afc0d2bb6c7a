/*
 * Shows passport and visa photo sizes as rows that can be filtered by text, and marks premium
 * sizes with an icon. The icon is shown only when the size is premium, the user is not premium, no
 * reward is stored in prefs under the row's key, and the suppression snapshot is off. getFilter
 * builds its matches off the main thread, and publishResults swaps them into filterList before
 * refreshing. A row click goes to one of two listener methods depending on whether its icon is
 * visible. setPositionRewarded stores the row's key and posts a full refresh so the icon can
 * disappear.
 */
package com.yalantis.ucrop.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.R;
import com.yalantis.ucrop.modal.PassportVisaModal;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.PrefsManager;
import unnamed.SizeMatcher;

public class PassportVisaItemAdapter extends RecyclerView.Adapter<PassportVisaItemAdapter.ViewHolder> {
    Context context;
    List<PassportVisaModal> passportVisaList;
    /**
     * The adapter binds and counts from this list. It starts as the same list object as
     * passportVisaList and is replaced only by publishResults.
     */
    List<PassportVisaModal> filterList;

    protected PassportVisaItemListener passportVisaItemListener;
    /**
     * While true, no row shows the premium icon. It starts true, so icons stay hidden until
     * setRewardSuppressedSnapshot(false) is called and the rows are rebound.
     */
    private boolean isRewardSuppressedSnapshot = true;

    /**
     * UniversalSizeItemAdapter uses the same prefix and then adds "universal_", so its keys stay
     * apart from these.
     */
    private static final String KEY_REWARDED_POSITIONS = "rewarded_positions_";

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ucrop_item_passport_visa, parent, false));
    }

    public PassportVisaItemAdapter(Context context, List<PassportVisaModal> passportVisaList, PassportVisaItemListener passportVisaItemListener) {
        this.context = context;
        this.passportVisaList = passportVisaList;
        // The list is shared, not copied, so until a filter result is published, changes to the
        // caller's list show up in the bound rows as well.
        this.filterList = passportVisaList;
        this.passportVisaItemListener = passportVisaItemListener;
    }

    // Key format: prefix + (country code or country name) + "_" + size category + "_" + ratio
    private String generateRewardKey(@NonNull PassportVisaModal modal) {
        // @NonNull does not stop null at runtime. A null modal yields an empty key, and
        // isPositionRewarded returns before it gets here.
        if (modal == null) {
            return "";
        }

        // The country code is used if it is non-empty, then the country name, then nothing. For
        // example, code "IN", category "Passport" and ratio "35x45" give
        // "rewarded_positions_IN_Passport_35x45". A null ratio is appended as the text "null".
        StringBuilder keyBuilder = new StringBuilder()
                .append(KEY_REWARDED_POSITIONS)
                .append((modal.getCountryCode() != null && !modal.getCountryCode().isEmpty()) ?
                        modal.getCountryCode() :
                        (modal.getCountryName() != null ? modal.getCountryName() : ""));

        keyBuilder.append("_")
                .append(modal.getTypesSizeCategory() != null ? modal.getTypesSizeCategory() : "")
                .append("_")
                .append(modal.getRatio());

        return keyBuilder.toString();
    }
    private boolean isPositionRewarded(@NonNull PassportVisaModal modal) {
        if (modal == null) {
            return false;
        }

        String key = generateRewardKey(modal);
        // Returns the flag stored under the key, or false if nothing is stored there.
        return PrefsManager.getInstance().prefs.getBoolean(key, false);
    }
    public Filter getFilter() {
        // Each call returns a new Filter that reads passportVisaList when it runs, so the filter
        // always searches the full source list and not the last filtered one.
        return new Filter() {
            // Matches country name, ratio or unit, case-insensitively
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                List<PassportVisaModal> result;
                // A null or blank query yields the source list object itself, not a copy.
                if (charSequence == null) {
                    result = passportVisaList;
                } else {
                    String filterPattern = charSequence.toString().trim();
                    if (TextUtils.isEmpty(filterPattern)) {
                        result = passportVisaList;
                    } else {
                        final String lowerCaseFilterPattern = filterPattern.toLowerCase();
                        List<PassportVisaModal> currentList = passportVisaList;

                        if (currentList == null || currentList.isEmpty()) {
                            result = new ArrayList<>();
                        } else {
                            // This is only an initial capacity, and the list grows as needed. For
                            // example, 10 source rows give room for 5 before the list grows.
                            final int estimatedResultSize = currentList.size() / 2;
                            final ArrayList<PassportVisaModal> filtered = new ArrayList<>(estimatedResultSize);
                            // Null items are skipped. Because of the continue statements, a row is
                            // added once even if several of its fields match.
                            for (PassportVisaModal passportVisaModal : currentList) {
                                if (passportVisaModal == null) {
                                    continue;
                                }

                                String name = passportVisaModal.getCountryName();
                                if (name != null && name.toLowerCase().contains(lowerCaseFilterPattern)) {
                                    filtered.add(passportVisaModal);
                                    continue;
                                }
                                String ratio = passportVisaModal.getRatio();
                                if (ratio != null && ratio.toLowerCase().contains(lowerCaseFilterPattern)) {
                                    filtered.add(passportVisaModal);
                                    continue;
                                }
                                String unit = passportVisaModal.getUnit();
                                if (unit != null && unit.toLowerCase().contains(lowerCaseFilterPattern)) {
                                    filtered.add(passportVisaModal);
                                }
                            }

                            result = filtered;
                        }
                    }
                }
                // filterList is not assigned here, on the filter's worker thread.
                // publishResults assigns the result on the main thread before
                // notifying.
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // If the source list is null, values is null, so filterList keeps its previous
                // rows but the refresh still runs.
                if (filterResults != null && filterResults.values != null) {
                    filterList = (List<PassportVisaModal>) filterResults.values;
                }
                notifyDataSetChanged();
            }
        };
    }

    public List<PassportVisaModal> getFilterList() {
        return filterList;
    }

    @Override
    public int getItemCount() {
        // A null filterList shows zero rows.
        return filterList != null ? filterList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Any exception while binding is printed and swallowed, so the row can keep views left
        // over from its previous binding.
        try {
            final PassportVisaModal data = filterList.get(position);
            boolean isPremiumUser = PrefsManager.getInstance().isPremium();
            boolean isPositionRewarded = isPositionRewarded(data);

            String imageName = filterList.get(position).getImageName();
            float width = data.getRatiox();
            float height = data.getRatioy();

            boolean isPremiumSize = SizeMatcher.isPremiumSize(data.getUnit(), width, height);

            // For example, a premium size with a non-premium user, no stored reward and the
            // snapshot set to false shows the icon. Changing any one of these conditions hides it.
            if (isPremiumSize && !isPremiumUser && !isPositionRewarded && !isRewardSuppressedSnapshot) {
                holder.ivPremium.setVisibility(View.VISIBLE);
            } else {
                holder.ivPremium.setVisibility(View.GONE);
            }

            holder.tvCountryName.setText(filterList.get(position).getCountryName());
            holder.tvSize.setText(filterList.get(position).getRatio());

            // The 47x29 dp thumbnail size is converted to pixels and truncated. At a density of
            // 2.0 this gives 94x58.
            int widthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47f, context.getResources().getDisplayMetrics());
            int heightPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29f, context.getResources().getDisplayMetrics());

            // The image name is resolved inside the app's asset folder, then scaled and
            // center-cropped to the computed pixel size.
            Glide.with(context).load(Uri.parse("file:///android_asset/" + imageName)).apply(new RequestOptions().override(widthPixels, heightPixels).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false)).into(holder.ivSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is an inner class, so its click handler uses the enclosing adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCountryName, tvSize;
        ImageView ivSize, ivPremium;
        RelativeLayout llSizeItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPremium = itemView.findViewById(R.id.ivPremium);
            tvCountryName = itemView.findViewById(R.id.tvCountryName);
            tvSize = itemView.findViewById(R.id.tvSize);
            ivSize = itemView.findViewById(R.id.ivSize);
            llSizeItem = itemView.findViewById(R.id.llSizeItem);

            // The route depends on the icon's visibility at click time, which reflects the last
            // bind. The position is read at click time and can be RecyclerView.NO_POSITION (-1).
            llSizeItem.setOnClickListener(v -> {
                    if (ivPremium.getVisibility() == View.VISIBLE) {
                        passportVisaItemListener.onProSizeItemClick(getAdapterPosition());
                    } else {
                        passportVisaItemListener.onPassportVisaItemClick(getAdapterPosition());
                    }
            });
        }

        /** The row click as ActionClickListener runs it: the listener set on llSizeItem above. */
        public static void a(ViewHolder holder, View view) {
            holder.llSizeItem.callOnClick();
        }
    }

    /**
     * The position indexes the filtered list. An out-of-range position or a null item does
     * nothing. The refresh is posted to the main looper so this method can be called from any
     * thread.
     */
    public void setPositionRewarded(int position) {
        if (filterList != null && position >= 0 && position < filterList.size()) {
            PassportVisaModal item = filterList.get(position);
            if (item != null) {
                String key = generateRewardKey(item);
                PrefsManager.getInstance().markRewarded(key);

                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    // The bounds are checked again because filterList may have been replaced
                    // before the posted task runs.
                    if (filterList != null && position >= 0 && position < filterList.size()) {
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

    /**
     * The adapter picks onProSizeItemClick when the row's premium icon is visible, and
     * onPassportVisaItemClick otherwise.
     */
    public interface PassportVisaItemListener {
        void onPassportVisaItemClick(int position);
        void onProSizeItemClick(int position);
    }

}
