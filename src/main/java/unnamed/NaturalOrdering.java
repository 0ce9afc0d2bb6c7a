/*
 * Compares objects by their own compareTo, as one shared instance that deserialization also
 * resolves back to.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends AbstractComparator implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    private static final long serialVersionUID = 0;

    public NaturalOrdering() {
        super(0);
    }

    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Comparable left = (Comparable) o1;
        Comparable right = (Comparable) o2;
        // These calls throw NullPointerException on a null argument before compareTo runs.
        left.getClass();
        right.getClass();
        return left.compareTo(right);
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }
}
