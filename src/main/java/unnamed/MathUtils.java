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

    /** Adds a palette colour (its colour resource and hex) to the list. */
    public static void l(int colorRes, String hex, java.util.ArrayList<? super ColorItem> list) {
        list.add(new ColorItem(colorRes, hex));
    }

    /** Sets the text colour of the view to the colour resource. */
    public static void o(android.content.Context context, int colorRes, android.widget.TextView view) {
        view.setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes));
    }
}
