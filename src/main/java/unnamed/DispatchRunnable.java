/*
 * Runs one of the jobs numbered 0 to 19, or a default job for any other number, chosen by
 * taskType, casting payload to the type that job expects and calling into it. Constructors either
 * take the number and payload directly or fix the number themselves: 16 for a receiver wrapper and
 * 19 for a measurement service. The jobs cover view and connection callbacks, wake-lock timeouts,
 * task and billing timeouts, ad failure notices, app-backgrounding bookkeeping and the start-up of
 * a measurement service. A payload whose type does not match the job fails with ClassCastException
 * inside run.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import com.google.android.gms.internal.ads.zzbee;
import com.google.android.gms.internal.ads.zzbiv;
import com.google.android.gms.internal.ads.zzbqn;
import com.google.android.gms.internal.ads.zzcbg;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.Collections;

/** Runs one of several small tasks, selected by {@link #taskType}, on its payload. */
public final class DispatchRunnable implements Runnable {
  /**
   * Picks the switch branch in run; any number outside 0 to 19 goes to the default branch.
   */
  public final int taskType;
  /**
   * Left null by the single-argument constructor, so it must be assigned before run, since every
   * job reads it.
   */
  public Object payload;

  public DispatchRunnable(int taskType) {
    this.taskType = taskType;
  }

  public DispatchRunnable(Object payload, int transactionType) {
    this.taskType = transactionType;
    this.payload = payload;
  }

  /**
   * Fixes the job to 16, which makes the receiver's service process its pending work.
   */
  public DispatchRunnable(ReceiverWrapper receiver, boolean sync) {
    taskType = 16;
    payload = receiver;
  }

  /**
   * Fixes the job to 19, the service start-up sequence.
   */
  public DispatchRunnable(MeasurementService service, TransactionDetails transactionDetails) {
    taskType = 19;
    payload = service;
  }

  /**
   * A fetch starts only when the controller is enabled, its content is missing or stale, the
   * zzbiv.zzb flag reads true and a main Looper exists; the fetch client is created lazily under
   * the controller's lock, so it is built at most once.
   */
  private final void startContentFetch() {
    ContentFetchController controller = (ContentFetchController)this.payload;
    if (controller.enabled && (!controller.hasContent() || !controller.isContentFresh()) && (Boolean)zzbiv.zzb.zze()) {
      synchronized(controller.lock) {
        if (Looper.getMainLooper() != null) {
          if (controller.fetchClient == null) {
            controller.fetchClient = new zzbee();
          }

          controller.fetchClient.zza();
          int level = Logger2.logLevel;
          Logger2.info("start fetching content...");
          return;
        }
      }
    }

  }

