/*
 * Sends priority-tagged messages to EventTracer with the current marker. Each priority is mapped
 * to a java.util.logging Level by LogLevelMapper, and messages are skipped when EventTracer.LOGGER
 * is not loggable at that level.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class JavaUtilLoggerAdapter extends PreferencesKt {
    public LogMarker logger;

    @Override
    public final void log(int priority, String msg) {
        // Copying the field once means the marker used here cannot change partway through the
        // call.
        final LogMarker markerCopy = logger;
        final Level logLevel = LogLevelMapper.toLevel(priority);

        if (EventTracer.LOGGER.isLoggable(logLevel)) {
            EventTracer.log(markerCopy, logLevel, msg);
        }
    }

    @Override
    public final void logFormatted(int priority, String format, Object... objects) {
        final LogMarker markerCopy = logger;
        final Level logLevel = LogLevelMapper.toLevel(priority);

        // Checking first means MessageFormat.format runs only for messages that will be logged.
        if (EventTracer.LOGGER.isLoggable(logLevel)) {
            EventTracer.log(markerCopy, logLevel, MessageFormat.format(format, objects));
        }
    }
}
