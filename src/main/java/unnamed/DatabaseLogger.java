/*
 * Writes messages to the Android log under the fixed tag "Database" at the priority chosen at
 * construction; the two variants append their values after a colon.
 */
package unnamed;

import android.util.Log;

/** A log channel of a database helper. */
public final class DatabaseLogger {
    public final int priority;

    public DatabaseLogger(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "Database", message);
    }

    public void logForTable(String table, String message, Object detail) {
        // Example: table "photos", message "insert failed" and detail 3 give "insert failed:
        // photos, 3".
        Log.println(priority, "Database", message + ": " + table + ", " + detail);
    }

    public void logWithArg(String message, Object arg) {
        Log.println(priority, "Database", message + ": " + arg);
    }
}
