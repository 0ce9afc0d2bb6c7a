package unnamed;

/**
 * Keeps one ThreadContext per thread.
 */
public abstract class ThreadLocalHolder {

    public static final ThreadLocal local = new ThreadLocal();

    // Returns the context of the calling thread, creating it on first use.
    public static ThreadContext current() {
        // Needs no locking, because each thread only reads and writes its own slot.
        ThreadLocal local = ThreadLocalHolder.local;
        ThreadContext localThreadContext = (ThreadContext) local.get();
        if (localThreadContext == null) {
            localThreadContext = new ThreadContextImpl(Thread.currentThread());
            local.set(localThreadContext);
        }
        return localThreadContext;
    }
}
