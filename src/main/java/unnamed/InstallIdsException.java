/*
 * Exception carrying only a message, handed unchanged to IllegalModeException.
 */
package unnamed;

public final class InstallIdsException extends IllegalModeException {

  public InstallIdsException(String message) {
    super(message);
  }
}
