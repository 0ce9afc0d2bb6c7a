/*
 * Runs one of several UI or background steps for EraseActivity, chosen by mode. Mode 3 starts
 * image segmentation on AppState.currentBitmap; when there is no bitmap it posts mode 4 back to
 * the UI thread, which the default branch handles. Mode 0 and the default branch both end a failed
 * process: they stop animations, log ai_process_fail, reset AppState.processState to 0, re-enable
 * the reset button and clear the busy state. They differ only in the toast text.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.croperase.EraseActivity;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.skydoves.balloon.Balloon;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import np.NPFog;

public final class EraseTask implements Runnable {

    public final EraseActivity activity;
    public final int mode;

    public EraseTask(EraseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                final EraseActivity activity = this.activity;
                final int defaultState = EraseActivity.defaultState;
                activity.stopAnimations();
                Analytics.logScreenName("ai_process_fail", "EraseScreen");
                AppState.processState = 0;
                activity.resetButtonLayout.setEnabled(true);
                activity.resetButtonLayout.setAlpha(1f);
                activity.setBusyState(false);
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554456)), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                // Mode 1 only clears the activity's busy flag.
                if (this.activity.busy) {
                    this.activity.busy = false;
                }
                break;
            case 2:
                final EraseActivity activity2 = this.activity;
                // The tooltip is shown only when a session id exists and is not "fa".
                if (activity2.sessionId != null && !activity2.sessionId.equals("fa")) {
                    final Balloon aiHintTooltip = activity2.aiHintTooltip;
                    final LinearLayout resetButtonLayout = activity2.resetButtonLayout;
                    // Calling getClass() on the tooltip makes a null tooltip fail with a
                    // NullPointerException before it is anchored.
                    aiHintTooltip.getClass();
                    Checks.requireNonNull(resetButtonLayout, "anchor");
                    aiHintTooltip.showAlignStart(resetButtonLayout);
                    break;
                }
                break;
            case 3:
                final EraseActivity activity3 = this.activity;
                final int defaultState2 = EraseActivity.defaultState;
                final Bitmap pendingBitmap = AppState.currentBitmap;
                // The start time is taken before the analyzer is built and is handed to the
                // success listener.
                final long currentTimeMillis = System.currentTimeMillis();
                final MLImageSegmentationSetting create = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
                activity3.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(create);
                if (pendingBitmap == null) {
                    // Without a bitmap no analysis runs; mode 4 falls to the default branch on the
                    // UI thread and asks the user to select a picture.
                    activity3.runOnUiThread(new EraseTask(this.activity, 4));
                    break;
                } else {
                    final MLFrame create2 = new MLFrame.Creator().setBitmap(pendingBitmap).create();
                    // The analysis is asynchronous, so results go to EraseSuccessListener and
                    // errors to a CombineHolder built with 11, not back to this method.
                    activity3.segmentationAnalyzer.asyncAnalyseFrame(create2).addOnSuccessListener(new EraseSuccessListener(this.activity, currentTimeMillis, 1)).addOnFailureListener(new CombineHolder(this.activity, 11));
                    break;
                }
            default:
                final EraseActivity activity4 = this.activity;
                final int defaultState3 = EraseActivity.defaultState;
                activity4.stopAnimations();
                Analytics.logScreenName("ai_process_fail", "EraseScreen");
                Toast.makeText(activity4.getApplicationContext(), R.string.please_select_picture, Toast.LENGTH_SHORT).show();
                AppState.processState = 0;
                activity4.resetButtonLayout.setEnabled(true);
                activity4.resetButtonLayout.setAlpha(1f);
                activity4.setBusyState(false);
                break;
        }
    }
}
