/*
 * Handles a successful result from the Huawei ML image segmentation SDK for both erase screens,
 * logging the elapsed time and then deciding whether anything was found. The foreground is
 * compared against a blank bitmap of the same size, so an entirely transparent result counts as a
 * failure. On success the listener logs an analytics event, installs the cut and posts the
 * screen's follow-up step to the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

/**
 * Auto-cut (ML segmentation) result of the erase screens. kind 0: activities.EraseActivity, the
 * cut is kept as savedBitmap and shown like a saved cut (EraseTask2 step 12); kind 1:
 * croperase.EraseActivity, the cut replaces the eraser's picture. An empty foreground (no person
 * found) goes to the screen's failure step.
 */
public final class EraseSuccessListener implements OnSuccessListener<MLImageSegmentation> {
    public final Object activity;
    public final long startTime;
    public final int kind;

    public EraseSuccessListener(Object activity, long startTime, int kind) {
        this.activity = activity;
        this.startTime = startTime;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(MLImageSegmentation segmentation) {
        Log.e("EraseScreen", "segmentation took " + (System.currentTimeMillis() - startTime) + " ms");
        Bitmap foreground = segmentation == null ? null : segmentation.getForeground();
        // sameAs compares size, config and pixel data, so a new all-transparent ARGB_8888 bitmap
        // of the same size matches only a foreground that has no visible pixel.
        Bitmap empty = foreground == null ? null : Bitmap.createBitmap(foreground.getWidth(), foreground.getHeight(), Bitmap.Config.ARGB_8888);
        boolean found = foreground != null && !foreground.sameAs(empty);
        switch (kind) {
            case 0: {
                app.jt.passportphotomaker.activities.EraseActivity screen = (app.jt.passportphotomaker.activities.EraseActivity) activity;
                if (!found) {
                    screen.runOnUiThread(new EraseTask2(screen, 10));
                    return;
                }
                Analytics.logScreenName("ai_process_success", "EraseScreen");
                // Kind 0 stores the cut in both savedBitmap and the shared AppState.currentBitmap
                // before displaying it, so later steps that read either one get the same bitmap.
                screen.savedBitmap = foreground;
                AppState.currentBitmap = foreground;
                screen.imageEditView.setBitmap(AppState.currentBitmap, true);
                screen.runOnUiThread(new EraseTask2(screen, 12));
                return;
            }
            default: {
                app.jt.passportphotomaker.croperase.EraseActivity screen = (app.jt.passportphotomaker.croperase.EraseActivity) activity;
                if (!found) {
                    screen.runOnUiThread(new EraseTask(screen, 0));
                    return;
                }
                Analytics.logScreenName("ai_process_success", "EraseScreen");
                screen.eraserView.setBitmap(foreground, true);
                screen.eraserView.setVisibility(View.VISIBLE);
                // Only whole seconds are passed on: for example, 2,700 ms becomes 2, because
                // integer division truncates.
                screen.runOnUiThread(new DispatchRunnable2(screen, (int) ((System.currentTimeMillis() - startTime) / 1000), 0));
                return;
            }
        }
    }
}
