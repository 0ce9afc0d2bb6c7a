/*
 * Stateless helpers for text building, palette lists, text colours and simple linear arithmetic.
 */
package unnamed;

/**
 * Small helpers shared by the app code.
 */
public final class MathUtils {
    /**
     * Appends the value to the prefix, as in building a message: concat(tag, "Received: ").
     */
    public static String concat(Object value, String prefix) {
        // The value comes after the prefix: concat(5, "n=") gives "n=5", and a null value gives
        // "n=null".
        return prefix + value;
    }

    /** Adds a palette colour (its colour resource and hex) to the list. */
    public static void l(int colorRes, String hex, java.util.ArrayList<? super ColorItem> list) {
        // The ? super ColorItem bound lets callers pass a list of ColorItem or of any of its
        // supertypes.
        list.add(new ColorItem(colorRes, hex));
    }

    /** Sets the text colour of the view to the colour resource. */
    public static void setTextColorRes(android.content.Context context, int colorRes, android.widget.TextView view) {
        view.setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes));
    }

    /** Appends the parts to the builder and returns the whole text: a path from its pieces. */
    public static String joinPath(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** base + (a - b) * fraction: a step from base by a part of the difference a - b. */
    public static float addScaledDifference(float a, float b, float fraction, float base) {
        // Worked example: addScaledDifference(10, 4, 0.5, 1) = (10 - 4) * 0.5 + 1 = 4.
        return (a - b) * fraction + base;
    }

    /** Linear interpolation from end (fraction 0) towards start (fraction 1): end + (start - initial) * fraction. */
    public static float interpolate(float start, float initial, float fraction, float end) {
        // Worked example: interpolate(10, 4, 0.5, 1) = (10 - 4) * 0.5 + 1 = 4, and a fraction of 0
        // gives end.
        return (start - initial) * fraction + end;
    }
}
