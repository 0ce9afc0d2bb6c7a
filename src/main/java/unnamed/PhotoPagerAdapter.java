/*
 * Each page is a new ImageView that Glide fills from the file at that position, and the view
 * itself is the page's key: it is added on instantiate and removed on destroy. getCount reads the
 * list live, so the screen must change imagePaths before it calls refresh.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * The pages of PhotoViewActivity: one full-size photo per saved file path. After a delete the
 * screen sets isHanged and calls refresh, so every page is rebuilt rather than kept.
 */
public final class PhotoPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList imagePaths;
    public boolean isHanged;

    public PhotoPagerAdapter(Context context, ArrayList imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the key, so matching is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(new File((String) imagePaths.get(position))).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and rebuild the page. Example: after the path at
        // index 2 is removed, its cached page would otherwise stay on screen.
        return isHanged ? POSITION_NONE : POSITION_UNCHANGED;
    }

    /** Rebuilds the pages; while isHanged every page counts as changed. */
    public void refresh() {
        notifyDataSetChanged();
        // The flag is cleared only after notifyDataSetChanged, because ViewPager calls
        // getItemPosition during that call and must still see true then.
        isHanged = false;
    }
}
