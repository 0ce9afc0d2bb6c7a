/*
 * Periodically drops expired entries from a concurrent queue and passes each dropped entry to an
 * ExpiryHandler. When a time unit is given, the constructor schedules run on its own single-thread
 * executor. With a null unit, no executor is created, the timeout is zero, and run executes only
 * when called directly.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ExpiringQueueCleaner implements Runnable {
    public final ScheduledFuture scheduledTask;
    public final ExpiryHandler expiryHandler;
    public final ConcurrentLinkedQueue entries;
    public final ScheduledExecutorService scheduler;
    public final long timeoutNanos;

    // Removes entries from the head of the queue whose expiry time has passed.
    @Override
    public final void run() {
        ConcurrentLinkedQueue entries = this.entries;
        if (!entries.isEmpty()) {
            long nanos = System.nanoTime();
            for (Object obj : entries) {
                ExpiringEntry entry = (ExpiringEntry) obj;
                long expiryNanos = entry.expirationNanos;
                // Expiry times are compared against System.nanoTime, so they must come from that
                // clock. The loop returns at the first entry that has not expired, which leaves
                // any later entries for a future pass; this suits a queue kept in expiry order.
                if (expiryNanos <= nanos) {
                    // remove returns false if another thread has already taken the entry, so this
                    // pass reports each entry to the handler at most once.
                    if (entries.remove(entry)) {
                        expiryHandler.remove(entry);
                    }
                } else
                    return;
            }
        }
    }

    public ExpiringQueueCleaner(long timeout, TimeUnit unit, ThreadFactory threadFactory) {
        ScheduledFuture scheduledFuture1;
        ScheduledExecutorService scheduledExecutorService;

        this.timeoutNanos = unit != null ? unit.toNanos(timeout) : 0;
        this.entries = new ConcurrentLinkedQueue();
        this.expiryHandler = new ExpiryHandler(0);
        this.threadFactory = threadFactory;
        if (unit != null) {
            scheduledExecutorService = Executors.newScheduledThreadPool(1, ThreadFactories.cleanerThreadFactory);
            // The timeout is both the initial delay and the fixed delay between runs. For example,
            // 30 SECONDS gives timeoutNanos 30,000,000,000, so the first sweep starts 30 s after
            // construction and each later sweep starts 30 s after the previous one ends.
            scheduledFuture1 = scheduledExecutorService.scheduleWithFixedDelay(
                    this,
                    timeoutNanos,
                    timeoutNanos,
                    TimeUnit.NANOSECONDS
            );
        } else {
            scheduledFuture1 = null;
            scheduledExecutorService = null;
        }
        this.scheduler = scheduledExecutorService;
        this.scheduledTask = scheduledFuture1;
    }

    public final ThreadFactory threadFactory;
}
