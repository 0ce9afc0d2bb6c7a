/*
 * Hands the given default instance to its superclass and adds nothing.
 */
package unnamed;

public final class ProtoHolder2 extends com.google.protobuf.p implements ProtoMessage {
    public ProtoHolder2(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }
}
