package unnamed;

/**
 * Timeout task for one work spec. When it fires, it either reports that the work ran too long or
 * logs that the timer was already finished.
 */
public final class WorkTimeoutRunnable implements Runnable {

    public final String workSpecId;
    public final WorkTimer timer;

    public WorkTimeoutRunnable(WorkTimer workTimer, String workSpecId) {
        this.timer = workTimer;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        // The check and both removals happen under the timer lock. Whichever side removes the
        // timeout entry first decides the outcome, so the timeout is handled at most once.
        synchronized (this.timer.lock) {
            if (((WorkTimeoutRunnable) this.timer.timeouts.remove(this.workSpecId)) != null) {
                // The listener is removed with the entry and must be a WorkCommandHandler. If none
                // is registered, the timeout is dropped silently.
                TimeoutListener timeoutListener = (TimeoutListener) this.timer.listeners.remove(this.workSpecId);
                if (timeoutListener != null) {
                    String id = this.workSpecId;
                    WorkCommandHandler handler = (WorkCommandHandler) timeoutListener;
                    WorkLogger.getLogger().debug(WorkCommandHandler.TAG, "Exceeded time limits on execution for " + id);
                    handler.handleTimeout();
                }
            } else {
                // A missing entry means the timer was already removed, so the timeout is only
                // logged.
                String m = "Timer with " + this.workSpecId + " is already marked as complete.";
                WorkLogger.getLogger().debug("WrkTimerRunnable", m);
            }
        }
    }
}
