/*
 * Success listener for the same two screens as the failure listener. Exactly one of activity and
 * removeActivity is set, by whichever constructor ran, and onSuccess branches on activity being
 * non-null. Each branch picks that screen's bitmap field, image view, progress view and analyzer,
 * and the shared tail then hides the progress and stops the analyzer.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import java.io.IOException;

import app.jt.passportphotomaker.activities.BackgroundRemoveActivity;
import app.jt.passportphotomaker.activities.BorderActivity;

/**
 * AI background on the old border or background screen: the photo is replaced by its segmented
 * foreground (when one comes back), the progress is hidden and the analyzer is stopped.
 */
public final class SegmentationSuccessListener implements OnSuccessListener<MLImageSegmentation> {
    public final BorderActivity activity;
    public final BackgroundRemoveActivity removeActivity;

    public SegmentationSuccessListener(BorderActivity activity) {
        this.activity = activity;
        this.removeActivity = null;
    }

    public SegmentationSuccessListener(BackgroundRemoveActivity activity) {
        this.activity = null;
        this.removeActivity = activity;
    }

    @Override
    public void onSuccess(MLImageSegmentation image) {
        ImageView photo;
        View progress;
        MLImageSegmentationAnalyzer analyzer;
        if (activity != null) {
            // A missing result or foreground keeps the old bitmap, and the image view is still set
            // to it, so the photo stays unchanged instead of going blank.
            if (image != null && image.getForeground() != null) {
                activity.bitmap = image.getForeground();
            }
            photo = activity.binding.photoImage;
            photo.setImageBitmap(activity.bitmap);
            progress = activity.binding.aiProgress;
            analyzer = activity.segmentationAnalyzer;
        } else {
            if (image != null && image.getForeground() != null) {
                removeActivity.sourceBitmap = image.getForeground();
            }
            photo = removeActivity.binding.photoImage;
            photo.setImageBitmap(removeActivity.sourceBitmap);
            progress = removeActivity.binding.loadingView;
            analyzer = removeActivity.segmenter;
        }
        progress.setVisibility(View.GONE);
        // The analyzer may be null; it is stopped but not cleared, so the screen keeps its
        // reference.
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (IOException e) {
            }
        }
    }
}
