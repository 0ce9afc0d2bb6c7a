/*
 * Three constants naming update conditions; the constructor adds nothing.
 */
package unnamed;

public enum UpdateCondition {
    EXISTS,
    UPDATE_TIME,
    CONDITIONTYPE_NOT_SET;

    UpdateCondition() {
    }
}
