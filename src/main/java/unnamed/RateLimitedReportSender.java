/*
 * Sends crash session reports through a transport and tracks a backlog level for a single-threaded
 * executor. The executor's bounded queue takes its capacity from the settings' backoff base, and
 * computeBacklogLevel moves the level toward 100 while that queue is full and toward 0 while it is
 * not. sendReport wraps each report as a highest-priority event and hands it to the transport with
 * a callback holding this sender, the completion source and whether the sender is under two
 * seconds old.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimitedReportSender {
    public final long backoffIntervalMs;
    public final double backoffBase;
    public final double backoffMultiplier;
    public final long creationTimeMs;
    public final ThreadPoolExecutor executor;
    public final int maxQueueSize;
    public final ArrayBlockingQueue<Runnable> queue;
    public final TransportLogger transportLogger;
    public int backlogLevel;
    public long lastUpdateTimeMs;
    public final ReportTransport transport;

    public RateLimitedReportSender(ReportTransport transport, UploadRateSettings settings, TransportLogger transportLogger) {
        double d = (double) settings.backoffBase;
        double d2 = (double) settings.backoffMultiplier;
        this.backoffBase = d;
        this.backoffMultiplier = d2;
        this.backoffIntervalMs = settings.backoffIntervalSeconds * 1000L;
        this.transport = transport;
        this.transportLogger = transportLogger;
        this.creationTimeMs = SystemClock.elapsedRealtime();
        this.maxQueueSize = (int) d;
        // Capacity is backoffBase truncated to int; ArrayBlockingQueue rejects a capacity below 1
        // with IllegalArgumentException.
        this.queue = new ArrayBlockingQueue<>(this.maxQueueSize);
        // One core and one maximum thread, so queued tasks run one at a time.
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, this.queue);
        this.backlogLevel = 0;
        this.lastUpdateTimeMs = 0;
    }

    // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval.
    public final int computeBacklogLevel() {
        // The first call starts the clock here, so it moves the level by zero steps.
        if (this.lastUpdateTimeMs == 0) {
            this.lastUpdateTimeMs = System.currentTimeMillis();
        }
        long currentTimeMillis = (System.currentTimeMillis() - this.lastUpdateTimeMs) / this.backoffIntervalMs;
        int size = this.queue.size();
        int i = this.maxQueueSize;
        // Example: a 60,000 ms interval and 150,000 ms elapsed give 2 steps, so level 5 becomes 7
        // if the queue is full or 3 if not, clamped to 0..100. The timestamp resets only when the
        // level changes, so leftover time carries into the next call.
        int min = size == i ? Math.min(100, this.backlogLevel + ((int) currentTimeMillis)) : Math.max(0, this.backlogLevel - ((int) currentTimeMillis));
        if (this.backlogLevel != min) {
            this.backlogLevel = min;
            this.lastUpdateTimeMs = System.currentTimeMillis();
        }
        return min;
    }

    public final void sendReport(SessionReport report, TaskCompletionSource<SessionReport> taskCompletionSource) {
        StringBuilder sb = new StringBuilder("Sending report through Google DataTransport: ");
        sb.append(report.sessionId);
        String message = sb.toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // Uses elapsedRealtime, so wall-clock changes do not affect the two-second window.
        boolean recentlyStarted = SystemClock.elapsedRealtime() - this.creationTimeMs < 2000;
        CrashReport crashReport = report.report;
        ReportEvent event = new ReportEvent(crashReport, EventPriority.HIGHEST, null);
        ReportScheduleCallback callback = new ReportScheduleCallback(this, taskCompletionSource, recentlyStarted, report);
        this.transport.schedule(event, callback);
    }
}
