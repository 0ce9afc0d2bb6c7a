/*
 * Subclasses `com.google.protobuf.p`, passes the given default instance to its constructor, and
 * marks itself as a `ProtoMessage`.
 */
package unnamed;

public final class ProtoMessage3 extends com.google.protobuf.p implements ProtoMessage {
    public ProtoMessage3(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }
}
