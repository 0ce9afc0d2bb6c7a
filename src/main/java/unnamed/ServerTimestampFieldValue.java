/*
 * Field value whose reported method name is FieldValue.serverTimestamp.
 */
package unnamed;

public final class ServerTimestampFieldValue extends FieldValue {
    @Override
    public final String getMethodName() {
        return "FieldValue.serverTimestamp";
    }
}
