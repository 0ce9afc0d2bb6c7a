/*
 * A stateless singleton. Code synchronizes on INSTANCE to serialize work on shared data.
 */
package unnamed;

/**
 * Lock object of the erase screen's pixel caches (ParcelWriter.cacheSlot1..6): the UI thread and
 * the executor work on them only while holding INSTANCE.
 */
public final class CacheLock {
    public static final CacheLock INSTANCE = new CacheLock();
}
