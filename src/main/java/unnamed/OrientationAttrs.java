/*
 * Holds a one-element attribute array for reading the platform orientation attribute.
 */
package unnamed;

public abstract class OrientationAttrs {
    public static final int[] attrs = {android.R.attr.orientation};
}
