/*
 * Holds one static LockToken, created when the class loads and shared through this class.
 */
package unnamed;

public abstract class SharedLockHolder {

    public static final LockToken sharedLock = new LockToken();
}
