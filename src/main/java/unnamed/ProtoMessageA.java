/*
 * Final subclass of com.google.protobuf.p implementing ProtoInterface, forwarding s to its
 * superclass.
 */
package unnamed;

public final class ProtoMessageA extends com.google.protobuf.p implements ProtoInterface
{
    public ProtoMessageA(final com.google.protobuf.s s) {
        super(s);
    }
}
