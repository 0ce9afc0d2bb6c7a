/*
 * Holds what a scheduled task needs: a callback, a usage tracker, an executor and a clock. It also
 * keeps the pending future, a scheduled flag and the last run time, which start as null, false and
 * zero.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class ScheduledTaskController {
    public final TaskCallback callback;
    public final UsageTracker tracker;
    public final ScheduledExecutorService executor;
    public final TimeSource clock;
    public ScheduledFuture scheduledTask = null;
    public boolean scheduled = false;
    public long lastRunTime = 0L;

    public ScheduledTaskController(TaskCallback callback, UsageTracker tracker, ScheduledExecutorService executor, TimeSource clock) {
        this.callback = callback;
        this.tracker = tracker;
        this.executor = executor;
        this.clock = clock;
        // The clock is read once here and the value is discarded.
        clock.currentTimeMillis();
    }
}
