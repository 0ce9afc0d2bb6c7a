/*
 * Unchecked exception with a message and an optional cause, so callers need not declare it.
 */
package unnamed;

public final class WrappedRuntimeException2 extends RuntimeException {
   public WrappedRuntimeException2(String message) {
      super(message);
   }

   public WrappedRuntimeException2(String message, Throwable cause) {
      super(message, cause);
   }
}
