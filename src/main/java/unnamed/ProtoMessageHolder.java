/*
 * Passes its one constructor argument straight to the protobuf base class.
 */
package unnamed;

public final class ProtoMessageHolder extends com.google.protobuf.p implements ProtoMessage {
    public ProtoMessageHolder(com.google.protobuf.s in) {
        super(in);
    }
}
