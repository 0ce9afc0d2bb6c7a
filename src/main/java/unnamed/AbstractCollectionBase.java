/*
 * Abstract base that joins the raw Collection contract with CollectionMarker and adds no members
 * of its own.
 */
package unnamed;

import java.util.Collection;

public abstract class AbstractCollectionBase implements Collection, CollectionMarker {
}