  @Override
  public final void run() {
    switch (this.taskType) {
      case 0:
        ((StateTarget)this.payload).setState(0);

        return;

      case 1:
        ViewPager viewPager = (ViewPager) this.payload;

        viewPager.setScrollState(0);
        viewPager.p();
        return;

      case 2:
        Worker worker = (Worker) this.payload;
        try {
          // The result goes to the worker's g through h, and any Throwable, unchecked ones
          // included, goes to g through i instead, so this job never throws.
          WorkResult result = worker.doWork();
          worker.g.h(result);
        } catch (Throwable e) {
          worker.g.i(e);
        }
        return;

      case 3:
        ClientConnection connection = (ClientConnection) this.payload;

        connection.onConnected();

        return;

      case 4:
        // The message is built from the client's runtime class name, e.g. a class a.b.C gives
        // "a.b.C disconnecting because it was signed out."
        ApiClient client = ((ClientConnection)((ConnectionHolder)this.payload).target).client;
        client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
        return;

      // Reports failure to the handler's connection with a ConnectionStatus of code 4 and two null
      // arguments.
      case 5:
        ((SignInResultHandler)this.payload).connection.onConnectionFailed(new ConnectionStatus(4, null, null));
        return;

      case 6:
        WakeLockHolder wakeLock = (WakeLockHolder)this.payload;
        Object lock = wakeLock.lock;

        // Checking and releasing under the holder's lock keeps other threads from changing the
        // hold between the checks.
        synchronized(lock) {
          if (wakeLock.isHeld()) {
            Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
            wakeLock.forceRelease();
            // If the forced release leaves it held, the count is set to 1 so exactly one more
            // releaseOnce call runs against a count of one.
            if (wakeLock.isHeld()) {
              wakeLock.count = 1;
              wakeLock.releaseOnce();
            }
          }
        }
        return;

      // Java still matches cases 7 to 19 below even though they follow default. Here the
      // eligibility check runs on the worker thread; any value other than 1 only logs a warning,
      // while 1 starts TriggerTask type 3 for the trigger handler.
      default:
        MeasurementHost host = (MeasurementHost)this.payload;
        EligibilityChecker eligibilityChecker = host.eligibilityChecker;
        MeasurementHost.checkEligibilityChecker(eligibilityChecker);
        eligibilityChecker.checkOnWorkerThread();
        if (eligibilityChecker.getEligibility() != 1L) {
          MeasurementLogger logger = host.logger;
          MeasurementHost.checkLogger(logger);
          logger.warningLog.log("registerTrigger called but app not eligible");
          return;
        } else {
          TriggerHandler trigger = host.triggerHandler;
          MeasurementHost.checkTriggerHandler(trigger);
          TriggerTask triggerTask = new TriggerTask(3);
          triggerTask.target = trigger;
          (new Thread(triggerTask)).start();
          return;
        }

      case 7:
        ThreadBoundTask threadTask = (ThreadBoundTask)this.payload;
        // The running thread is recorded on the task before runTask is called.
        threadTask.setThread(Thread.currentThread());
        threadTask.runTask();
        return;

      case 8:
        FinishingDialogHelper helper = (FinishingDialogHelper)this.payload;
        // The activity is finished only when the helper's finishActivity flag is set.
        if (helper.finishActivity) {
          helper.activity.finish();
        }
        return;

      case 9:
        IOException exception = new IOException("TIMEOUT");
        // trySetException succeeds only if the task has not already completed, so the warning is
        // logged only when this timeout is what ends it.
        if (((TaskCompletionSource) this.payload).trySetException(exception))
			Log.w("Rpc", "No response");

        return;

      case 10:
        AsyncBillingCall call = (AsyncBillingCall)this.payload;
        BillingLogger callback = call.logger;
        // Timeout path: the response state is set to 0, the failure is logged against the call's
        // request id with the TIMEOUT key and the async-timeout reason, and TIMEOUT is then
        // delivered as the call's result.
        callback.setResponseState(0);
        zzjs asyncTimeout = zzjs.EXECUTE_ASYNC_TIMEOUT;
        ResultKey key = BillingResults.TIMEOUT;
        callback.logFailure(call.requestId, key, asyncTimeout);
        call.deliverResult(key);
        return;

      case 11:
        ClosableScreen screen = (ClosableScreen) this.payload;
        screen.close();

        return;

      case 12:
        AdLoadListener loadListener = ((AdLoadTask) this.payload).request.listener;

        // A null listener is skipped; error code 1 is sent, and a RemoteException is logged as a
        // warning rather than thrown.
        if (loadListener != null) {
          try {
            loadListener.onAdFailedToLoad(1);
            return;
          } catch (RemoteException e) {
            Logger2.warn("Could not notify onAdFailedToLoad event.", e);
            return;
          }
        }

        return;

      case 13:
        AdLoadListener failureListener = ((AdFailureTask)this.payload).listener;

        // Same notice as job 12, but the listener comes straight from the failure task.
        if (failureListener != null) {
          try {
            failureListener.onAdFailedToLoad(1);
            return;
          } catch (RemoteException e) {
            Logger2.warn("Could not notify onAdFailedToLoad event.", e);
            return;
          }
        }

        return;

      case 14:
        zzbqn completionCallback = ((CompletionTask)this.payload).callback;

        // Completes with an empty list; a RemoteException is logged, not rethrown.
        if (completionCallback != null) {
          try {
            completionCallback.zzb(Collections.emptyList());
            return;
          } catch (RemoteException e) {
            Logger2.warn("Could not notify onComplete event.", e);
            return;
          }
        }

        return;

      case 15:
        zzcbg adCallback = (zzcbg)this.payload;

        // Calls zzf with 1; a RemoteException is logged as an error.
        if (adCallback != null) {
          try {
            adCallback.zzf(1);
            return;
          } catch (RemoteException e) {
            Logger2.error("#007 Could not call remote method.", e);
            return;
          }
        }

        return;

      case 16:
        ((MeasurementService)((ReceiverWrapper)this.payload).service).processPendingWork();

        return;

      case 17:
        this.startContentFetch();
        return;

      case 18:
        BackgroundEvent event = (BackgroundEvent) this.payload;

        // Backgrounding must run on the session's worker thread, which checkOnWorkerThread
        // enforces before any state changes.
        LifecycleTracker tracker = event.tracker;
        long timestampMillis = event.timestampMillis;
        long elapsedMillis = event.elapsedMillis;
        ((SessionManager) tracker.host).checkOnWorkerThread();
        SessionManager session = (SessionManager)tracker.host;
        EngagementTracker engagementTracker = session.engagementTracker;
        session.getLogger().debugLog.log("Application going to the background");
        // Both the persisted backgrounded preference and the in-memory inBackground flag are set
        // before engagement is recorded.
        session.getPreferences().backgrounded.set(true);
        session.checkOnWorkerThread();
        session.inBackground = true;
        MeasurementHost sessionHost = (MeasurementHost)session.host;
        // In a service process no engagement is recorded; otherwise RECORD_ENGAGEMENT_FIRST picks
        // the order, record then cancel the timer or cancel then record, both using elapsedMillis.
        if (!sessionHost.config.isServiceProcess()) {
          if (sessionHost.config.isEnabled(null, ConfigFlags.RECORD_ENGAGEMENT_FIRST)) {
            engagementTracker.recordEngagement(elapsedMillis, false, false);
            engagementTracker.timer.cancel();
          } else {
            engagementTracker.timer.cancel();
            engagementTracker.recordEngagement(elapsedMillis, false, false);
          }
        }

        session.getLogger().verboseLog.logWithValue("Application backgrounded at: timestamp_millis", timestampMillis);
        return;

      case 19:
        // Start-up: each component is built, initialized and only then stored on the service, in
        // this order: store, config source link, preferences, upload helper, session store,
        // scheduled uploader, receiver.
        MeasurementService service = (MeasurementService)this.payload;
        service.getScheduler().checkOnWorkerThread();
        service.readyCallback = new BillingReadyCallback(service);
        MeasurementStore store = new MeasurementStore(service);
        store.initialize();
        service.store = store;
        ConfigConsumer configConsumer = service.getConfigConsumer();
        ConfigSource configSource = service.configSource;
        Checks.checkNotNull(configSource);
        configConsumer.source = configSource;
        ServicePreferences preferences = new ServicePreferences(service);
        preferences.initialize();
        service.preferences = preferences;
        UploadHelper uploadHelper = new UploadHelper(service);
        uploadHelper.initialize();
        service.uploadHelper = uploadHelper;
        SessionStore sessionStore = new SessionStore(service);
        sessionStore.initialize();
        service.sessionStore = sessionStore;
        ScheduledUploader scheduledUploader = new ScheduledUploader(service);
        scheduledUploader.initialize();
        service.scheduledUploader = scheduledUploader;
        service.receiver = new ReceiverWrapper(service);
        // A count mismatch is only logged; start-up still continues and the service is marked
        // initialized.
        if (service.initializedComponents != service.totalComponents) {
          service.getLogger().errorLog.logWithValues(service.initializedComponents, "Not all upload components initialized", service.totalComponents);
        }
        service.initialized = true;
        service.getScheduler().checkOnWorkerThread();
        // Store cleanup runs only after initialized is set, and requireInitialized checks each
        // store before it is used.
        MeasurementStore cleanupStore = service.store;
        MeasurementService.requireInitialized(cleanupStore);
        cleanupStore.performStartupCleanup();
        MeasurementStore triggerStore = service.store;
        MeasurementService.requireInitialized(triggerStore);
        triggerStore.checkOnWorkerThread();
        triggerStore.checkInitialized();
        if (triggerStore.isDatabaseAvailable()) {
          ConfigEntry maxAge = ConfigFlags.TRIGGER_URI_MAX_AGE;
          // A max age of 0 turns stale trigger-uri deletion off.
          if ((Long)maxAge.get(null) != 0L) {
            SQLiteDatabase database = triggerStore.getWritableDatabase();
            ((MeasurementHost)triggerStore.host).timeSource.getClass();
            String[] args = new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))};
            // Deletes rows whose timestamp differs from now by more than the max age in either
            // direction. Example: now 1,000,000 and max age 500 keep rows from 999,500 to
            // 1,000,500 and delete the rest, including rows dated ahead of now.
            int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", args);
            if (deleted > 0) {
              triggerStore.getLogger().infoLog.logWithValue("Deleted stale trigger uris. rowsDeleted", deleted);
            }
          }
        }

        // First run time is written only while it still reads 0, so later start-ups keep the first
        // value.
        if (service.preferences.firstRunTime.get() == 0L) {
          LongPreference firstRunTime = service.preferences.firstRunTime;
          ((TimeSource)service.getTimeSource()).getClass();
          firstRunTime.set(System.currentTimeMillis());
        }

        // Pending work runs only after all of the set-up above has finished.
        service.processPendingWork();
        return;
    }
  }
}
