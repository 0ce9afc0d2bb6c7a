/*
 * Two static helpers with no state: one joins three strings, one shows a drawable resource in an
 * ImageView.
 */
package unnamed;

/**
 * Small image helpers; concat joins the parts of an image file name, e.g. ("JPEG", stamp, "_").
 */
public final class ImageLoader {
    public static String concat(String first, String second, String third) {
        // Plain concatenation: ("JPEG", "123", "_") gives "JPEG123_", and a null part becomes the
        // text "null".
        return first + second + third;
    }

    /** Shows a drawable resource in the image view. */
    public static void setImage(android.content.Context context, int drawableRes, android.widget.ImageView imageView) {
        imageView.setImageResource(drawableRes);
    }
}
