/*
 * Handles back-key releases on a dialog shown over a long-running task. Mode 0 casts the activity
 * to FeedbackActivity and cancels its imageTask; any other mode uses SelectPhotoActivity and its
 * processTask. Both branches follow the same steps. The pressed flag and last press time live in
 * one-element arrays supplied by the creator, so they persist across key events and the creator
 * can see them.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.widget.Toast;

import app.jt.passportphotomaker.activities.FeedbackActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;

import np.NPFog;

// A second back press within two seconds cancels the running task and closes the dialog
public final class ExitConfirmKeyListener implements DialogInterface.OnKeyListener {
    public final BaseActivity activity;
    public final Dialog dialog;
    /**
     * Element 0 is set by the first back release and never cleared here, so from then on
     * confirmation depends only on the time since the last recorded press.
     */
    public final boolean[] pressedFlags;
    public final long[] pressTimes;
    public final int mode;

    public ExitConfirmKeyListener(BaseActivity activity, boolean[] pressedFlags, long[] pressTimes, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.pressedFlags = pressedFlags;
        this.pressTimes = pressTimes;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (mode) {
            case 0: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) activity;
                boolean alreadyPressed = pressedFlags[0];
                long[] pressTimes = this.pressTimes;
                long timeDiff;
                // Only the back key's release is handled; its press and every other key return
                // false, so the dialog keeps its default handling for them.
                if (keyCode == KeyEvent.KEYCODE_BACK && KeyEvent.ACTION_UP == event.getAction()) {
                    handled = true;
                    timeDiff = System.currentTimeMillis();
                    // Example: a first release at 10000 ms is recorded. A release at 11500 (gap
                    // 1500) cancels and dismisses, while one at 12500 (gap 2500) only records
                    // 12500 and shows the message again.
                    if (alreadyPressed && (timeDiff - pressTimes[0]) <= 2000) {
                        AsyncTask imageTask = feedbackActivity.imageTask;
                        if (imageTask != null) {
                            // cancel(true) allows the running task's thread to be interrupted; a
                            // null task is skipped, and the dialog is dismissed either way.
                            imageTask.cancel(true);
                        }
                        dialog.dismiss();
                    } else {
                        pressedFlags[0] = true;
                        pressTimes[0] = timeDiff;
                        // Short toast whose string resource id comes from NPFog.d.
                        Toast.makeText(feedbackActivity, feedbackActivity.getResources().getString(NPFog.d(2137554610)), Toast.LENGTH_SHORT).show();
                    }
                    return handled;
                }
                return handled;
            }
            default: {
                SelectPhotoActivity selectPhotoActivity = (SelectPhotoActivity) activity;
                boolean alreadyPressed = pressedFlags[0];
                long[] pressTimes = this.pressTimes;
                long timeDiff;
                if (keyCode == KeyEvent.KEYCODE_BACK && KeyEvent.ACTION_UP == event.getAction()) {
                    handled = true;
                    timeDiff = System.currentTimeMillis();
                    if (alreadyPressed && (timeDiff - pressTimes[0]) <= 2000) {
                        AsyncTask processTask = selectPhotoActivity.processTask;
                        if (processTask != null) {
                            processTask.cancel(true);
                        }
                        dialog.dismiss();
                    } else {
                        pressedFlags[0] = true;
                        pressTimes[0] = timeDiff;
                        Toast.makeText(selectPhotoActivity, selectPhotoActivity.getResources().getString(NPFog.d(2137554610)), Toast.LENGTH_SHORT).show();
                    }
                    return handled;
                }
                return handled;
            }
        }
    }
}
