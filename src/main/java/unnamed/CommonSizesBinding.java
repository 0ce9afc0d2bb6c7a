/*
 * Gives the common sizes screen typed access to its ad container, back button and two size lists;
 * the implementation class supplies the views through the protected constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of res/layout/activity_common_sizes.xml: the abstract part CommonSizesActivity uses; ActivityMostCommonSizeBinding is its implementation.
 */
public abstract class CommonSizesBinding extends ViewDataBinding {
    public final FrameLayout adViewContainer;
    public final ImageView back;
    public final RecyclerView rvSizes;
    public final RecyclerView rvRecentSizes;

    /**
     * rvSizes and rvRecentSizes share a type, so their order here must match the implementation's
     * call or the two lists are swapped without any error.
     */
    protected CommonSizesBinding(Object component, View root, int localFieldCount,
            FrameLayout adViewContainer,
            ImageView back,
            RecyclerView rvSizes,
            RecyclerView rvRecentSizes) {
        super(component, root, localFieldCount);
        this.adViewContainer = adViewContainer;
        this.back = back;
        this.rvSizes = rvSizes;
        this.rvRecentSizes = rvRecentSizes;
    }
}
