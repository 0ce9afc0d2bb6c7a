/*
 * Runs submitted tasks on one background thread, in submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Crashlytics' background worker: runs submitted tasks one at a time, in order. */
public final class CrashlyticsTaskQueue {
    /**
     * Tasks submitted from any thread still run one after another on this single worker.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
