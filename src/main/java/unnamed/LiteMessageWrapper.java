/*
 * Subclasses com.google.protobuf.p, passes the given s message straight to its constructor, and
 * implements ProtoMessage.
 */
package unnamed;

public final class LiteMessageWrapper extends com.google.protobuf.p implements ProtoMessage {

    public LiteMessageWrapper(com.google.protobuf.s message) {
        super(message);
    }
}
