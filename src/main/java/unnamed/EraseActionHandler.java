/*
 * Mirrors the erase canvas's status onto the reset control of the erase activity it was built for.
 * Status 1 enables the control at full opacity, and any other status disables it.
 */
package unnamed;

/**
 * Status of the erase canvas (DrawingView): once the picture has been edited (status 1) the
 * reset control is enabled. kind 8 is croperase.EraseActivity, kind 9 activities.EraseActivity;
 * another target type throws ClassCastException.
 */
public final class EraseActionHandler implements DrawingView.StatusListener {
    public final int kind;
    public final Object target;

    public EraseActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStatusChanged(int status) {
        // Only kind 8 takes the croperase branch; every other kind, not just 9, is cast to
        // activities.EraseActivity.
        switch (kind) {
            case 8: {
                app.jt.passportphotomaker.croperase.EraseActivity activity = (app.jt.passportphotomaker.croperase.EraseActivity) target;
                activity.resetButtonLayout.setEnabled(status == 1);
                // Example: status 0 gives setEnabled(false) and alpha 0.5, so the reset row looks
                // greyed out and ignores taps.
                activity.resetButtonLayout.setAlpha(status == 1 ? 1.0f : 0.5f);
                return;
            }
            default: {
                app.jt.passportphotomaker.activities.EraseActivity activity = (app.jt.passportphotomaker.activities.EraseActivity) target;
                activity.resetButton.setEnabled(status == 1);
                activity.resetButton.setAlpha(status == 1 ? 1.0f : 0.5f);
                return;
            }
        }
    }
}
