/*
 * run() writes one warning to Logcat under the FirebaseCrashlytics tag, naming the thread and the
 * timestamp, with the exception's stack trace attached.
 */
package unnamed;

import android.util.Log;

/**
 * Stand-in for Crashlytics' non-fatal report (recordException): with no Crashlytics service the
 * exception and its thread go to Logcat only.
 */
public final class ExceptionEventTask implements Runnable {
    public final CrashlyticsReportManager manager;
    public final long timestamp;
    public final Throwable exception;
    public final Thread thread;

    public ExceptionEventTask(CrashlyticsReportManager manager, long timestamp, Throwable exception, Thread thread) {
        this.manager = manager;
        this.timestamp = timestamp;
        this.exception = exception;
        this.thread = thread;
    }

    @Override
    public void run() {
        // thread must be non-null because its name is read here.
        Log.w("FirebaseCrashlytics", "Non-fatal on thread " + thread.getName() + " at " + timestamp, exception);
    }
}
