/*
 * Reacts to bottom sheet state changes in one of three ways chosen by variant. Variant 0 cancels a
 * BaseBottomSheetDialog and variant 1 dismisses a RateUsDialogFragment, both when the sheet
 * reaches state 5, BottomSheetBehavior's hidden state. Any other variant calls H with 3, the
 * expanded state, when the sheet becomes collapsed or hidden. Drag start does nothing.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateListener extends SheetCallback {
    public final int variant;
    public final Object target;

    public SheetStateListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    private final void ignoreDrag(View view) {
    }

    private final void ignoreSettle(View view) {
    }

    private final void ignoreLayout(View view) {
    }

    @Override
    public final void onDragStarted(View view) {
        int variant = this.variant;
    }

    @Override
    public final void onSheetStateChanged(View view, int i) {
        // target must have the type that matches variant, because each branch casts it without
        // checking.
        switch (this.variant) {
            case 0:
                if (i == 5) {
                    ((BaseBottomSheetDialog) this.target).cancel();
                    return;
                }
                return;
            case 1:
                if (i == 5) {
                    ((RateUsDialogFragment) this.target).dismissInternal(false, false);
                    return;
                }
                return;
            default:
                if (i == 4 || i == 5) {
                    ((BottomSheetBehavior) this.target).H(3);
                    return;
                }
                return;
        }
    }
}
