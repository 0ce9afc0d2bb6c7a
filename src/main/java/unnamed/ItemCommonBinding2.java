/*
 * Binds the item_common row layout. The static table maps six child view ids to slots, and the
 * constructor gathers the views into a seven-slot array and hands both images and both text views
 * to the base binding. No variables are bound, so a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

public final class ItemCommonBinding2 extends ItemCommonBinding {
    /**
     * Maps each view id to its slot index. Slot 0 holds the root layout, which is why the array
     * has seven entries.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending; it is read and written only under this object's
     * lock.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.llCommonItem, 1);
        viewIdMap.put(R.id.rlCommon, 2);
        viewIdMap.put(R.id.ivCommon, 3);
        viewIdMap.put(R.id.tvSizeTitle, 4);
        viewIdMap.put(R.id.tvSize, 5);
        viewIdMap.put(R.id.ivPremium, 6);
    }

    public ItemCommonBinding2(View view) {
		this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    private ItemCommonBinding2(View view, Object[] objects) {
        super(null, view, 0, (ImageView)objects[3], (ImageView)objects[6], (TextView)objects[5], (TextView)objects[4]);
        this.dirtyFlags = -1L;
        ((LinearLayout)objects[0]).setTag("layout/item_common_0");
		setRootTag(view);
        synchronized (this) {
            // Marks the binding dirty so the requested rebind runs executeBindings once.
            this.dirtyFlags = 1L;
        }

		requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0L){
				return false;
			}
        }
		return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No layout variables exist, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
