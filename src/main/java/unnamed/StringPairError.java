/*
 * Passes a detail string and a message to its base class unchanged.
 */
package unnamed;

public final class StringPairError extends StringPairErrorBase {
    public StringPairError(String detail, String message) {
        super(detail, message);
    }
}
