/*
 * Protobuf-backed message class that also implements SdkMessage, passing s to its superclass.
 */
package unnamed;

public final class ProtoSdkMessage extends com.google.protobuf.p implements SdkMessage {
    public ProtoSdkMessage(com.google.protobuf.s s) {
        super(s);
    }
}
