/*
 * RecyclerView adapter with two layouts, chosen by the constructor used. Mode 0 shows image paths
 * as thumbnails for `CombinePhotosActivity`; a tap on one goes to an `ItemClickListener`. Mode 1
 * shows `SocialNetworkModal` entries, each with a name, a size description and an image from app
 * assets. `onCreateViewHolder` and `onBindViewHolder` use the same `mode`, so each holder they
 * create is cast back to its own type.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.CombinePhotosActivity;
import app.jt.passportphotomaker.activities.SocialMediaSizesActivity;
import com.yalantis.ucrop.modal.SocialNetworkModal;

import java.util.ArrayList;

import np.NPFog;

public final class CombineAdapter extends RecyclerView.Adapter {
    /**
     * 0 when built with the three-argument constructor and 1 when built with the no-argument one.
     * It never changes afterwards.
     */
    public final int mode;

    public BaseActivity activity;
    public ArrayList items;
    /**
     * In mode 0 this holds the `CombineHolder` passed in. Nothing in this class reads it.
     */
    public Object data;

    public CombineAdapter(CombinePhotosActivity combinePhotosActivity, ArrayList arrayList, CombineHolder combineHolder) {
        this.mode = 0;
        this.activity = combinePhotosActivity;
        this.items = arrayList;
        this.data = combineHolder;
    }

    public CombineAdapter() {
        // Leaves `activity`, `items` and `data` null. They must be set before the adapter is used,
        // since `getItemCount` dereferences `items`.
        this.mode = 1;
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list, so the switch gives the same result either way.
        switch (mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ThumbnailViewHolder imageHolder = (ThumbnailViewHolder) holder;
                // In mode 0 each item is a file path string, which Glide loads directly.
                String path = (String) this.items.get(position);
                CombinePhotosActivity combinePhotosActivity = (CombinePhotosActivity) this.activity;
                RequestManager requestManager = Glide.with(combinePhotosActivity);
                ImageView imageView = imageHolder.thumbnail;
                requestManager.getClass();
                // Clears any load still pending on a recycled view, so an older image cannot land
                // on this row after the new one.
                requestManager.clear(imageView);
                // Shows `ic_add_img` while loading and `bg_add_img` if the load fails; Glide picks
                // the disk-caching strategy itself.
                RequestOptions baseSheetBinding = new RequestOptions().placeholder(R.drawable.ic_add_img).error(R.drawable.bg_add_img).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                baseSheetBinding.getClass();
                RequestOptions baseSheetBinding2 = baseSheetBinding.centerCrop();
                Glide.with(combinePhotosActivity).load(path).apply(baseSheetBinding2).into(imageHolder.thumbnail);
                // The click listener captures the path and position of this bind. The constant 4
                // selects the listener's behaviour.
                imageHolder.itemView.setOnClickListener(new ItemClickListener(this, path, position, 4));
                return;
            default:
                SocialSizeViewHolder socialSizeViewHolder = (SocialSizeViewHolder) holder;
                SocialNetworkListBinding binding = socialSizeViewHolder.binding;
                // In mode 1 each item is a `SocialNetworkModal`, whose fields fill the title and
                // size text views.
                binding.titleView.setText(((SocialNetworkModal) this.items.get(position)).getSocialNetworkName());
                binding.sizeView.setText(((SocialNetworkModal) this.items.get(position)).getRatioDescription());
                RequestManager requestManager2 = Glide.with((SocialMediaSizesActivity) this.activity);
                requestManager2.load(Uri.parse("file:///android_asset/" + ((SocialNetworkModal) this.items.get(position)).getImageName())).into(binding.imageView);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_img_combine, viewGroup, false);
                ThumbnailViewHolder imageHolder = new ThumbnailViewHolder(itemView);
                // The thumbnail view is found by an id computed by `NPFog.d`, not by a direct
                // `R.id` constant.
                imageHolder.thumbnail = (ImageView) itemView.findViewById(NPFog.d(2138143785));
                return imageHolder;
            default:
                // The social-size holder receives this adapter along with the inflated row.
                return new SocialSizeViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.social_network_list, viewGroup, false));
        }
    }
}
