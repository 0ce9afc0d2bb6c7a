/*
 * Ends the replay of the saved cut once the scan line reaches the bottom edge of the image. At
 * that point it sets the shared process state, stops the animations, shows the edit view and
 * releases the processing lock. Every other position is ignored.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;

import app.jt.passportphotomaker.activities.EraseActivity;

/**
 * Scan line of activities.EraseActivity's auto cut when the saved cut is shown again (EraseTask2
 * step 12, kind 10): when the line reaches the bottom of the image the cut is on the edit view,
 * so the animation ends, the edit view comes back and the screen is unlocked (processState 1).
 */
public final class LinePositionHandler implements LinePositionListener {
    public final EraseActivity activity;
    public final int kind;

    public LinePositionHandler(EraseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onUpdate(float lineY, RectF bounds, boolean animatingPos, boolean removeBackgroundPos) {
        // The animated value may miss the bound slightly, hence the 1 px tolerance.
        if (Math.abs(lineY - bounds.bottom) < 1f) {
            AppState.processState = 1;
            activity.stopAnimations();
            activity.imageEditView.setVisibility(View.VISIBLE);
            activity.setProcessing(false);
        }
    }
}
