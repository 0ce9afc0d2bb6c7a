/*
 * Declares a final RecordOrBuilder implementation whose constructor only forwards its argument to
 * the superclass.
 */
package unnamed;

public final class ProtoMessageImpl2 extends com.google.protobuf.p implements RecordOrBuilder {
    public ProtoMessageImpl2(com.google.protobuf.s key) {
        super(key);
    }
}
