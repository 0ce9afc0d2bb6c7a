/*
 * Builds log text by appending strings in order, then writes the builder's whole content at debug
 * level.
 */
package unnamed;

import android.util.Log;

/** String-building log helpers. */
public final class LogHelper {
    /** Appends the value to the builder and logs the result under the tag. */
    public static void appendAndLog(StringBuilder builder, String value, String tag) {
        builder.append(value);
        Log.d(tag, builder.toString());
    }

    /** A builder holding the parts joined in order. */
    public static StringBuilder concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part appends the text "null", as StringBuilder does.
            builder.append(part);
        }
        return builder;
    }
}
