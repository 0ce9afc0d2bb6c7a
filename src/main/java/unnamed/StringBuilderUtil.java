/*
 * Small builders for log text: wrapInt starts a StringBuilder as prefix, number, suffix, and
 * appendAndBuild finishes one by adding a value and a suffix and returning the String.
 */
package unnamed;

/** String building helpers of the log lines. */
public final class StringBuilderUtil {
    /** prefix + value + suffix, left open so the caller can append more. */
    public static StringBuilder wrapInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Appends value and suffix, then returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
