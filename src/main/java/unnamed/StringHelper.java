/*
 * Static-only string joins; the private constructor blocks instances, and a null part joins as the
 * text null, as Java concatenation does.
 */
package unnamed;

/** String joining helpers the compiler emitted for string concatenation. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }
}
