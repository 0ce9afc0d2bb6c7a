/*
 * Lazily computes one value from a delegate provider using double-checked locking, then caches it
 * and releases the delegate. The first caller to see the sentinel locks, checks again, calls the
 * delegate and publishes the result through the volatile field.
 */
package unnamed;

public final class DoubleCheckProvider implements ValueProvider {
    /**
     * A private sentinel distinct from any delegate result, so even a null result is cached.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Must be set before the first get; it is nulled once the value is stored.
     */
    public volatile DelegateProvider delegate;
    public volatile Object instance = UNINITIALIZED;

    @Override
    public final Object get() {
        // Reading the volatile field once into a local keeps the fast path to one volatile read.
        Object instance = this.instance;
        if (instance == UNINITIALIZED) {
            synchronized (this) {
                instance = this.instance;
                if (instance == UNINITIALIZED) {
                    instance = delegate.get();
                    // The delegate may re-enter get on this thread, since synchronized is
                    // reentrant, and store a value first; a different value there throws.
                    Object currentInstance = this.instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != instance) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance
                                        + " & "
                                        + instance
                                        + ". "
                                        + "This is likely due to a circular dependency.");
                    }
                    this.instance = instance;
                    delegate = null;
                }
            }
        }

        return instance;
    }
}
