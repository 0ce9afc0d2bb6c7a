/*
 * Coroutine completion hook that wakes a stored thread once the coroutine finishes, using
 * `LockSupport.unpark`. The stored thread is presumably parked waiting for the result.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class UnparkCallback extends BaseCoroutine {

    public final Thread thread;

    public final EventLoop future;

    public UnparkCallback(CoroutineContext coroutineContext, Thread thread, EventLoop future) {
        super(coroutineContext, true);
        this.thread = thread;
        this.future = future;
    }

    @Override
    public final void afterCompletion(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        // When completion runs on the stored thread itself, that thread is not parked, so the
        // unpark is skipped.
        if (!Checks.areEqual(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
