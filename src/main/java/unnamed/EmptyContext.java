/*
 * Singleton empty coroutine context that holds no elements. Lookups return null, folds return the
 * initial value, key removal returns itself, and plus returns the other context unchanged.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {

    private static final long serialVersionUID = 0L;

    public static final EmptyContext INSTANCE = new EmptyContext();

    /**
     * Deserialization hands back INSTANCE, so reading a serialized copy yields the one shared
     * object rather than a second empty context.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Checks.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public Element get(Key key) {
        Checks.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public Object fold(Object initial, Operation operation) {
        return initial;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        Checks.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
