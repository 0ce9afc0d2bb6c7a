/*
 * Forwards a boolean state change according to kind. Kind 0 posts the state as message 1 on a
 * HandlerHost's handler, to be handled later on that handler's thread. Any other kind pauses or
 * resumes a PendingTaskState and its TaskScheduler.
 */
package unnamed;

import android.os.Handler;

public final class ToggleHandler implements StateListener {

    public final int kind;

    public final Object target;

    public ToggleHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(boolean state) {
        switch (kind) {
            case 0: {
                Handler handler = ((HandlerHost) target).handler;
                handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(state)));
                break;
            }

            default: {
                // A true state pauses the task and removes the scheduler's queued runnable. A
                // false state clears the pause and calls schedule only when pendingCount is above
                // zero, so resuming with nothing pending queues nothing.
                if (state) {
                    ((PendingTaskState) target).paused = true;
                    TaskScheduler owner = ((PendingTaskState) target).scheduler;
                    owner.handler.removeCallbacks(owner.runnable);
                } else {
                    ((PendingTaskState) target).paused = false;
                    PendingTaskState owner = ((PendingTaskState) target);
                    if (owner.pendingCount > 0 && !owner.paused) {
                        ((PendingTaskState) target).scheduler.schedule();
                    }
                }
                break;
            }
        }
    }
}
