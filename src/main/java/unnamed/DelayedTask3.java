/*
 * Runs a scheduler's callback no earlier than its lastRunTime deadline, in two phases that hand
 * off to each other. Any phase other than 0, fired by the scheduled executor, only submits a
 * phase-0 task to the tracker executor. Phase 0 clears the task if the scheduler is no longer
 * scheduled, reschedules itself for the remaining time if the deadline is still ahead, and
 * otherwise clears both state fields and runs the callback.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DelayedTask3 implements Runnable {
    public final int phase;
    public final Scheduler owner;

    public DelayedTask3(Scheduler scheduler, int i) {
        this.phase = i;
        this.owner = scheduler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.phase) {
            case 0:
                Scheduler scheduler = this.owner;
                if (!scheduler.scheduled) {
                    scheduler.scheduledTask = null;
                    return;
                }
                NanoClock clock = scheduler.monitor;
                TimeUnit timeUnit = TimeUnit.NANOSECONDS;
                long now = clock.readNanos();
                Scheduler scheduler2 = this.owner;
                // Example: lastRunTime 5,000,000 and now 3,000,000 leave 2,000,000 ns, so the
                // check repeats 2 ms later. lastRunTime is read again on each pass, so a deadline
                // moved later while waiting is still honored.
                long remaining = scheduler2.lastRunTime - now;
                // Not due yet: reschedule for the remaining time
                if (remaining > 0) {
                    scheduler2.scheduledTask = scheduler2.executor.schedule(new DelayedTask3(scheduler2, 1), remaining, timeUnit);
                    return;
                }
                // Both fields are cleared before the callback runs, so the scheduler reads as idle
                // during the callback.
                scheduler2.scheduled = false;
                scheduler2.scheduledTask = null;
                scheduler2.callback.run();
                return;
            default:
                Scheduler scheduler3 = this.owner;
                scheduler3.tracker.execute(new DelayedTask3(scheduler3, 0));
                return;
        }
    }
}
