/*
 * Marker type that extends ProtoMessage and declares no members itself.
 */
package unnamed;

public interface CompositeListener extends ProtoMessage {
}
