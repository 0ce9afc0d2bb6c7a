/*
 * One failure listener type serves two screens: each constructor reads that screen's progress view
 * once, and onFailure hides it and shows a short toast.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;

import app.jt.passportphotomaker.activities.BackgroundRemoveActivity;
import app.jt.passportphotomaker.activities.BorderActivity;

/**
 * AI background failed on the old border or background screen: the progress is hidden and the
 * user told.
 */
public final class SegmentationFailureListener implements OnFailureListener {
    public final Activity activity;
    public final View progress;

    public SegmentationFailureListener(BorderActivity activity) {
        this.activity = activity;
        // The view is read at construction, so the binding must already be set when the listener
        // is created.
        this.progress = activity.binding.aiProgress;
    }

    public SegmentationFailureListener(BackgroundRemoveActivity activity) {
        this.activity = activity;
        this.progress = activity.binding.loadingView;
    }

    @Override
    public void onFailure(Exception e) {
        progress.setVisibility(View.GONE);
        // The toast uses the application context rather than the activity.
        Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }
}
