/*
 * Holds a success flag and an optional throwable, along with shared success and failure instances.
 */
package unnamed;

public final class LoadResult
{
    public static LoadResult failure;
    public static LoadResult success;

    public final boolean succeeded;
    public final Throwable exception;

    static {
        // When ConfigFlags.disableSharedInstances is set, both shared fields stay null, so callers
        // reading them get null.
        if (ConfigFlags.disableSharedInstances) {
            failure = null;
            success = null;
        } else {
            failure = new LoadResult(false, null);
            success = new LoadResult(true, null);
        }
    }

    public LoadResult(boolean succeeded, Throwable exception)
    {
        this.succeeded = succeeded;
        this.exception = exception;
    }

}
