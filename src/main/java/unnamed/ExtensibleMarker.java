/*
 * Subtype of Marker that adds no members, so implementing it only tags a class.
 */
package unnamed;

public interface ExtensibleMarker extends Marker {}
