/*
 * Marker interface that adds no members to BaseMarker and only gives a distinct type.
 */
package unnamed;

public interface ScopedMarker extends BaseMarker {}
