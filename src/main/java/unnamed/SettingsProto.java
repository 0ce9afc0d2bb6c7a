/*
 * Protobuf message wrapper marked read-only that passes the message straight to its base.
 */
package unnamed;

public final class SettingsProto extends com.google.protobuf.p implements ReadOnlyMarker {
    public SettingsProto(com.google.protobuf.s message) {
        super(message);
    }
}
