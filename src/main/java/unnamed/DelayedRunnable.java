/*
 * Wraps a target object and a kind into a BaseTask whose execute runs one of two jobs. Kind 0
 * treats the target as an ActivityTracker, updates it with the current elapsed time and records
 * that time in the host's event store. Any other kind treats the target as an UploadScheduler and
 * starts an upload.
 */
package unnamed;

import android.os.SystemClock;

public final class DelayedRunnable extends BaseTask {
    public final int kind;
    public final Object target;

    public DelayedRunnable(Object obj, TaskOwner owner, int i) {
        super(owner);
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.BaseTask
    public final void execute() {
        switch (this.kind) {
            case 0:
                ActivityTracker tracker = (ActivityTracker) this.target;
                TrackerOwner trackerOwner = tracker.owner;
                // The owner is made ready before its host is cast to a ServiceContext and read.
                trackerOwner.ensureReady();
                ServiceContext context = (ServiceContext) trackerOwner.host;
                tracker.update(SystemClock.elapsedRealtime(), false, false);
                context.getEventStore().recordTime(SystemClock.elapsedRealtime());
                return;
            default:
                UploadScheduler scheduler = (UploadScheduler) this.target;
                // Initialization runs first because the logger and uploader are read right after
                // it.
                scheduler.ensureInitialized();
                scheduler.getLogger().verbose.log("Starting upload from DelayedRunnable");
                scheduler.uploader.startUpload();
                return;
        }
    }
}
