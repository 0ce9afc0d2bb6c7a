package unnamed;

import java.io.Closeable;

/** A closeable helper that provides a database. */
public interface SqliteDatabaseHelper extends Closeable {
    /**
     * Returns a database connection.
     */
    SqlDatabase getWritableDatabase();

    /**
     * Enables or disables WAL.
     */
    void setWriteAheadLoggingEnabled(boolean enableWriteAheadLogging);
}
