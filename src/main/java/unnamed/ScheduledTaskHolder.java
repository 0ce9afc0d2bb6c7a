/*
 * Mutable holder that pairs a scheduled future and a generation counter with a lock object
 * supplied by its creator.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTaskHolder {
    public ScheduledFuture future;
    public int generation;
    public final Object lock;

    public ScheduledTaskHolder(Object lock) {
        this.lock = lock;
    }
}
