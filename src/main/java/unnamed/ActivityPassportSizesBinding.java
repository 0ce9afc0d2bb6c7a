/*
 * Binds the passport-sizes activity layout. Twelve view ids map to slots 1 to 12, and the
 * constructor resolves them from the root, passes seven typed views to the superclass, tags the
 * root and requests a rebind. The dirty-flag word is the only state; with no variables,
 * executeBindings just resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

public final class ActivityPassportSizesBinding extends DataBindingBase {

    /**
     * Slot 0 holds the root, so mapBindings is asked for thirteen slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * -1 sets every bit; the constructor narrows it to 1, and hasPendingBindings stays true until
     * executeBindings stores 0.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.back, 2);
        VIEW_IDS.put(R.id.ll_others, 3);
        VIEW_IDS.put(R.id.llCommonSizes, 4);
        VIEW_IDS.put(R.id.tvCommonSize, 5);
        VIEW_IDS.put(R.id.llCustomSizes, 6);
        VIEW_IDS.put(R.id.tvCustomSize, 7);
        VIEW_IDS.put(R.id.llSocialMediaSizes, 8);
        VIEW_IDS.put(R.id.tvSocialSize, 9);
        VIEW_IDS.put(R.id.rlBanAd, 10);
        VIEW_IDS.put(R.id.ad_view_container, 11);
        VIEW_IDS.put(R.id.rvPassportSize, 12);
    }

    public ActivityPassportSizesBinding(View root) {
        this(root, bindViews(root));
    }

    private ActivityPassportSizesBinding(View root, Object[] bindings) {
        // Slot numbers here must match the VIEW_IDS table, for example the toolbar at slot 1 and
        // the RecyclerView at slot 12; a wrong type at a slot throws ClassCastException.
        super(null, root, 0, (FrameLayout) bindings[11]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[12]
                , (Toolbar) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag("layout/activity_passport_sizes_0");
        setRootTag(root);
        // rebind dirty flag
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Fast clear all dirty flags.
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    // Check if there are pending binds.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    private static Object[] bindViews(View root) {
        return mapBindings(null, root, 13, null, VIEW_IDS);
    }

    @Override
    public void invalidateAll() {
        // Sets the same single flag bit the constructor uses, so any pending state becomes one
        // full rebind.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
