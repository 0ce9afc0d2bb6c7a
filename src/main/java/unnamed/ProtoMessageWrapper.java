/*
 * Protobuf message subclass that also implements ProtoMessage and passes its instance upward.
 */
package unnamed;

public final class ProtoMessageWrapper extends com.google.protobuf.p implements ProtoMessage {
    public ProtoMessageWrapper(com.google.protobuf.s instance) {
        super(instance);
    }
}
