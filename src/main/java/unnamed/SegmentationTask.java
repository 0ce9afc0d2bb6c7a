/*
 * Runnable whose mode is set by which constructor is used: the first constructor gives mode 0 and
 * the second gives mode 1. Mode 0 starts an image segmentation analysis of the bitmap and sends
 * both its success and its failure to SegmentationResultListener. If setup fails, the error is
 * posted through the host's handler and the host is released. Mode 1 delivers a finished cutout.
 * It fails if the host has been closed; otherwise it cancels the activity's scan timeout and posts
 * a CutoutResultTask to the UI thread with the elapsed seconds.
 */
package unnamed;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.mivefen.maskeditor.eraser.EraseScreenActivity;

public final class SegmentationTask implements Runnable {
    public final int mode;
    public final SegmentationHost host;
    public final Bitmap bitmap;
    public final SegmentationCallbacks callbacks;

    /**
     * This is the mode 0 constructor. Only the order of its Bitmap and callbacks arguments tells
     * it apart from the mode 1 constructor.
     */
    public SegmentationTask(SegmentationHost segmentationHost, Bitmap bitmap, SegmentationCallbacks callbacks) {
        this.mode = 0;
        this.host = segmentationHost;
        this.bitmap = bitmap;
        this.callbacks = callbacks;
    }

    public SegmentationTask(SegmentationHost segmentationHost, SegmentationCallbacks cb, Bitmap bitmap) {
        this.mode = 1;
        this.host = segmentationHost;
        this.callbacks = cb;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SegmentationHost segmentationHost = this.host;
                Bitmap bitmap = this.bitmap;
                SegmentationCallbacks callbacks = this.callbacks;
                try {
                    MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                            .setAnalyzerType(0)
                            .create();
                    // The new analyzer is stored on the host, replacing any earlier one, and is
                    // read back from there just below.
                    segmentationHost.analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
                    MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
                    MLImageSegmentationAnalyzer analyzer = segmentationHost.analyzer;
                    Checks.checkNotNull(analyzer);
                    Task analyseFrame = analyzer.asyncAnalyseFrame(frame);
                    Checks.checkNotNullExpressionValue(analyseFrame, "asyncAnalyseFrame(...)");
                    // Both outcomes go to SegmentationResultListener instances built from the same host
                    // and callbacks.
                    analyseFrame.addOnSuccessListener(new SegmentationResultListener(segmentationHost, callbacks))
                            .addOnFailureListener(new SegmentationResultListener(segmentationHost, callbacks));
                } catch (Exception exception) {
                    // Errors thrown while building the analyzer, the frame or the task are
                    // reported on the host's handler through a FailureNotifier, and then the host
                    // is released.
                    segmentationHost.handler.post(new FailureNotifier(callbacks, exception, 1));
                    segmentationHost.release();
                }
                break;
            case 1:
            // Mode 1, and any other unexpected mode value, takes the cutout delivery path.
            default:
                SegmentationHost segmentationHost2 = this.host;
                SegmentationCallbacks callbacks2 = this.callbacks;
                Bitmap bitmap2 = this.bitmap;
                if (segmentationHost2.closed) {
                    // A closed host means the cutout was cancelled, so the callbacks receive a
                    // failure and no result is shown.
                    callbacks2.onFailure(new IllegalStateException("AI cutout cancelled"));
                } else {
                    // Elapsed time is cut down to whole seconds. For example, a start 2,750 ms ago
                    // gives 2.
                    int elapsedSeconds = (int) ((System.currentTimeMillis() - callbacks2.startTimeMillis) / 1000);
                    EraseScreenActivity activity = callbacks2.activity;
                    // The pending timeout is removed first so it cannot fire after the result has
                    // arrived.
                    activity.mainHandler.removeCallbacks(activity.scanTimeoutTask);
                    Bitmap mask = callbacks2.bitmap;
                    // The UI task receives the input bitmap together with the mask bitmap held by
                    // the callbacks.
                    activity.runOnUiThread(new CutoutResultTask(elapsedSeconds, activity, bitmap2, mask));
                }
                break;
        }
    }
}
