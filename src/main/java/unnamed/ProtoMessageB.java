/*
 * Final subclass of com.google.protobuf.q whose constructor only forwards its s argument.
 */
package unnamed;

public final class ProtoMessageB extends com.google.protobuf.q
{
    public ProtoMessageB(final com.google.protobuf.s s) {
        super(s);
    }
}
