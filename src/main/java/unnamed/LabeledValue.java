/*
 * Base for values that report a string label, with a shared default instance in EMPTY.
 */
package unnamed;

public abstract class LabeledValue {
    public static final DefaultLabeledValue EMPTY = new DefaultLabeledValue();

    public abstract String getLabel();
}
