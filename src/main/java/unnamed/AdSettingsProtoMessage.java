/*
 * A protobuf-backed message whose constructor passes its message straight to the base class.
 */
package unnamed;

public final class AdSettingsProtoMessage extends com.google.protobuf.p implements ProtoMessage {
    public AdSettingsProtoMessage(com.google.protobuf.s message) {
        super(message);
    }
}
