/*
 * Reports a failed photo load or an oversized photo on the paper adjust screen: it hides the
 * progress bar, shows a short toast and closes the activity. kind 0 picks the load message; any
 * other value picks the larger-than-paper message.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.AdjustPaperSizePhotosActivity;

/**
 * Posted when the chosen photo cannot be used on the paper screen: 0 the file could not be read as
 * an image, 1 the photo is larger than the paper. Either way the screen closes.
 */
public final class PaperSizeErrorTask implements Runnable {
    public final AdjustPaperSizePhotosActivity activity;
    public final int kind;

    public PaperSizeErrorTask(AdjustPaperSizePhotosActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The task is posted, so the activity may already be closing; then it does nothing, so no
        // view is touched and finish is not called again.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.binding.progressBar.setVisibility(View.GONE);
        int message = kind == 0 ? R.string.Failed_to_load_image : R.string.Photo_larger_than_paper;
        // The application context is used for the toast, so it does not rely on the closing
        // activity.
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(message), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
