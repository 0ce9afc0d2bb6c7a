/*
 * Concrete reward-sheet binding. The static map assigns each known view id a slot, mapBindings
 * fills a ten-slot array from the inflated tree, and the constructor picks six of those slots for
 * the base class fields. With no variables to bind, the dirty flag only records whether the first
 * scheduled rebind has run. All methods that read or write it synchronize on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

/**
 * Data binding for bottom_sheet_reward_dialog; the mapped view array holds 10 slots, root at
 * index 0.
 */
public final class BottomSheetRewardDialogBinding extends BottomSheetRewardBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts at -1 so every bit is dirty until the constructor sets it.
     */
    public long dirtyFlags = -1;

    static {
        // Values are array indices handed to the superclass; they must stay unique and below 10.
        VIEW_ID_MAP.put(R.id.ivRewardAdsClose, 1);
        VIEW_ID_MAP.put(R.id.llTitle, 2);
        VIEW_ID_MAP.put(R.id.ivPremium, 3);
        VIEW_ID_MAP.put(R.id.title_text_view, 4);
        VIEW_ID_MAP.put(R.id.rlFreeTrail, 5);
        VIEW_ID_MAP.put(R.id.ivUnlock, 6);
        VIEW_ID_MAP.put(R.id.pbUnlockLoad, 7);
        VIEW_ID_MAP.put(R.id.tvUnlock, 8);
        // The constructor passes only slots 1 and 5 to 9 to the base class.
        VIEW_ID_MAP.put(R.id.llGetPremium, 9);
    }

    public BottomSheetRewardDialogBinding(View root) {
        this(root, mapBindings(null, root, 10, null, VIEW_ID_MAP));
    }

    // Views are mapped once and handed to the superclass.
    private BottomSheetRewardDialogBinding(View root, Object[] views) {
        // The argument order must match BottomSheetRewardBinding's constructor. For example, slot
        // 9 (llGetPremium) becomes premiumButton, slot 5 (rlFreeTrail) becomes watchAdButton and
        // slot 7 (pbUnlockLoad) becomes progressView.
        super(null, root, 0, (ImageView) views[1],
                (ImageView) views[6],
                (LinearLayout) views[9],
                (ProgressBar) views[7],
                (LinearLayout) views[5],
                (TextView) views[8]);
        // The layout root is expected to be a RelativeLayout; another root type throws
        // ClassCastException.
        RelativeLayout root2 = (RelativeLayout) views[0];
        root2.setTag("layout/dialog_restore_purchase_0");
        setRootTag(root);
        synchronized (this) {
            // One pending bit forces the initial rebind.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings runs, and again after each
            // invalidateAll.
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

    /**
     * The layout has no variables, so every id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
