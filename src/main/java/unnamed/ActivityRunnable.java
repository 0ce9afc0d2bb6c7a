/*
 * Runs one of several UI tasks chosen by kind: 0 starts the erase screen from EditActivity for a
 * result, 1 sets an ImageView's enabled state, and any other kind acts on an EraseScreenActivity,
 * where step picks the first picture load or the cutout timeout and otherwise the progress bar is
 * hidden. The first constructor sets flag, which means snapshot saved, enabled or succeeded
 * depending on kind; the second fixes kind 2 and flag false. The target is cast to the type each
 * branch expects, so a kind paired with the wrong target throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.EditActivity;
import app.jt.passportphotomaker.croperase.EraseActivity;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final KeyEvent.Callback target;

    public ActivityRunnable(KeyEvent.Callback target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * EraseScreenActivity's own tasks (step; -1 for the other constructor): 0 the first load of
     * the picture on the executor ("cropped.bitmapbytes", from memory or its file; EraseRunnable
     * kind 1 then shows it), 1 the AI cutout timeout on the main thread.
     */
    public int step = -1;

    public ActivityRunnable(EraseScreenActivity target, int step) {
        this.kind = 2;
        this.target = target;
        this.flag = false;
        this.step = step;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                boolean saved = this.flag;
                EditActivity eraseActivity = (EditActivity) this.target;
                // Static read forces class initialization.
                int i = EditActivity.resetState;
                // A finishing or destroyed activity is left alone: no error is shown and nothing
                // is launched.
                if (eraseActivity.isFinishing() || eraseActivity.isDestroyed()) {
                    return;
                }
                // With no saved snapshot the launch is abandoned, linearLayout21 is enabled again
                // and a short toast is shown.
                if (!saved) {
                    Log.e("EditActivity", "Erase source snapshot not persisted; aborting launch");
                    Analytics.logAppError("Erase source snapshot save failed", "EditScreen");
                    eraseActivity.binding.linearLayout21.setEnabled(true);
                    Toast.makeText(eraseActivity, R.string.Something_went_wrong_Please_try_again, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(eraseActivity, EraseScreenActivity.class);
                intent.putExtra("enable_ai_animation", AppConfig.enableAiAnimation);
                // The result comes back to EditActivity under request code 108.
                eraseActivity.startActivityForResult(intent, 108);
                return;
            case 1:
                boolean enabled = this.flag;
                // Static read forces class initialization.
                int marker = EraseActivity.defaultState;
                ((ImageView) this.target).setEnabled(enabled);
                return;
            default:
                if (step == 0) {
                    EraseScreenActivity screen = (EraseScreenActivity) this.target;
                    // The in-memory cache is tried first and the file is read only on a miss; the
                    // result is posted to the main thread even when both lookups give null.
                    Bitmap loaded = BitmapCache.getAll().get("cropped.bitmapbytes");
                    if (loaded == null) {
                        loaded = BitmapCache.load(screen, "cropped.bitmapbytes");
                    }
                    screen.mainHandler.post(new EraseRunnable(screen, loaded, 1));
                    return;
                }
                if (step == 1) {
                    // The cutout took too long: the screen is unlocked as after a failed run.
                    EraseScreenActivity screen = (EraseScreenActivity) this.target;
                    // When isBusy is already false the timeout does nothing.
                    if (screen.isBusy) {
                        new SegmentationCallbacks(0L, screen, null).onFailure(new IllegalStateException("AI cutout timed out"));
                    }
                    return;
                }
                // Reached for step -1 or any other step; flag tells whether the work succeeded,
                // and the second constructor always leaves it false.
                boolean succeeded = this.flag;
                EraseScreenActivity eraseScreenActivity = (EraseScreenActivity) this.target;
                View view = eraseScreenActivity.progressBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    // On success the display is refreshed before a snapshot task is submitted; on
                    // failure only the progress bar is hidden.
                    if (succeeded) {
                        eraseScreenActivity.refreshDisplay();
                        EraseScreenActivity.submitSnapshotTask(eraseScreenActivity, false, null, 7);
                        return;
                    }
                    return;
                }
                // A null progressBar is reported through Checks.throwUninitializedProperty with
                // the field name.
                Checks.throwUninitializedProperty("progressBar");
                throw null;
        }
    }
}
