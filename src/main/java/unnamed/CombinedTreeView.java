/*
 * Marker interface that combines ViewMarker and MutableViewMarker and declares nothing of its own.
 */
package unnamed;

public interface CombinedTreeView extends ViewMarker, MutableViewMarker {
}
