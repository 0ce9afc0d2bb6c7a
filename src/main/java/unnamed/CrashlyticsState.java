/*
 * Records the wall-clock time at creation in milliseconds and owns one report manager.
 */
package unnamed;

/** Stand-in for Crashlytics' core state: the start time and the report manager. */
public final class CrashlyticsState {
    public final long startTime = System.currentTimeMillis();
    public final CrashlyticsReportManager reportManager = new CrashlyticsReportManager();
}
