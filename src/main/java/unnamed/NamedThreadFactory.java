/*
 * Thread factory that builds threads through the JDK default factory. It wraps each runnable in a
 * MultiTaskRunnable given tag 17 and this factory, then names the thread with the prefix and a
 * running counter.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    /**
     * getAndIncrement gives each thread a distinct number starting at 0, e.g. "io Thread #0" then
     * "io Thread #1", even under concurrent calls.
     */
    public final AtomicLong threadCount = new AtomicLong();

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Priority and thread policy are not applied here; the wrapper receives this factory and
        // can read them.
        Thread newThread = DEFAULT_FACTORY.newThread(new MultiTaskRunnable(17, this, runnable));
        Locale locale = Locale.ROOT;
        newThread.setName(this.namePrefix + " Thread #" + this.threadCount.getAndIncrement());
        return newThread;
    }
}
