/*
 * Per-screen segmentation state: a main-looper handler for posting results, a single background
 * thread so runs execute one at a time, the current analyzer and a closed flag. closed is
 * volatile, so a write on one thread is seen by reads on another.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.mivefen.maskeditor.eraser.EraseScreenActivity;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * AI cutout worker of EraseScreenActivity (its backgroundWorker, also named DecodeTask): runs the
 * ML segmentation (SegmentationTask) on its own single thread and reports every outcome to the
 * SegmentationCallbacks through handler, on the main thread. Once closed (the screen is being
 * destroyed) no new run starts and a finished run is dropped.
 */
public final class SegmentationHost {
    public final EraseScreenActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public MLImageSegmentationAnalyzer analyzer;
    public volatile boolean closed;

    public SegmentationHost(EraseScreenActivity activity) {
        this.activity = activity;
    }

    /** Stops and drops the analyzer of the last run, if any. */
    public final synchronized void release() {
        // The field is cleared before stop is called, so a second or concurrent release finds null
        // and stops nothing twice.
        MLImageSegmentationAnalyzer current = analyzer;
        analyzer = null;
        if (current != null) {
            try {
                current.stop();
            } catch (IOException e) {
                // A failing stop is only printed; the analyzer has already been dropped either
                // way.
                e.printStackTrace();
            }
        }
    }
}
