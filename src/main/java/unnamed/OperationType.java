/*
 * Enumerates operation kinds plus an OPERATION_NOT_SET placeholder value.
 */
package unnamed;

public enum OperationType {
    UPDATE,
    DELETE,
    VERIFY,
    TRANSFORM,
    OPERATION_NOT_SET;

    private OperationType() {
    }
}
