/*
 * Mutable pair of a pending callback and a value, with no logic of its own.
 */
package unnamed;

public final class ValueHolder {
    public PendingCallback callback;
    public Object value;
}
