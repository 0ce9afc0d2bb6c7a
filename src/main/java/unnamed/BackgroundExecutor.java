/*
 * One cached thread pool shared by the whole process: it starts threads on demand, reuses idle
 * ones, and nothing here shuts it down.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's shared background executor, created when the class is first used. */
public final class BackgroundExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
