/*
 * On dismissal it removes the pending tick from the handler and stops the GIF, so neither keeps
 * running once the dialog is gone.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import app.jt.passportphotomaker.activities.SelectPhotoActivity;

import pl.droidsonroids.gif.GifDrawable;

/** Closing the guide dialog stops its tick runnable and its GIF. */
public final class GuideDismissListener implements DialogInterface.OnDismissListener {
    public final SelectPhotoActivity activity;
    public final Handler handler;
    public final Runnable timerTask;
    public final GifDrawable gif;

    public GuideDismissListener(SelectPhotoActivity activity, Handler handler, Runnable timerTask, GifDrawable gif) {
        this.activity = activity;
        this.handler = handler;
        this.timerTask = timerTask;
        this.gif = gif;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The tick runnable reposts itself every second, so removing its queued copy is what ends
        // the loop.
        handler.removeCallbacks(timerTask);
        gif.stop();
    }
}
