/*
 * Subclass of com.google.protobuf.q that only forwards its constructor argument.
 */
package unnamed;

public final class ProtoStreamReader extends com.google.protobuf.q {
    public ProtoStreamReader(com.google.protobuf.s protoStreamData) {
        super(protoStreamData);
    }
}
