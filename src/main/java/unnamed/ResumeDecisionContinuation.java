/*
 * Continuation whose resumption depends on an atomic decision int, and resumeWith forwards to
 * resumeDecision. On 0, the value is swapped to 2 and the call returns without resuming. On 1, the
 * intercepted delegate is resumed with ResultStates.toResult(obj) through resumeCancellable. Any
 * other value throws IllegalStateException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeDecisionContinuation extends ScopedContinuation {
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeDecisionContinuation.class, "_decision$volatile");
    /**
     * Must stay a volatile int with exactly this name, because
     * AtomicIntegerFieldUpdater.newUpdater rejects other types or names when the class
     * initializes.
     */
    private volatile int _decision$volatile;

    public ResumeDecisionContinuation(TaskContinuation continuation, TaskScope scope) {
        super(continuation, scope);
    }

    @Override
    public void resumeWith(Object obj) {
        resumeDecision(obj);
    }

    @Override
    public final void resumeDecision(Object obj) {
        // Rereads and retries whenever compareAndSet fails, because another thread changed the
        // decision after the read.
        do {
            int i = DECISION_UPDATER.get(this);
            if (i != 0) {
                if (i == 1) {
                    TaskContinuation intercepted = ContinuationIntrinsics.intercepted(delegate);
                    ContinuationResumer.resumeCancellable(ResultStates.toResult(obj), intercepted);
                    return;
                }
                throw new IllegalStateException("Already resumed");
            }
        } while (!DECISION_UPDATER.compareAndSet(this, 0, 2));
    }
}
