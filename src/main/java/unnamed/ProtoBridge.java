/*
 * ProtoRecordOrBuilder implementation whose constructor only forwards its argument to p.
 */
package unnamed;

public final class ProtoBridge extends com.google.protobuf.p implements ProtoRecordOrBuilder {
    public ProtoBridge(com.google.protobuf.s protoStream) {
        super(protoStream);
    }
}
