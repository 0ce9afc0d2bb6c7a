/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

public final class PhotoProcessException extends Exception {
    public PhotoProcessException(String message) {
        super(message);
    }
}
