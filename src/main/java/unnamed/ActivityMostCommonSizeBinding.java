/*
 * Binds the most-common-sizes activity layout. The static table maps eight view ids to slots 1 to
 * 8, and the constructor resolves those views from the root and passes four of them to the
 * superclass. One dirty-flag word tracks whether a rebind is pending. The layout has no variables,
 * so binding only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

public final class ActivityMostCommonSizeBinding extends CommonSizesBinding {

    /**
     * Slot 0 is kept for the root, which is why the binding array has nine entries.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor resets it to 1, so one pending rebind is reported
     * until executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.back, 2);
        VIEW_IDS.put(R.id.tvCommonSizeTitle, 3);
        VIEW_IDS.put(R.id.rlBanAd, 4);
        VIEW_IDS.put(R.id.ad_view_container, 5);
        VIEW_IDS.put(R.id.rvCommonSize, 6);
        VIEW_IDS.put(R.id.tvRecentSize, 7);
        VIEW_IDS.put(R.id.rvRecent, 8);
    }

    public ActivityMostCommonSizeBinding(View root) {
        this(root, bindViews(root));
    }

    private ActivityMostCommonSizeBinding(View root, Object[] bindings) {
        // Each cast assumes the view at that slot has that type; a layout whose ids resolve to
        // other view classes fails here with a ClassCastException.
        super(null, root, 0, (FrameLayout) bindings[5]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[8]
        );
        ((RelativeLayout) bindings[0]).setTag("layout/activity_most_common_size_0");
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
        return mapBindings(null, root, 9, null, VIEW_IDS);
    }

    @Override
    public void invalidateAll() {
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
