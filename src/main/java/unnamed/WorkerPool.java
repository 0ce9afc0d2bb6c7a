/*
 * Holds a fixed array of FactoryThreadPool workers, each built from the same ThreadFactory, with
 * its size kept in workerCount.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WorkerPool {

    public long round;

    public final int workerCount;

    public final FactoryThreadPool[] workers;

    public WorkerPool(final int workerCount, final ThreadFactory pool) {
        this.workerCount = workerCount;
        // A negative workerCount throws NegativeArraySizeException here; zero gives an empty
        // array.
        this.workers = new FactoryThreadPool[workerCount];
        for (int i = 0; i < workerCount; i++) {
            workers[i] = new FactoryThreadPool(pool);
        }
    }
}
