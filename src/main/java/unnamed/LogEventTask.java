/*
 * Writes the message to the debug log under a fixed tag, prefixed by the elapsed milliseconds. For
 * example, elapsedMs 1500 and "ready" log "1500 ready".
 */
package unnamed;

import android.util.Log;

/**
 * Stand-in for Crashlytics' log task (Crashlytics.log): with no Crashlytics service the message,
 * stamped with the time since start, goes to Logcat only.
 */
public final class LogEventTask implements Runnable {
    public final CrashlyticsReportManager manager;
    public final long elapsedMs;
    public final String message;

    public LogEventTask(CrashlyticsReportManager manager, long elapsedMs, String message) {
        this.manager = manager;
        this.elapsedMs = elapsedMs;
        this.message = message;
    }

    @Override
    public void run() {
        Log.d("FirebaseCrashlytics", elapsedMs + " " + message);
    }
}
