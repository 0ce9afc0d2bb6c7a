/*
 * Plain mutable holder pairing a label string with a raw attribute HashMap; it has no behaviour.
 */
package unnamed;

import java.util.HashMap;

public final class LabelledAttributes {
    public String label;
    public HashMap attributes;

}
