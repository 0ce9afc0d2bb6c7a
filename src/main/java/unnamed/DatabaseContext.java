/*
 * Holds two log channels for a database helper, one writing at Android's warning priority and one
 * at error priority.
 */
package unnamed;

import android.util.Log;

/** The log channels a database helper writes to. */
public final class DatabaseContext {
    public final DatabaseLogger warningLog = new DatabaseLogger(Log.WARN);
    public final DatabaseLogger errorLog = new DatabaseLogger(Log.ERROR);
}
