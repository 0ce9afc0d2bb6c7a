package unnamed;

/**
 * Subclass of com.google.protobuf.p that forwards its constructor argument to the superclass and
 * also implements TimestampBuilderOwner.
 */
public final class ProtobufBridgeMessage extends com.google.protobuf.p implements TimestampBuilderOwner {

    public ProtobufBridgeMessage(com.google.protobuf.s message) {
        super(message);
    }
}
