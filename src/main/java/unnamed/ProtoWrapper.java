/*
 * Protobuf message type built from a builder passed straight to super.
 */
package unnamed;

public final class ProtoWrapper extends com.google.protobuf.p implements ProtoMessageOrBuilder {
    public ProtoWrapper(com.google.protobuf.s builder) {
        super(builder);
    }
}
