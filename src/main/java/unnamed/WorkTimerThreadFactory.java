/*
 * Creates threads from the default factory and names each "WorkManager-WorkTimer-thread-N".
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class WorkTimerThreadFactory implements ThreadFactory {
    public int threadCount = 0;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        StringBuilder sb = new StringBuilder();
        sb.append("WorkManager-WorkTimer-thread-");
        sb.append(this.threadCount);
        thread.setName(sb.toString());
        // Incremented after naming, so this instance's first thread gets suffix 0 and its second
        // gets 1.
        this.threadCount++;
        return thread;
    }
}
