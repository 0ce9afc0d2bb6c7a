package unnamed;

/**
 * Small helpers shared by the app code.
 */
public final class MathUtils {
    /**
     * Appends the value to the prefix, as in building a message: concat(tag, "Received: ").
     */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
