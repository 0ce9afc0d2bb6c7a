/*
 * Owns one task queue, created with the manager, through which its work runs in order.
 */
package unnamed;

/** Stand-in for Crashlytics' report controller: log lines and non-fatal reports run on its queue. */
public final class CrashlyticsReportManager {
    public final CrashlyticsTaskQueue taskQueue = new CrashlyticsTaskQueue();
}
