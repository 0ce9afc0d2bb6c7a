/*
 * An abstract base that joins java.util.Collection with Traversable and adds no members of its
 * own.
 */
package unnamed;

import java.util.Collection;

public abstract class SimpleCollection implements Collection, Traversable {
}
