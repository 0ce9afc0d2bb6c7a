/*
 * One half of a two-task blink loop on the dialog's handler. Lit stars stay for 600 ms before the
 * stop task runs, and cleared stars wait 1000 ms before the next blink.
 */
package unnamed;

/**
 * Idle pulse of the rating stars: kind 0 lights every star and schedules the stop task, kind 1
 * clears them and schedules the next pulse while the dialog is still animating.
 */
public final class StarPulseRunnable implements Runnable {
    public final RateUsDialogFragment dialog;
    public final int kind;

    public StarPulseRunnable(RateUsDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Checked first in both kinds, so clearing animating ends the loop at its next run without
        // removing posted callbacks.
        if (!dialog.animating) {
            return;
        }
        switch (kind) {
            case 0:
                for (int i = 0; i < dialog.stars.length; i++) {
                    RateUsDialogFragment.setStarState(dialog, dialog.stars[i], true);
                }
                dialog.handler.postDelayed(dialog.stopTask, 600);
                break;
            // Any kind other than 0 behaves as kind 1.
            default:
                for (int i = 0; i < dialog.stars.length; i++) {
                    RateUsDialogFragment.setStarState(dialog, dialog.stars[i], false);
                }
                dialog.handler.postDelayed(dialog.blinkTask, 1000);
        }
    }
}
