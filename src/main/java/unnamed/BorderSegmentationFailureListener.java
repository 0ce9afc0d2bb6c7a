/*
 * Failure listener of a segmentation task that hides the loading view and shows a short toast
 * reading Fail.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;

import app.jt.passportphotomaker.activities.BgAndBorderActivity;

/**
 * AI background failed on the border and background screen: the progress is hidden and the user told.
 */
public final class BorderSegmentationFailureListener implements OnFailureListener {
    public final BgAndBorderActivity activity;

    public BorderSegmentationFailureListener(BgAndBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.binding.loadingView.setVisibility(View.GONE);
        // The toast uses the application context, so it does not depend on the screen's window.
        Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }
}
