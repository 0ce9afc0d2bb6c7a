/*
 * Receives the result of an image-segmentation task and forwards an outcome to
 * SegmentationCallbacks by posting a runnable on the host's handler. Failure posts a
 * FailureNotifier with the exception. Success posts a ResultNotifier when there is no foreground
 * or when the foreground equals a freshly allocated bitmap of the same size, and posts a
 * SegmentationTask with the foreground otherwise. Each path then calls owner.release().
 */
package unnamed;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

public final class SegmentationResultListener implements OnSuccessListener, OnFailureListener {
    public final SegmentationHost owner;
    public final SegmentationCallbacks callback;

    public SegmentationResultListener(SegmentationHost segmentationHost, SegmentationCallbacks segmentationCallbacks) {
        this.owner = segmentationHost;
        this.callback = segmentationCallbacks;
    }

    @Override // com.huawei.hmf.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        SegmentationHost segmentationHost = this.owner;
        segmentationHost.handler.post(new FailureNotifier(this.callback, exc, 2));
        segmentationHost.release();
    }

    @Override // com.huawei.hmf.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        Bitmap copy;
        MLImageSegmentation mLImageSegmentation = (MLImageSegmentation) obj;
        SegmentationHost segmentationHost = this.owner;
        if (mLImageSegmentation != null) {
            try {
                copy = mLImageSegmentation.getForeground();
            } catch (Throwable th) {
                // release() must also run when getForeground throws, because the finally block
                // below has not been entered yet.
                segmentationHost.release();
                throw th;
            }
        } else {
            copy = null;
        }
        SegmentationCallbacks segmentationCallbacks = this.callback;
        try {
            if (copy != null) {
                Bitmap.Config config = copy.getConfig();
                // Bitmap.getConfig can return null, so ARGB_8888 is used in that case to build the
                // comparison bitmap.
                Bitmap createBitmap = Bitmap.createBitmap(copy.getWidth(), copy.getHeight(), config == null ? Bitmap.Config.ARGB_8888 : config);
                Checks.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                if (copy.sameAs(createBitmap)) {
                    segmentationHost.handler.post(new ResultNotifier(segmentationCallbacks, 3));
                } else {
                    segmentationHost.handler.post(new SegmentationTask(segmentationHost, segmentationCallbacks, copy));
                }
                // The comparison bitmap is only needed for sameAs, so it is recycled right away;
                // the foreground itself is handed on.
                createBitmap.recycle();
            } else {
                segmentationHost.handler.post(new ResultNotifier(segmentationCallbacks, 1));
            }
        } finally {
            segmentationHost.release();
        }
    }
}
