/*
 * Protobuf message type created from a builder that is handed to its superclass.
 */
package unnamed;

public final class ProtoMessage2 extends com.google.protobuf.p implements ProtoMessage2OrBuilder {

    public ProtoMessage2(com.google.protobuf.s builder) {
        super(builder);
    }
}
