/*
 * View binding for the social sizes screen that exposes its frame, image and list views as fields
 * set once by the constructor.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract, so only a concrete subclass can create an instance.
 */
public abstract class SocialMediaSizesBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public SocialMediaSizesBinding(View rootView, FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView) {
        // No binding component and zero for the third argument; only the root view is passed up.
        super(null, rootView, 0);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
