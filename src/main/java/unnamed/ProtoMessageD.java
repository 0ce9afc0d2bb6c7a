/*
 * Another final p subclass implementing ProtoMessage, forwarding s to its superclass.
 */
package unnamed;

public final class ProtoMessageD extends com.google.protobuf.p implements ProtoMessage
{
    public ProtoMessageD(final com.google.protobuf.s s) {
        super(s);
    }
}
