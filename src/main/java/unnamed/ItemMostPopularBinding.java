/*
 * Data-binding class for the most-popular item layout that holds its image, lock icon and two text
 * views and binds no variables. The dirty flag is set on construction and by invalidateAll, each
 * time followed by requestRebind, and executeBindings clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMostPopularBinding extends ViewDataBinding {
    public final ImageView lockIcon;
    public final ShapeableImageView sizeImage;
    public final TextView countryName;
    public final TextView sizeText;

    /**
     * Maps layout view ids to slots 1 to 6 of the array from mapBindings; slot 0 is the root, so
     * seven slots are requested.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.llSizeItem, 1);
        VIEW_ID_MAP.put(R.id.rlSize, 2);
        VIEW_ID_MAP.put(R.id.ivSize, 3);
        VIEW_ID_MAP.put(R.id.tvCountryName, 4);
        VIEW_ID_MAP.put(R.id.tvSize, 5);
        VIEW_ID_MAP.put(R.id.ivPremium, 6);
    }

    public ItemMostPopularBinding(View root) {
        this(root, mapBindings(null, root, 7, null, VIEW_ID_MAP));
    }

    // Views are mapped once and handed to the superclass.
    private ItemMostPopularBinding(View root, Object[] views) {
        super(null, root, 0);
        this.lockIcon = (ImageView) views[6];
        this.sizeImage = (ShapeableImageView) views[3];
        this.countryName = (TextView) views[4];
        this.sizeText = (TextView) views[5];
        LinearLayout root2 = (LinearLayout) views[0];
        // The root view gets the layout's data-binding tag before setRootTag links this binding to
        // it.
        root2.setTag("layout/item_most_popular_0");
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returning false for every id tells callers the variable was not set.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
