/*
 * Starts a StringBuilder from three strings joined in order, for callers that keep appending.
 */
package unnamed;

/** String building helper of the log lines. */
public final class StringBuilders {
    /** a + b + c, left open so the caller can append more. */
    public static StringBuilder of(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
