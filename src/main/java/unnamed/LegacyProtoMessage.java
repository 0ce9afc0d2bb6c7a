/*
 * A final message class extending protobuf's p; its only constructor passes its argument straight
 * to the superclass.
 */
package unnamed;

public final class LegacyProtoMessage extends com.google.protobuf.p implements LegacyProtoMessageOrBuilder {

    public LegacyProtoMessage(com.google.protobuf.s instance) {
        super(instance);
    }
}
