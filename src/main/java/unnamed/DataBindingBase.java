/*
 * Holds the size-selection screen's views as final fields, so that screen reaches its three
 * category rows, list, toolbar, back button and ad container directly. The implementation supplies
 * each view through the protected constructor, which forwards the first three arguments to
 * ViewDataBinding and stores the rest unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of res/layout/activity_passport_sizes.xml: the abstract part activities.PassportSizesActivity uses; ActivityPassportSizesBinding is its implementation.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final ImageView back;
    public final LinearLayout llCommonSizes;
    public final LinearLayout llCustomSizes;
    public final LinearLayout llSocialMediaSizes;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * The three LinearLayout parameters share a type, so the call must keep this order or a
     * category row is bound to the wrong field.
     */
    protected DataBindingBase(Object component, View root, int localFieldCount,
            FrameLayout adContainer,
            ImageView back,
            LinearLayout llCommonSizes,
            LinearLayout llCustomSizes,
            LinearLayout llSocialMediaSizes,
            RecyclerView recyclerView,
            Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.adContainer = adContainer;
        this.back = back;
        this.llCommonSizes = llCommonSizes;
        this.llCustomSizes = llCustomSizes;
        this.llSocialMediaSizes = llSocialMediaSizes;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
