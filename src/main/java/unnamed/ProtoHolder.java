/*
 * Subclass of com.google.protobuf.p that passes its default instance to the superclass and
 * implements ProtoMessage.
 */
package unnamed;

public final class ProtoHolder extends com.google.protobuf.p implements ProtoMessage {
    public ProtoHolder(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }
}
