/*
 * Each run increments the first slot of the shared tickCount array and writes the whole seconds
 * left in the GIF's loop to the timer view, if there is one. It then schedules itself one second
 * later on the same handler, so it repeats until its callbacks are removed.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

import app.jt.passportphotomaker.activities.SelectPhotoActivity;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Once a second while the guide dialog is open: counts the tick and shows the seconds left in the
 * guide animation's current loop, then posts itself again.
 */
public final class GuideTickRunnable implements Runnable {
    public final SelectPhotoActivity activity;
    public final GifDrawable gif;
    public final int[] tickCount;
    public final TextView timerView;
    public final Handler handler;
    public final int kind;

    public GuideTickRunnable(SelectPhotoActivity activity, GifDrawable gif, int[] tickCount, TextView timerView, Handler handler, int kind) {
        this.activity = activity;
        this.gif = gif;
        this.tickCount = tickCount;
        this.timerView = timerView;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        // An array is used so the increment is visible to any other code that holds the same
        // array.
        tickCount[0]++;
        // Integer division truncates: a duration of 6000 ms at position 2500 gives 3500 / 1000 =
        // 3. The max clamps a position past the duration to 0.
        int left = Math.max(0, (gif.getDuration() - gif.getCurrentPosition()) / 1000);
        if (timerView != null) {
            timerView.setText(String.valueOf(left));
        }
        handler.postDelayed(this, 1000);
    }
}
