/*
 * A Runnable that hands a stored exception to SegmentationCallbacks.onFailure. Kinds 0 and 1 call
 * it directly, and any other kind first passes the exception to Checks.checkNotNull.
 */
package unnamed;

public final class FailureNotifier
    implements Runnable
{
    public final int kind;
    public final SegmentationCallbacks callback;
    public final Exception error;

    /**
     * The arguments are stored as given and nothing is checked until run.
     */
    public FailureNotifier(SegmentationCallbacks callback, Exception error, int kind)
    {
        this.kind = kind;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run()
    {
        SegmentationCallbacks b1 = callback;
        Exception exception = error;
        switch(kind) {
            case 0:
                b1.onFailure(exception);
                return;

            case 1:
                b1.onFailure(exception);
                return;

            default:
                Checks.checkNotNull(exception);
                b1.onFailure(exception);
                return;
        }
    }
}
