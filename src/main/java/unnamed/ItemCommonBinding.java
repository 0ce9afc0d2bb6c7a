/*
 * Abstract data binding for the common size row. It exposes the row's two images and two text
 * views as final fields, which the concrete subclass fills by looking up the views and passing
 * them to this constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/item_common.xml: the abstract part PassportSizesAdapter uses; ItemCommonBinding2 is its implementation.
 */
public abstract class ItemCommonBinding extends ViewDataBinding {
    public final ImageView ivCommon;
    public final ImageView ivPremium;
    public final TextView tvSize;
    public final TextView tvSizeTitle;

    protected ItemCommonBinding(Object component, View root, int localFieldCount,
            ImageView ivCommon,
            ImageView ivPremium,
            TextView tvSize,
            TextView tvSizeTitle) {
        super(component, root, localFieldCount);
        this.ivCommon = ivCommon;
        this.ivPremium = ivPremium;
        this.tvSize = tvSize;
        this.tvSizeTitle = tvSizeTitle;
    }
}
