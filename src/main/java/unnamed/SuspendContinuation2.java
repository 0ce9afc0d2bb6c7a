/*
 * Continuation that stores the resumed result, sets the high bit of label, and calls the binder's
 * bind method again with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public ScopeHolder holder;
    public Object result;
    public int label;
    public final ContextBinder binder;

    public SuspendContinuation2(ContextBinder ok, ContinuationBase e) {
        super(e);
        this.binder = ok;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the resume while leaving the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.binder.bind(null, this);
    }
}
