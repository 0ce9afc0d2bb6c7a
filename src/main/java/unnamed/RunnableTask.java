/*
 * Task wrapping a Runnable, with a time value and a WorkLogger passed to TaskBase.
 */
package unnamed;

public final class RunnableTask extends TaskBase
{
    public final Runnable block;
    
    public RunnableTask(final Runnable block, final long n, final WorkLogger workLogger) {
        super(n, workLogger);
        this.block = block;
    }
    
    @Override
    public final void run() {
        // The finally block runs even when the block throws, and the exception still propagates.
        try {
            this.block.run();
        }
        finally {
            super.logger.getClass();
        }
    }
    
    @Override
    public final String toString() {
        // Identifies the block by its class name and identity hash.
        return "Task[" + this.block.getClass().getSimpleName() + '@' + AnalyticsFactory.identityHash(this.block) + ", " + super.time + ", " + super.logger + ']';
    }
}
