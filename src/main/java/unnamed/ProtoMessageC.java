/*
 * Final subclass of com.google.protobuf.p implementing ProtoMessage, forwarding s to its
 * superclass.
 */
package unnamed;

public final class ProtoMessageC extends com.google.protobuf.p implements ProtoMessage
{
    public ProtoMessageC(final com.google.protobuf.s s) {
        super(s);
    }
}
