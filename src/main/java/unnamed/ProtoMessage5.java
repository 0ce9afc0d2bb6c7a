/*
 * Protobuf message type whose constructor only hands its builder to the base class.
 */
package unnamed;

public final class ProtoMessage5 extends com.google.protobuf.p implements ProtoMessageOrBuilder {
    public ProtoMessage5(com.google.protobuf.s builder) {
        super(builder);
    }
}
