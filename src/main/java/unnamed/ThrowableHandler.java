/*
 * Abstract base for ErrorCallback and ObjectFunction whose subclasses implement handle for a
 * Throwable.
 */
package unnamed;

public abstract class ThrowableHandler implements ErrorCallback, ObjectFunction {
    public abstract void
    handle(final Throwable error);
}
