/*
 * Feeds a RecyclerView list in which each PassportVisaModel in items becomes a header, a divider
 * or a photo-size row. getItemViewType turns a row's flags and lowercased category into a type
 * number, onCreateViewHolder inflates a data-bound layout for that number, and onBindViewHolder
 * fills the holder according to its class. Size rows load an image from the app assets through
 * Glide. They show a lock icon only when SizeMatcher accepts the size, the user is not premium, no
 * reward flag is stored under buildRewardKey, and firstLoad is false. Taps go to click-listener
 * objects built from the adapter, the model and the bind-time position.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.modalclass.PassportVisaModel;
import app.jt.passportphotomaker.selectsize.PassportSizesActivity;

import java.util.ArrayList;
import java.util.List;

public final class PassportSizesAdapter extends RecyclerView.Adapter implements Filterable {
    public final PassportSizesActivity activity;
    /**
     * Both lists start as the same list passed to the constructor. items is what getItemCount,
     * getItemViewType and onBindViewHolder read, so replacing it changes what is shown.
     */
    public List originalItems;
    public List items;
    /**
     * Used only by common rows: automatic disk caching, fitCenter scaling, and memory caching left
     * on.
     */
    public final RequestOptions glideOptions;
    // While set, the lock icons stay hidden.
    public boolean firstLoad;
    public final PassportSizesActivity sizeClickListener, visaClickListener, socialClickListener;

    /**
     * Builds the preference key whose stored boolean marks a size as unlocked by a reward. For a
     * null model it returns an empty key. The "universal" check is case-sensitive, unlike
     * getItemViewType. For example, category "universal" with size "35x45" gives
     * "rewarded_positions_universal_35x45".
     */
    public static String buildRewardKey(PassportVisaModel visa) {
        if (visa == null) return "";
        String category = visa.getTypesSizeCategory();
        if ("universal".equals(category)) {
            return "rewarded_positions_universal_" + visa.getSizeName();
        } else {
            // The country code is used when it is non-null and non-empty; otherwise the country
            // name is used, or an empty part if that is null too. For example, code null, name
            // "India", type "visa", size "2x2" gives "rewarded_positions_India_visa_2x2". A null
            // size name is concatenated as the text "null".
            String country = !(visa.getCountryCode() != null && !visa.getCountryCode().isEmpty()) ? (visa.getCountryName() != null ? visa.getCountryName() : "") : visa.getCountryCode();
            String type = visa.getTypesSizeCategory() != null ? visa.getTypesSizeCategory() : "";
            return "rewarded_positions_" + country + "_" + type + "_" + visa.getSizeName();
        }
    }

    public PassportSizesAdapter(PassportSizesActivity context, ArrayList sizes, PassportSizesActivity sizeClickListener, PassportSizesActivity visaClickListener, PassportSizesActivity socialClickListener) {
        this.glideOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).fitCenter().skipMemoryCache(false);
        // Rows bound while this is true never show a lock, whatever the premium or reward state.
        this.firstLoad = true;
        this.activity = context;
        this.originalItems = sizes;
        this.items = sizes;
        this.sizeClickListener = sizeClickListener;
        this.visaClickListener = visaClickListener;
        this.socialClickListener = socialClickListener;
        PrefsWriter.getInstance();
    }

    /**
     * Header and divider flags win before the category is looked at. Otherwise the category is
     * lowercased, with null treated as blank: common, universal, blank or unknown give 3; social
     * 4; "id card" or "idcard" 5; passport 7; visa 2; other 6; history 8. For example, "Passport"
     * becomes "passport" and gives 7.
     */
    @Override
    public int getItemViewType(int position) {
        PassportVisaModel item = (PassportVisaModel) this.items.get(position);

        if (item.isHeader()) {
            return 0;
        } else if (item.isDivider()) {
            return 1;
        } else {
            String categoryLower;
            if (item.getTypesSizeCategory() == null) {
                categoryLower = "";
            } else {
                categoryLower = item.getTypesSizeCategory().toLowerCase();
            }

            if ("common".equals(categoryLower)) {
                return 3;
            } else if ("universal".equals(categoryLower)) {
                return 3;
            } else if ("social".equals(categoryLower)) {
                return 4;
            } else if (!"id card".equals(categoryLower) && !"idcard".equals(categoryLower)) {
                if ("passport".equals(categoryLower)) {
                    return 7;
                } else if ("visa".equals(categoryLower)) {
                    return 2;
                } else if ("other".equals(categoryLower)) {
                    return 6;
                } else {
                    return "history".equals(categoryLower) ? 8 : 3;
                }
            } else {
                return 5;
            }
        }
    }

    /**
     * Each layout is bound through DataBindingUtil and the binding is stored on its holder for
     * onBindViewHolder. Types 3 and 8 share the common layout. Type 2, and any type not listed (5,
     * 6 and 7 from getItemViewType), falls to default and gets the visa layout with a
     * SizesViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
                HeaderViewHolder hvh = new HeaderViewHolder(v);
                ItemHeaderBinding binding = (ItemHeaderBinding) DataBindingUtil.bind(v);
                hvh.binding = binding;
                return hvh;

            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_divider, parent, false);
                return new DividerViewHolder(v);

            case 2:
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visa, parent, false);
                SizesViewHolder svh = new SizesViewHolder(v);
                ItemVisaBinding binding2 = (ItemVisaBinding) DataBindingUtil.bind(v);
                svh.binding = binding2;
                return svh;

            case 3:
            case 8:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common, parent, false);
                CommonViewHolder cvh = new CommonViewHolder(v);
                ItemCommonBinding binding3 = (ItemCommonBinding) DataBindingUtil.bind(v);
                cvh.binding = binding3;
                return cvh;

            case 4:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social, parent, false);
                SocialViewHolder shk = new SocialViewHolder(v);
                ItemSocialBinding binding4 = (ItemSocialBinding) DataBindingUtil.bind(v);
                shk.binding = binding4;
                return shk;
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type, so types 5, 6 and 7 are bound by the
     * final SizesViewHolder branch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PassportVisaModel model = (PassportVisaModel) this.items.get(position);
        this.getItemViewType(position);

        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).binding.tvHeader.setText(model.getTypesSizeCategory());
        } else if (holder instanceof DividerViewHolder) {
            // divider doesn't need binding
        } else if (holder instanceof CommonViewHolder) {
            CommonViewHolder h = (CommonViewHolder) holder;
            ItemCommonBinding b = h.binding;

            // TextView referencing
            TextView photoTV = b.tvSizeTitle;
            ImageView t = b.ivPremium;

            String path;
            photoTV.setText(model.getCountryName());
            b.tvSize.setText(model.getSizeName());

            path = model.getImagePath();
            // A missing or empty image path falls back to the bundled common icon. The placeholder
            // is shown while Glide loads the asset.
            path = !TextUtils.isEmpty(path) ? path : "ic_common.webp";

            Glide.with(activity).load(Uri.parse("file:///android_asset/" + path))
                    .apply(glideOptions).placeholder(R.drawable.ic_item_common)
                    .into(b.ivCommon);

            // The lock is shown only when all four conditions hold. Being premium, a stored reward
            // flag for this exact key, or firstLoad being true each hide it.
            boolean isPremium = PrefsManager.getInstance().isPremium();

            String key = PassportSizesAdapter.buildRewardKey(model);
            boolean isUnlockedBySize = PrefsManager.getInstance().prefs.getBoolean(key, false);

            float ratioX = model.getRatioX();
            float ratioY = model.getRatioY();

            boolean isRatioMatched = SizeMatcher.matches(model.getSizeTypes(), ratioX, ratioY);
            if (isRatioMatched && !isPremium && !isUnlockedBySize && !firstLoad) {
                t.setVisibility(View.VISIBLE);
            } else {
                t.setVisibility(View.GONE);
            }

            // The position is captured when the row is bound and handed to the listener together
            // with the holder and the model.
            h.itemView.setOnClickListener(new SizeItemClickListener(this, h, position, model, 2));

        } else if (holder instanceof SocialViewHolder) {
            SocialViewHolder h = (SocialViewHolder) holder;
            ItemSocialBinding b = h.binding;

            // TextView referencing
            TextView photoTV = b.tvSocialTitle;
            TextView sizeTV = b.tvSocialSize;
            ImageView t = b.ivSocial;

            photoTV.setText(model.getCountryName());
            sizeTV.setText(model.getSizeName());

            String path = model.getImagePath();
            path = !TextUtils.isEmpty(path) ? kotlin.jvm.internal.Intrinsics.stringPlus("new_social/", path) : "ic_common.webp";

            // Social rows get their own centerCrop options and never show a lock icon.
            Glide.with(activity).load(Uri.parse("file:///android_asset/" + path))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop())
                    .placeholder(R.drawable.ic_item_common)
                    .into(t);

            h.itemView.setOnClickListener(new ItemClickListener(this, model, position, 3));

        } else {
            SizesViewHolder h = (SizesViewHolder) holder;

            boolean isPremium = PrefsManager.getInstance().isPremium();

            // Stays false unless a stored flag is found under the model's reward key. The lookup
            // defaults to false when nothing is stored.
            boolean isUnlockedBySize = false;
            if (model != null) {
                String key = PassportSizesAdapter.buildRewardKey(model);
                isUnlockedBySize = PrefsManager.getInstance().prefs.getBoolean(key, false);
            }

            float ratioX = model.getRatioX();
            float ratioY = model.getRatioY();

            boolean isRatioMatched = SizeMatcher.matches(model.getSizeTypes(), ratioX, ratioY);
            if (isRatioMatched && !isPremium && !isUnlockedBySize && !firstLoad) {
                h.binding.lockIcon.setVisibility(View.VISIBLE);
            } else {
                h.binding.lockIcon.setVisibility(View.GONE);
            }

            ItemVisaBinding b = h.binding;

            // TextView referencing
            TextView photoTV = b.tvCountry;
            TextView sizeTV = b.tvSize;
            ImageView t = b.ivFlag;

            photoTV.setText(model.getCountryName());
            sizeTV.setText(model.getSizeName());

            String path = model.getImagePath();
            if (!TextUtils.isEmpty(path)) {
                // Only a "social" category, compared after lowercasing, gets the "new_social/"
                // prefix here, matching the social branch's folder.
                boolean isSocial = "social".equals(model.getTypesSizeCategory() != null ? model.getTypesSizeCategory().toLowerCase() : "");
                path = isSocial ? kotlin.jvm.internal.Intrinsics.stringPlus("new_social/", path) : path;
            } else {
                path = "ic_common.webp";
            }
            // The 47 by 29 dp thumbnail is converted to pixels for the current screen and
            // truncated by the int cast. At density 2.0 this gives 94 by 58 px, which Glide uses
            // as the override size.
            int WIDTH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47.0f, activity.getResources().getDisplayMetrics());
            int HEIGHT = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29.0f, activity.getResources().getDisplayMetrics());

            Glide.with(activity).load(Uri.parse("file:///android_asset/" + path))
                    .apply(new RequestOptions().override(WIDTH, HEIGHT).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false))
                    .placeholder(R.drawable.ic_item_common)
                    .into(t);

            h.itemView.setOnClickListener(new SizeItemClickListener(this, model, h, position));
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new SuggestionFilter that holds this adapter, with mode argument 2.
        return new SuggestionFilter(this, 2);
    }

}
