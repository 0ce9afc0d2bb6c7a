/*
 * Runs queued tasks for a TaskScheduler on a dedicated thread that ends itself once its queue
 * stays empty. The thread must first take a permit from the scheduler's semaphore. unregister
 * returns that permit and clears whichever of the scheduler's worker or network thread fields
 * points at this thread. wake cuts the idle wait short.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public final class SchedulerThread extends Thread {

    private static final long IDLE_WAIT_MILLIS = 30000L;

    public SchedulerThread(TaskScheduler taskScheduler, String str, BlockingQueue blockingQueue) {
        this.scheduler = taskScheduler;
        Validation.checkNotNull(blockingQueue);
        this.lock = new Object();
        this.queue = blockingQueue;
        this.setName(str);
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Keeps retrying until a permit is taken; an interrupt is logged as a warning and does not
        // stop the attempt.
        do {
            try {
                this.scheduler.threadSemaphore.acquire();
                acquired = true;
            } catch (InterruptedException interruptedException) {
                this.onInterrupted(interruptedException);
            }
        } while (!acquired);
        try {
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                QueuedTask task = (QueuedTask) queue.poll();
                if (task != null) {
                    // Android priority 10 is background priority; tasks marked keepPriority
                    // instead run at the priority the thread had on entry.
                    Process.setThreadPriority(task.keepPriority ? threadPriority : 10);
                    task.run();
                    continue;
                }
                synchronized (lock) {
                    // wake takes the same lock, so a wake that arrives after this empty check
                    // cannot be missed before the wait starts. The wait lasts 30 s at most.
                    if (queue.peek() == null) {
                        try {
                            lock.wait(IDLE_WAIT_MILLIS);
                        } catch (InterruptedException interruptedException) {
                            this.onInterrupted(interruptedException);
                        }
                    }
                }
                // The queue is checked again under threadLock, the lock unregister takes. If it is
                // still empty, the thread ends; otherwise the loop polls again.
                synchronized (scheduler.threadLock) {
                    if (queue.peek() == null) {
                        unregister();
                        return;
                    }
                }
            }
        } finally {
            // This also runs when a task throws. After a normal exit, the unregistered flag makes
            // this second call do nothing.
            unregister();
        }
    }

    public final void unregister() {
        synchronized (this.scheduler.threadLock) {
            if (!this.unregistered) {
                this.scheduler.threadSemaphore.release();
                this.scheduler.threadLock.notifyAll();
                final TaskScheduler taskScheduler = this.scheduler;
                if (this == taskScheduler.workerThread) {
                    taskScheduler.workerThread = null;
                } else if (this == taskScheduler.networkThread) {
                    taskScheduler.networkThread = null;
                } else {
                    taskScheduler.getLog().errorLog.log("Current scheduler thread is neither worker nor network");
                }
                this.unregistered = true;
            }
        }
    }

    public final void onInterrupted(InterruptedException e) {
        this.scheduler.getLog().warningLog.logWithValue(this.getName() + " was interrupted", e);
    }

    public final void wake() {
        Object object = this.lock;
        synchronized (object) {
            this.lock.notifyAll();
            return;
        }
    }

    public final Object lock;
    public final BlockingQueue queue;
    public boolean unregistered = false;
    public final TaskScheduler scheduler;
}
