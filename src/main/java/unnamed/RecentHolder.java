/*
 * RecyclerView adapter with two fixed modes chosen by the constructor. The three-argument form
 * sets recent and inflates item_recent rows showing country, size name and image; the empty form
 * inflates item_univeral_size rows showing only the size name. Both modes colour text by darkMode,
 * show a lock from isLocked, and attach a SizeItemClickListener (kind 4 for recent, 6 otherwise).
 * With the empty form, items must be assigned before binding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.modalclass.PassportVisaModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Adapter of the home screen's size strips. Built empty and filled field by field it shows the
 * universal (default) sizes; built with (context, items, listener) it shows the recent sizes.
 * A size is locked when it is a premium size, the user is not premium and no reward ad unlocked it.
 */
public final class RecentHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<PassportVisaModel> items;
    public StartActivityRef listener;
    public boolean darkMode;
    /**
     * recent is final, so one adapter never switches row type.
     */
    public final boolean recent;

    public RecentHolder() {
        this.recent = false;
    }

    public RecentHolder(Context context, ArrayList<PassportVisaModel> items, StartActivityRef listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.recent = true;
    }

    /**
     * A size is locked only when all three hold: SizeMatcher.matches is true for its size types
     * and ratio, the user is not premium, and the reward flag under buildRewardKey(model) is
     * unset. A premium user therefore never sees a lock.
     */
    public static boolean isLocked(PassportVisaModel model) {
        boolean isPremium = PrefsManager.getInstance().isPremium();
        boolean isUnlockedBySize = PrefsManager.getInstance().prefs.getBoolean(PassportSizesAdapter.buildRewardKey(model), false);
        return SizeMatcher.matches(model.getSizeTypes(), model.getRatioX(), model.getRatioY()) && !isPremium && !isUnlockedBySize;
    }

    public static void loadImage(Context context, String path, ImageView imageView) {
        path = !TextUtils.isEmpty(path) ? path : "ic_common.webp";
        Glide.with(context).load(Uri.parse("file:///android_asset/" + path)).placeholder(R.drawable.ic_item_common).into(imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (recent) {
            // viewType is ignored; recent alone picks the layout, so one adapter never mixes row
            // types.
            return new RecentViewHolder((ItemRecentBinding) DataBindingUtil.inflate(inflater, R.layout.item_recent, parent, false));
        }
        return new UniversalViewHolder((ItemUniveralSizeBinding) DataBindingUtil.inflate(inflater, R.layout.item_univeral_size, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PassportVisaModel model = items.get(position);
        // darkMode is read at bind time, so a change shows only after the rows are rebound.
        int textColor = darkMode ? Color.WHITE : Color.BLACK;
        // The holder's class picks the bind branch; it always agrees with recent, because
        // onCreateViewHolder chose the class from it.
        if (holder instanceof RecentViewHolder) {
            RecentViewHolder h = (RecentViewHolder) holder;
            h.binding.countryName.setText(model.getCountryName());
            h.binding.sizeText.setText(model.getSizeName());
            h.binding.countryName.setTextColor(textColor);
            h.binding.sizeText.setTextColor(textColor);
            loadImage(context, model.getImagePath(), h.binding.sizeImage);
            h.binding.lockIcon.setVisibility(isLocked(model) ? View.VISIBLE : View.GONE);
            // The listener keeps the bind-time position and model, so a row moved without
            // rebinding still reports those.
            h.itemView.setOnClickListener(new SizeItemClickListener(this, h, position, model, 4));
        } else {
            UniversalViewHolder h = (UniversalViewHolder) holder;
            h.binding.sizeText.setText(model.getSizeName());
            h.binding.sizeText.setTextColor(textColor);
            h.binding.lockIcon.setVisibility(isLocked(model) ? View.VISIBLE : View.GONE);
            h.itemView.setOnClickListener(new SizeItemClickListener(this, h, position, model, 6));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
