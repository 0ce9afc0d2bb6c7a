/*
 * Picks its work from type when the posted delay ends; only type 17 acts, expanding the bottom
 * sheet, and every other type returns at once.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A task posted to a view after a delay. 17: the custom-size sheet (view = its bottom sheet,
 * extra = its dialog) is expanded once it has been laid out, if the dialog is still showing.
 */
public final class DelayedViewTask implements Runnable {
    public final int type;
    public final View view;
    public final Object extra;

    public DelayedViewTask(int type, View view, Object extra) {
        this.type = type;
        this.view = view;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (type) {
            case 17:
                // For type 17 extra must be a Dialog or the cast throws; the isShowing check skips
                // the expand if the dialog was dismissed during the delay.
                if (((android.app.Dialog) extra).isShowing()) {
                    // BottomSheetBehavior.from throws IllegalArgumentException when view's layout
                    // params do not carry a BottomSheetBehavior.
                    BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
            default:
                return;
        }
    }
}
