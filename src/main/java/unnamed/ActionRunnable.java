/*
 * Dispatches posted work for the erase screen by kind. Undo and redo are split: the worker thread
 * only schedules the change on the UI thread and waits, while the actual eraserView call runs on
 * the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.croperase.EraseActivity;

/**
 * Posted steps of croperase.EraseActivity, by kind: 0 builds the eraser canvas once the drawing
 * area is laid out (the build itself is DismissHandler kind 1), 1 the deferred part of onResume,
 * 2 done (the edited picture goes back through AppState.currentBitmap), 3 and 4 undo and redo on a
 * worker thread behind the progress dialog, 5 and 6 the undo and redo themselves on the UI thread.
 */
public final class ActionRunnable implements Runnable {
    public final EraseActivity activity;
    /**
     * Fixed at construction; any value not matched by a case below, 6 included, runs redo.
     */
    public final int kind;

    public ActionRunnable(EraseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EraseActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The picture and the drawing area both need a size; before layout the screen
                // closes, as reset does.
                if (AppState.currentBitmap != null && AppState.currentBitmap.getWidth() > 0 && AppState.currentBitmap.getHeight() > 0
                        && activity.drawingArea.getWidth() > 0 && activity.drawingArea.getHeight() > 0) {
                    activity.hintShown = false;
                    // Reuses the dismiss handler's build step; no dialog is involved, so null is
                    // passed.
                    new DismissHandler(activity, 1).onDismiss(null);
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.No_Image_Found), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
                return;
            case 1:
                AdHelper2.getInstance().initRemoteConfig();
                // The interstitial is reloaded only for users who are not ad-free and only when
                // the edit_save_inter flag is on.
                if (!PrefsManager.getInstance().isAdFree() && AdHelper2.remoteConfig.isEnabled("edit_save_inter")) {
                    AdHelper2.getInstance().resetAndLoadInterstitial(activity);
                }
                return;
            case 2:
                // The shared bitmap is replaced before setResult and finish, so the caller sees
                // the edited picture when it handles RESULT_OK.
                AppState.currentBitmap = activity.eraserView.getFinalBitmap();
                activity.setResult(Activity.RESULT_OK);
                activity.dismissProgressDialog();
                activity.finish();
                return;
            case 3:
            case 4:
                try {
                    // Kind 3 schedules undo (5) and kind 4 schedules redo (6) on the UI thread;
                    // the half-second sleep keeps the progress dialog up while that runs.
                    activity.runOnUiThread(new ActionRunnable(activity, kind == 3 ? 5 : 6));
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Skipped once the activity is finishing, so no dialog is touched on a closing
                // screen.
                if (!activity.isFinishing()) {
                    activity.dismissProgressDialog();
                }
                return;
            case 5:
                activity.eraserView.undo();
                return;
            default:
                activity.eraserView.redo();
                return;
        }
    }
}
