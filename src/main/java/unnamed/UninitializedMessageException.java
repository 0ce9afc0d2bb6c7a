/*
 * Unchecked exception for a message that lacks required fields; its fixed text names none of them.
 */
package unnamed;

public final class UninitializedMessageException extends RuntimeException {
    private static final long serialVersionUID = -7466929953374883507L;

    public UninitializedMessageException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
