/*
 * A data binding with no variables for a colour swatch row; it tracks only a dirty flag, so the
 * binding framework knows whether a rebind is pending. invalidateAll marks the binding dirty and
 * requests a rebind. executeBindings, run by the framework, clears the flag without touching any
 * view, and hasPendingBindings reports the flag. The static id map gives the slot order that
 * mapBindings fills.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/item_sign_color.xml: a colour swatch (the color_item view inside) in a
 * selectable frame. The mapper maps its views and starts its first rebind.
 */
public class ItemSignColorBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root layout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.rlSignColor, 1);
        viewsWithIds.put(R.id.colorItemView, 2);
    }

    public final RelativeLayout rootLayout;
    public final View colorItemView;
    public final RelativeLayout rlSignColor;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public ItemSignColorBinding(View root, RelativeLayout rootLayout, View colorItemView, RelativeLayout rlSignColor) {
        super(null, root, 0);
        this.rootLayout = rootLayout;
        this.colorItemView = colorItemView;
        this.rlSignColor = rlSignColor;
    }

    /**
     * ViewDataBinding.mapBindings for a layout with no binding component and no included layouts.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        // Passes null for the binding component and the include layouts, so only the ids in
        // viewsWithIds are placed, with the root in slot 0.
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only clears the pending state.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
