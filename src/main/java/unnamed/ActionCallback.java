/*
 * Marker interface that adds no members beyond those of ProtoMessage.
 */
package unnamed;

public interface ActionCallback extends ProtoMessage {

}
