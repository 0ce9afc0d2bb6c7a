/*
 * Passes the given message to the superclass and adds the ProtoMessageBuilder interface.
 */
package unnamed;

public final class ProtoWrapper2 extends com.google.protobuf.p implements ProtoMessageBuilder {
    public ProtoWrapper2(com.google.protobuf.s message) {
        super(message);
    }
}
