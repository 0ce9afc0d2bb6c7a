package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    static {
        // The drift tolerance is read here but its value is not kept
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    /**
     * Each scheduled task gets its own worker.
     */
    public abstract Worker createWorker();

    public Disposable scheduleDirect(
            final SubscribeTask run
    ) {
        final Worker w = createWorker();

        // The returned task wraps both the run and its worker so disposing it can stop the work.
        final DisposeTask task = new DisposeTask(run, w);

        // No delay argument is given, so the task is queued to run without waiting.
        w.schedule(task, TimeUnit.NANOSECONDS);

        return task;
    }
}
