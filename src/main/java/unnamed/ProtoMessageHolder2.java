/*
 * Passes an s instance straight to the q superclass constructor and adds nothing else.
 */
package unnamed;

public final class ProtoMessageHolder2 extends com.google.protobuf.q {
    public ProtoMessageHolder2(com.google.protobuf.s s) {
        super(s);
    }
}
