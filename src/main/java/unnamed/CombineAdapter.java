package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.CombinePhotosActivity;
import app.jt.passportphotomaker.activities.SocialMediaSizesActivity;

import java.util.ArrayList;

import np.NPFog;

/**
 * Serves two screens selected by mode: 0 shows combine image paths, 1 shows social size entries.
 */
public final class CombineAdapter extends RecyclerView.Adapter {
    public final int mode;

    public BaseActivity activity;
    public ArrayList items;
    public Object data;

    public CombineAdapter(CombinePhotosActivity combinePhotosActivity, ArrayList arrayList, CombineHolder combineHolder) {
        this.mode = 0;
        this.activity = combinePhotosActivity;
        this.items = arrayList;
        this.data = combineHolder;
    }

    /**
     * Mode 1 leaves activity and items null, so both must be assigned before the adapter is
     * attached.
     */
    public CombineAdapter() {
        this.mode = 1;
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list, so items must be non-null either way.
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
                CombineImageHolder imageHolder = (CombineImageHolder) holder;
                String path = (String) this.items.get(position);
                CombinePhotosActivity combinePhotosActivity = (CombinePhotosActivity) this.activity;
                ImageRequestManager requestManager = com.bumptech.glide.a.f(combinePhotosActivity);
                ImageView imageView = imageHolder.imageView;
                requestManager.getClass();
                ViewClearTarget clearTarget = new ViewClearTarget(imageView);
                // Clearing the view's pending request first keeps a recycled holder from showing
                // the previous row's image.
                requestManager.clear(clearTarget);
                // The placeholder shows while loading and the error drawable shows when the path
                // cannot be loaded.
                BaseSheetBinding baseSheetBinding = (BaseSheetBinding) ((BaseSheetBinding) ((BaseSheetBinding) new BaseSheetBinding().placeholder(R.drawable.ic_add_img)).error(R.drawable.bg_add_img)).diskCacheStrategy(DiskCacheStrategy.PREFERRED);
                baseSheetBinding.getClass();
                BaseSheetBinding baseSheetBinding2 = (BaseSheetBinding) baseSheetBinding.transform(ScaleStrategy.PREFERRED, new ImageTransformation());
                com.bumptech.glide.a.c(combinePhotosActivity).get(combinePhotosActivity).load(path).apply(baseSheetBinding2).into(imageHolder.imageView);
                // The listener captures the path and position at bind time, so it must be rebound
                // whenever the row rebinds.
                imageHolder.itemView.setOnClickListener(new ItemClickListener(this, path, position, 4));
                return;
            default:
                SocialSizeViewHolder socialSizeViewHolder = (SocialSizeViewHolder) holder;
                SocialNetworkListBinding binding = socialSizeViewHolder.binding;
                binding.titleView.setText(((SocialSize) this.items.get(position)).title);
                binding.sizeView.setText(((SocialSize) this.items.get(position)).sizeLabel);
                ImageRequestManager requestManager2 = com.bumptech.glide.a.f((SocialMediaSizesActivity) this.activity);
                requestManager2.load(Uri.parse("file:///android_asset/" + ((SocialSize) this.items.get(position)).assetPath)).into(binding.imageView);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                View itemView = ImageLoader.inflate(viewGroup, R.layout.item_img_combine, viewGroup, false);
                CombineImageHolder imageHolder = new CombineImageHolder(itemView);
                // This is the only place imageView is set; onBindViewHolder depends on it being
                // non-null.
                imageHolder.imageView = (ImageView) itemView.findViewById(NPFog.d(2138143785));
                return imageHolder;
            default:
                return new SocialSizeViewHolder(this, ImageLoader.inflate(viewGroup, R.layout.social_network_list, viewGroup, false));
        }
    }
}
