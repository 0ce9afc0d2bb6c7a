/*
 * Passes the given instance unchanged to its superclass constructor; adds nothing else.
 */
package unnamed;

public final class ProtoMessageImpl extends com.google.protobuf.p implements ProtoMessageOrBuilder {
    public ProtoMessageImpl(com.google.protobuf.s instance) {
        super(instance);
    }
}
