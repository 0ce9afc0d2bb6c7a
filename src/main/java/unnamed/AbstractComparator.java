/*
 * Abstract base for raw Comparator types; both constructors are empty, and the int argument is
 * ignored.
 */
package unnamed;

import java.util.Comparator;

public abstract class AbstractComparator implements Comparator {

    public AbstractComparator() {
    }

    public AbstractComparator(int i) {
    }

}
