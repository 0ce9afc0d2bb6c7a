package unnamed;

/**
 * Completes a pending future with the result of a source future.
 */
public final class ResolveRunnable implements Runnable {
    public final PendingFuture owner;
    public final SourceFuture value;

    public ResolveRunnable(PendingFuture owner, SourceFuture value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // Only completes the owner while it is still waiting on this runnable.
        if (owner.pending == this) {
            Object result = FutureSupport.valueOf(value);
            // The compare-and-set lets only one completion win; a lost race skips complete().
            if (FutureSupport.atomics.compareAndSetValue(owner, this, result)) {
                FutureSupport.complete(owner);
            }
        }

    }
}
