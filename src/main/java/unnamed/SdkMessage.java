/*
 * Marker interface: an SdkMessage is a ProtoMessage with no added methods.
 */
package unnamed;

public interface SdkMessage extends ProtoMessage {}
