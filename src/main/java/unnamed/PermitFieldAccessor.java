/*
 * Guards an int field on each Waiter through the updater, where 0 means free and -1 means taken.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class PermitFieldAccessor extends AppState {
    public final AtomicIntegerFieldUpdater updater;

    public PermitFieldAccessor(AtomicIntegerFieldUpdater atomicIntegerFieldUpdater) {
        this.updater = atomicIntegerFieldUpdater;
    }

    @Override
    public final boolean tryAcquire(Waiter node) {
        // Succeeds only when the field is 0 and sets -1 atomically; later callers fail until
        // release writes 0.
        return this.updater.compareAndSet(node, 0, -1);
    }

    @Override
    public final void release(Waiter waiter) {
        this.updater.set(waiter, 0);
    }
}
