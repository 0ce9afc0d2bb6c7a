/*
 * Captures one layout callback so it can run later: the constructor stores the host, four edge
 * values, flags and an extras bundle, and run passes them unchanged to the listener that the host
 * holds at that moment.
 */
package unnamed;

import android.os.Bundle;

public final class ActivityLayoutTask implements Runnable {
    public final ActivityLayoutOwner host;
    public final int top;
    public final int left;
    public final int right;
    public final int bottom;
    public final int layoutFlags;
    public final Bundle extras;

    public ActivityLayoutTask(
            ActivityLayoutOwner activityLayoutHost,
            int top,
            int left,
            int right,
            int bottom,
            int layoutFlags,
            Bundle extras
    ) {
        this.host = activityLayoutHost;
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.layoutFlags = layoutFlags;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // The listener is read from the host when run executes, not when the task is built, so it
        // reaches whichever listener the host holds then.
        ActivityLayoutListener listener = host.listener;
        int top = this.top;
        int left = this.left;

        listener.onActivityLayout(top, left, this.right, this.bottom, this.layoutFlags, this.extras);
    }
}
