/*
 * Checked exception that carries only a message and has a fixed serialization version.
 */
package unnamed;

public final class AppException extends Exception {
    private static final long serialVersionUID = 1;

    public AppException(String message) {
        super(message);
    }
}
