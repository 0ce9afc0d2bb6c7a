/*
 * Callback contract for reporting a message with code, error, bytes and extras.
 */
package unnamed;

import java.util.Map;

public interface LogSink {
    void log(String message, int code, Throwable error, byte[] data, Map extras);
}
