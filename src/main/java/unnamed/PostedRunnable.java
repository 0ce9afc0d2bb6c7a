/*
 * Holds the size screen and a kind. When run, it asks one view of the screen's binding to dispatch
 * window insets again.
 */
package unnamed;

import app.jt.passportphotomaker.selectsize.PassportSizesActivity;

/**
 * Posted once a view is attached so that the insets listener set on it runs: 1 asks llMain, 2 the
 * root layout of the size screen to apply insets again.
 */
public final class PostedRunnable implements Runnable {
    public final PassportSizesActivity activity;
    public final int kind;

    public PostedRunnable(PassportSizesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                activity.binding.llMain.requestApplyInsets();
                // The return keeps kind 1 from falling through; every other kind, not only 2,
                // reaches rlRoot.
                return;
            default:
                activity.binding.rlRoot.requestApplyInsets();
        }
    }
}
