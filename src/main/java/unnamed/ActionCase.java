/*
 * Two constants naming which action case holds, or none set.
 */
package unnamed;

public enum ActionCase {
    FIRESTORE_V1_ACTION,
    ACTION_NOT_SET
}
