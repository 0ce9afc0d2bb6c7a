/*
 * Wraps a Runnable so it can be queued; run simply runs the wrapped task on the caller's thread.
 */
package unnamed;

/** Stand-in for Crashlytics' queued wrapper: kind 0 runs the wrapped task. */
public final class CrashlyticsDispatchTask implements Runnable {
    public final Runnable task;
    public final int kind;

    public CrashlyticsDispatchTask(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
