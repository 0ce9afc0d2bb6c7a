/*
 * A protobuf lite message builder that is also a ProtoMessage, seeded with the default instance.
 */
package unnamed;

public final class MessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessage {
    public MessageBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
