/*
 * Pairs another CoroutineContext with a Throwable; every CoroutineContext operation is forwarded
 * unchanged to the delegate, so the wrapper itself only adds the stored cause.
 */
package unnamed;

public final class FailedCoroutineContext implements CoroutineContext {
    public final Throwable cause;
    public final CoroutineContext delegate;

    @Override
    public final Object fold(Object initial, Operation op) {
        return this.delegate.fold(initial, op);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // The returned context is built by the delegate alone; the stored cause is not passed into
        // it.
        return this.delegate.plus(context);
    }

    @Override
    public final Element get(Key key) {
        return this.delegate.get(key);
    }

    public FailedCoroutineContext(CoroutineContext delegate, Throwable cause) {
        this.cause = cause;
        this.delegate = delegate;
    }
}
