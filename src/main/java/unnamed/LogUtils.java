/*
 * Appends to the caller's builder, so the builder keeps the added text after logging.
 */
package unnamed;

import android.util.Log;

/** Log helper: appends the last part and logs the line as an error. */
public final class LogUtils {
    public static void appendAndLogError(StringBuilder builder, String last, String tag) {
        Log.e(tag, builder.append(last).toString());
    }
}
