/*
 * SimpleObjectPool whose acquire and release both run under one private lock, so only one thread
 * at a time changes the pool.
 */
package unnamed;

public final class SynchronizedObjectPool extends SimpleObjectPool {
    public final Object lock = new Object();

    public SynchronizedObjectPool(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public final boolean release(Object instance) {
        // The null check runs before taking the lock, so a null is rejected without blocking.
        ParameterChecks.checkNotNull(instance, "instance");

        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
