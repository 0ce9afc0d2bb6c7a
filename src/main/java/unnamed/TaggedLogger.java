/*
 * Logger bound to one Android log tag that prefixes every message with its categories and formats
 * arguments with US locale rules. The constructor builds the prefix, rejects tags over 23
 * characters and probes the lowest loggable level once. debug and verbose check that cached level,
 * while error and warning always log, so later changes to the tag's log setting do not reach the
 * cached level.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class TaggedLogger {
    public final String messagePrefix;
    public final String tag;
    public final int minLevel;

    /**
     * tag must not be null, since its length is read. With no categories the prefix is empty; one
     * category "net" gives "[net] ".
     */
    public TaggedLogger(String tag, String... categories) {
        int length = categories.length;
        if (length == 0) {
            this.messagePrefix = "";
        } else {
            // Categories are joined into a "[a,b] " prefix
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (String category : categories) {
                // A length over 1 means at least one character follows the bracket, so commas fall
                // only between entries. An empty category adds nothing: categories "" and "b" give
                // "[b] ".
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(category);
            }
            this.messagePrefix = builder.append("] ").toString();
        }

        this.tag = tag;

        final int tagLength = tag.length();
        final int maxTagLength = 23;
        if (tagLength > maxTagLength) {
            throw new IllegalArgumentException(String
                    .format("tag \"%s\" is longer than the %d character maximum", tag, maxTagLength));
        }

        // Lowest loggable level; one past ASSERT when nothing is loggable
        int level = 2;
        // Example: if the tag is loggable from INFO (4) up, levels 2 and 3 fail, so minLevel
        // becomes 4 and debug and verbose output is dropped.
        while (level <= Log.ASSERT && !Log.isLoggable(this.tag, level)) {
            level++;
        }
        minLevel = level;
    }

    public void error(String pattern, Object... params) {
        Log.e(tag, format(pattern, params));
    }

    public void errorWithCause(String pattern, Exception throwable, Object... params) {
        Log.e(tag, format(pattern, params), throwable);
    }

    public void debug(String pattern, Object... params) {
        if (minLevel <= Log.DEBUG) {
            Log.d(tag, format(pattern, params));
        }
    }

    public void verbose(String pattern, Object... params) {
        if (minLevel <= Log.VERBOSE) {
            Log.v(tag, format(pattern, params));
        }
    }

    public void warning(String pattern, Object... params) {
        Log.w(tag, format(pattern, params));
    }

    /**
     * Formats only when params are given, so a pattern with a literal % and no params is kept as
     * is; with params, a malformed pattern throws from String.format.
     */
    public String format(String pattern, Object... params) {
        String message;
        if (params.length > 0) {
            message = String.format(Locale.US, pattern, params);
        } else {
            message = pattern;
        }

        return messagePrefix.concat(message);
    }
}
