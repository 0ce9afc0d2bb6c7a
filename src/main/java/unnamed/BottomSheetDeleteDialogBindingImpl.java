/*
 * Concrete binding for the delete sheet. The constructor maps the inflated tree into six slots by
 * id and hands two of them to the base class as its buttons. It then tags the root and schedules
 * one rebind. The layout binds no variables, so the dirty flag only records whether that first
 * rebind has run. Every method that touches the flag synchronizes on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

/**
 * Binding for bottom_sheet_delete_dialog with no variables to bind.
 */
public final class BottomSheetDeleteDialogBindingImpl extends BottomSheetDeleteDialogBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the mapped views array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot 5 (rlClose) becomes cancelButton and slot 3 (rlExit) becomes confirmButton in the
        // constructor below, so changing an index here changes which view each button field holds.
        sViewsWithIds.put(R.id.ivDelete, 1);
        sViewsWithIds.put(R.id.tvBackTitle, 2);
        sViewsWithIds.put(R.id.rlExit, 3);
        sViewsWithIds.put(R.id.tvYes, 4);
        sViewsWithIds.put(R.id.rlClose, 5);
    }

    /**
     * Starts with every bit set, and the constructor lowers it to 1. Any nonzero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;

    public BottomSheetDeleteDialogBindingImpl(View view) {
        // Six slots: the root plus the five ids listed above.
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private BottomSheetDeleteDialogBindingImpl(View view, Object[] views) {
        // Both views are cast to RelativeLayout, so if the layout gives either id another view
        // type, a ClassCastException is thrown here.
        super(null, view, 0, (RelativeLayout) views[5], (RelativeLayout) views[3]);
        RelativeLayout ivDelete = (RelativeLayout) views[1];
        RelativeLayout rlClose = (RelativeLayout) views[5];
        RelativeLayout rlExit = (RelativeLayout) views[3];
        TextView tvBackTitle = (TextView) views[2];
        TextView tvYes = (TextView) views[4];
        ((RelativeLayout) views[0]).setTag("layout/dialog_custom_size_0");
        setRootTag(view);
        synchronized (this) {
            // Marks the binding dirty so the first rebind runs executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so this only clears the dirty state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is zero only once executeBindings has run since construction or the last
            // invalidateAll.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
