/*
 * Success listener of a segmentation task on BgAndBorderActivity. It replaces the screen's
 * sourceBitmap with the returned foreground, shows sourceBitmap in the photo view, hides the
 * loading view and stops the segmenter.
 */
package unnamed;

import android.view.View;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import java.io.IOException;

import app.jt.passportphotomaker.activities.BgAndBorderActivity;

/**
 * AI background on the border and background screen: the photo is replaced by its segmented foreground (when
 * one comes back), the progress is hidden and the analyzer is stopped.
 */
public final class BorderSegmentationSuccessListener implements OnSuccessListener<MLImageSegmentation> {
    public final BgAndBorderActivity activity;

    public BorderSegmentationSuccessListener(BgAndBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MLImageSegmentation image) {
        // A null result or foreground keeps the old sourceBitmap, which is still shown again
        // below.
        if (image != null && image.getForeground() != null) {
            // The screen's field now points at the foreground, so later steps on this screen work
            // on the cut-out picture.
            activity.sourceBitmap = image.getForeground();
        }
        activity.binding.photoImage.setImageBitmap(activity.sourceBitmap);
        activity.binding.loadingView.setVisibility(View.GONE);
        // An IOException from stop is caught and ignored, so the screen carries on even if the
        // analyzer does not close.
        if (activity.segmenter != null) {
            try {
                activity.segmenter.stop();
            } catch (IOException e) {
            }
        }
    }
}
