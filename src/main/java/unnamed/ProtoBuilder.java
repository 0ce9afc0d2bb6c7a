/*
 * Adds no behaviour of its own; the constructor only passes the parent object to the superclass.
 */
package unnamed;

public final class ProtoBuilder extends com.google.protobuf.p implements
        ProtoMessage {
    public ProtoBuilder(com.google.protobuf.s parent) {
        super(parent);
    }
}
