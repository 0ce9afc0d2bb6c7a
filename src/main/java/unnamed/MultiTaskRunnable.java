package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.AdjustPaperSizePhotosActivity;
import app.jt.passportphotomaker.activities.AnnotationActivity;
import app.jt.passportphotomaker.activities.EditActivity;
import app.jt.passportphotomaker.activities.EraseActivity;
import app.jt.passportphotomaker.activities.FAQActivity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;
import com.mivefen.maskeditor.eraser.EraseScreenActivity;
import com.yalantis.ucrop.util.CustomDialogHelper;

import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

import np.NPFog;

/**
 * One Runnable shared by many unrelated call sites; type selects the branch, and target and
 * context1 must hold the exact types that branch casts to, or run() throws ClassCastException.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object context1;

    public MultiTaskRunnable(int type, Object target, Object context) {
        this.type = type;
        this.target = target;
        this.context1 = context;
    }

    /**
     * The helper argument is not stored; this form always builds a type 18 task that writes the
     * view's bounds into the given Rect.
     */
    public MultiTaskRunnable(BoundsHelper helper, View view, Rect rect) {
        type = 18;
        this.target = view;
        this.context1 = rect;
    }

    /**
     * Holds the set's own lock so a provider cannot be queued after the set has been materialized
     * and then missed.
     */
    private final void registerProvider() {
        LazySet lazySet = (LazySet) this.target;
        ValueProvider provider = (ValueProvider) this.context1;
        synchronized (lazySet) {
            // Before the set is materialized, providers are queued; afterwards their values are added directly
            if (lazySet.values == null) {
                lazySet.pending.add(provider);
            } else {
                lazySet.values.add(provider.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    ActivityTracker activityTracker = (ActivityTracker) this.target;
                    Object message = this.context1;
                    StreamClient stream = (StreamClient) activityTracker.stream;
                    FloodFillUtils.log(1, stream.getClass().getSimpleName(), "(%x) Stream received: %s", System.identityHashCode(stream), message);
                    stream.onNext(message);
                    return;
                }
            case 1:
                {
                    ActivityTracker activityTracker = (ActivityTracker) this.target;
                    HeaderMetadata metadata = (HeaderMetadata) this.context1;
                    StreamClient stream = (StreamClient) activityTracker.stream;
                    HashMap headers = new HashMap<>();
                    Set keys;
                    // An empty metadata gives an empty set without allocating one.
                    if (metadata.size == 0) {
                        keys = Collections.EMPTY_SET;
                    } else {
                        HashSet keySet = new HashSet<>(metadata.size);
                        for (int i = 0; i < metadata.size; i++) {
                            keySet.add(new String(metadata.keyAt(i), 0));
                        }
                        keys = Collections.unmodifiableSet(keySet);
                    }
                    for (String key : (Set<String>) keys) {
                        // Only header names in LoggedHeaders.NAMES are logged, compared in lower
                        // case with a fixed locale so the match does not depend on the device
                        // language.
                        if (LoggedHeaders.NAMES.contains(key.toLowerCase(Locale.ENGLISH))) {
                            HeaderMarshaller marshaller = HeaderMetadata.STRING_MARSHALLER;
                            BitSet validChars = HeaderKeyBase.VALID_CHARS;
                            headers.put(key, (String) metadata.get(new HeaderKey(key, marshaller)));
                        }
                    }
                    // Nothing is logged when no logged header is present.
                    if (!headers.isEmpty()) {
                        FloodFillUtils.log(1, stream.getClass().getSimpleName(), "(%x) Stream received headers: %s",
                                System.identityHashCode(stream), headers);
                    }
                    return;
                }
            case 2:
                {
                    ActivityTracker activityTracker = (ActivityTracker) this.target;
                    RpcStatus status = (RpcStatus) this.context1;
                    StreamClient stream = (StreamClient) activityTracker.stream;
                    if (status.isOk()) {
                        FloodFillUtils.log(1, stream.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(stream));
                    } else {
                        FloodFillUtils.log(2, stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.",
                                System.identityHashCode(stream), status);
                    }
                    // Throws if the server closes a stream that was never started; the close below
                    // is then not reached.
                    StateChecks.checkState(stream.isStarted(), "Can't handle server close on non-started stream!");
                    stream.close(StreamState.Error, status);
                    return;
                }
            case 3:
                {
                    AdjustPaperSizePhotosActivity activity = (AdjustPaperSizePhotosActivity) this.target;
                    String path = (String) this.context1;
                    Handler handler = activity.handler;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // Bounds-only decode: no bitmap is returned, only outWidth and outHeight are
                    // filled; a value of zero or less means the file could not be read as an
                    // image.
                    BitmapFactory.decodeFile(path, options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    if (outWidth > 0 && outHeight > 0) {
                        // Images larger than the activity's limits are rejected before any pixels
                        // are decoded, so an oversized file never allocates a full bitmap here.
                        if (outWidth <= activity.maxWidth && outHeight <= activity.maxHeight) {
                            options.inJustDecodeBounds = false;
                            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                            // The decoded bitmap is handed back through the handler so the views
                            // are touched only on the handler's thread; the bitmap may still be
                            // null.
                            handler.post(new MultiTaskRunnable(4, activity, bitmap));
                        } else {
                            handler.post(new PaperSizeErrorTask(activity, 1));
                        }
                    } else {
                        handler.post(new PaperSizeErrorTask(activity, 0));
                    }
                    return;
                }
            case 4:
                {
                    AdjustPaperSizePhotosActivity activity = (AdjustPaperSizePhotosActivity) this.target;
                    Bitmap bitmap = (Bitmap) this.context1;
                    int mode = AdjustPaperSizePhotosActivity.DEFAULT_MODE;
                    // The activity may have closed while decoding ran; in that case the bitmap is
                    // recycled below instead of being kept.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.binding.progressView.setVisibility(8);
                        if (bitmap != null) {
                            activity.bitmap = bitmap;
                            activity.bitmapWidth = bitmap.getWidth();
                            activity.bitmapHeight = activity.bitmap.getHeight();
                            activity.initLayout();
                            activity.refreshPreview();
                        } else {
                            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554459)),
                                    0).show();
                            activity.finish();
                        }
                    } else if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return;
                }
            case 5:
                {
                    ActivityLifecycleRelay relay = (ActivityLifecycleRelay) this.target;
                    Activity activity = (Activity) this.context1;
                    relay.listener.onActivityEvent(activity);
                    return;
                }
            case 6:
                {
                    SeekBarTracker tracker = (SeekBarTracker) this.target;
                    EditResult result = (EditResult) this.context1;
                    AnnotationActivity activity = (AnnotationActivity) tracker.owner;
                    activity.applyResult(activity.annotationView, result);
                    return;
                }
            case 7:
                {
                    qd qdVar = (qd) this.target;
                    Runnable runnable = (Runnable) this.context1;
                    qdVar.getClass();
                    try {
                        runnable.run();
                    } finally {
                        qdVar.finish();
                    }
                    return;
                }
            case 8:
                {
                    Integer id = (Integer) this.target;
                    List list = (List) this.context1;
                    // Only ids that are tracked and not excluded change the cache.
                    if (!CollectionUtils.contains(HistoryCache.excludedIds, id) && CollectionUtils.contains(HistoryCache.trackedIds, id)) {
                        // After five additions the cache is emptied and the count reset instead of
                        // adding, so the list sent on the sixth call is dropped.
                        if (HistoryCache.addCount >= 5) {
                            HistoryCache.getEntries().clear();
                            HistoryCache.addCount = 0;
                        } else {
                            // New entries go to the front, so the most recent batch comes first.
                            HistoryCache.getEntries().addAll(0, (Collection) list);
                            HistoryCache.addCount++;
                        }
                    }
                    return;
                }
            case 9:
                {
                    AppStartTrace appStartTrace = (AppStartTrace) this.target;
                    com.google.protobuf.p builder = (TraceMetricBuilder) this.context1;
                    appStartTrace.c.log((TraceMetric) builder.build(), AppProcessState.FOREGROUND_BACKGROUND);
                    return;
                }
            case 10:
                {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                    Callable callable = (Callable) this.context1;
                    try {
                        taskCompletionSource.setResult(callable.call());
                        return;
                    } catch (Exception e) {
                        taskCompletionSource.setException(e);
                        throw new RuntimeException(e);
                    }
                }
            case 11:
                {
                    jq jqVar = (jq) this.target;
                    Runnable runnable = (Runnable) this.context1;
                    jqVar.getClass();
                    runnable.run();
                    // The permit is released only after a normal return; if the runnable throws,
                    // the permit is not released.
                    jqVar.permits.release();
                    return;
                }
            case 12:
                {
                    String eventName = (String) this.target;
                    Bundle bundle = (Bundle) this.context1;
                    if (!InstrumentationLogger.isDisabled(AppConfig.class)) {
                        try {
                            Context context = com.facebook.s.a();
                            new com.facebook.appevents.k(context, null).d(bundle, eventName);
                        } catch (Throwable th) {
                            InstrumentationLogger.handleThrowable(AppConfig.class, th);
                        }
                    }
                    return;
                }
            case 13:
                {
                    ComponentHost host = (ComponentHost) this.target;
                    BackDispatcher dispatcher = (BackDispatcher) this.context1;
                    Checks.checkNotNull(host, "this$0");
                    Checks.checkNotNull(dispatcher, "$dispatcher");
                    ComponentHost._access$addObserverForBackInvoker(host, dispatcher);
                    return;
                }
            case 14:
                {
                    DeferredProvider deferredProvider = (DeferredProvider) this.target;
                    ValueProvider provider = (ValueProvider) this.context1;
                    // This check is outside the lock, so only the assignment and handler swap
                    // below are done atomically.
                    if (deferredProvider.provider != DeferredProvider.EMPTY) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    ProviderHandler handler;
                    // The handler is taken and cleared under the lock so it receives the provider
                    // exactly once.
                    synchronized (deferredProvider) {
                        handler = deferredProvider.pendingHandler;
                        deferredProvider.pendingHandler = null;
                        deferredProvider.provider = provider;
                    }
                    // Called outside the lock; a null pendingHandler here throws
                    // NullPointerException.
                    handler.onProvided(provider);
                    return;
                }
            case 15:
                registerProvider();
                return;
            case 16:
                CustomDialogHelper.expandSheet((CustomDialogHelper) this.target, (View) this.context1);
                return;
            case 17:
                {
                    NamedThreadFactory namedThreadFactory = (NamedThreadFactory) this.target;
                    Runnable runnable = (Runnable) this.context1;
                    // Priority and StrictMode policy are set on the new thread itself before its
                    // work starts, so they apply to that work.
                    android.os.Process.setThreadPriority(namedThreadFactory.threadPriority);
                    StrictMode.ThreadPolicy threadPolicy = namedThreadFactory.threadPolicy;
                    // Without a policy the thread keeps whatever StrictMode policy it already has.
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    runnable.run();
                    return;
                }
            case 18:
                {
                    View view = (View) this.target;
                    BoundsHelper.updateBounds((Rect) this.context1, view);
                    return;
                }
            case 19:
                {
                    androidx.fragment.app.e transitionInfo = (TransitionRecord) this.target;
                    androidx.fragment.app.z operation = (androidx.fragment.app.z) this.context1;
                    Checks.checkNotNull(transitionInfo, "$transitionInfo");
                    Checks.checkNotNull(operation, "$operation");
                    transitionInfo.a();
                    if (androidx.fragment.app.u.G(2)) {
                        Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                    }
                    return;
                }
            case 20:
                {
                    Callable callable = (Callable) this.target;
                    AbstractResultFuture future = (TaskFuture) ((CallableTask) this.context1).future;
                    // Any Exception from the callable completes the future exceptionally instead
                    // of escaping this thread; Errors still propagate.
                    try {
                        future.set(callable.call());
                    } catch (Exception e) {
                        future.setException(e);
                    }
                    return;
                }
            case 21:
                {
                    PerfPreferences perfPreferences = (PerfPreferences) this.target;
                    Context context = (Context) this.context1;
                    // Preferences are opened once; later calls and a null context leave them
                    // unchanged.
                    if (perfPreferences.preferences == null && context != null) {
                        perfPreferences.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    }
                    return;
                }
            case 22:
                {
                    ListenerDelegate listenerDelegate = (ListenerDelegate) this.target;
                    Intent intent = (Intent) this.context1;
                    EditActivity editActivity = (EditActivity) listenerDelegate.owner;
                    // Starting a new screen from a finishing activity is skipped.
                    if (!editActivity.isFinishing()) {
                        editActivity.startActivity(intent);
                    }
                    return;
                }
            case 23:
                {
                    SeekBarTracker tracker = (SeekBarTracker) this.target;
                    EditResult result = (EditResult) this.context1;
                    EditActivity editActivity = (EditActivity) tracker.owner;
                    editActivity.applyResult(editActivity.editView, result);
                    return;
                }
            case 24:
                {
                    EditMenuHandler menuHandler = (EditMenuHandler) this.target;
                    Intent intent = (Intent) this.context1;
                    EditActivity editActivity = menuHandler.activity;
                    if (!editActivity.isFinishing()) {
                        editActivity.startActivity(intent);
                    }
                    return;
                }
            case 25:
                {
                    EraseActivity eraseActivity = (EraseActivity) this.target;
                    String message = (String) this.context1;
                    int mode = EraseActivity.defaultMode;
                    eraseActivity.stopAnimations();
                    eraseActivity.setProcessing(false);
                    Toast.makeText(eraseActivity, message, 0).show();
                    return;
                }
            case 26:
                {
                    EraseScreenActivity eraseScreenActivity = (EraseScreenActivity) this.target;
                    CompletionAction action = (CompletionAction) this.context1;
                    int value = EraseScreenActivity.zeroValue;
                    eraseScreenActivity.hideLoading();
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
            case 27:
                {
                    EraseScreenActivity eraseScreenActivity = (EraseScreenActivity) this.target;
                    View anchor = (View) this.context1;
                    int value = EraseScreenActivity.zeroValue;
                    // The hint is shown once, and not for the "fa" language
                    if (!eraseScreenActivity.isFinishing() && !eraseScreenActivity.isDestroyed() && anchor.isAttachedToWindow()
                            && AppSettings.getInstance().getLanguage() != null
                            && !Checks.areEqual(AppSettings.getInstance().getLanguage(), "fa")) {
                        HintPopup hintPopup = eraseScreenActivity.hintPopup;
                        if (hintPopup != null) {
                            HintPopup.showAt(hintPopup, anchor);
                        }
                        // Marks the hint as shown so later checks can skip it.
                        PrefUtils.putBoolean(AppSettings.getInstance().preferences, "aihint", true);
                    }
                    return;
                }
            case 28:
                {
                    TimedExecutor timedExecutor = (TimedExecutor) this.target;
                    ScheduledAction action = (ScheduledAction) this.context1;
                    timedExecutor.getClass();
                    // The time is taken before the action runs, so it records the start, not the
                    // end, of the last run.
                    timedExecutor.lastRunTime = new Date().getTime();
                    action.run();
                    return;
                }
            // Any type not listed above, including values outside 0 to 28, lands here and is
            // treated as the FAQ scroll handler.
            default:
                {
                    FAQActivity fAQActivity = (FAQActivity) this.target;
                    View nestedScrollView = (NestedScrollView) this.context1;
                    int mode = FAQActivity.DEFAULT_MODE;
                    // The toolbar gets its background once the content has scrolled at all and
                    // turns transparent again at the top.
                    if (nestedScrollView.getScrollY() > 0) {
                        fAQActivity.binding.toolbar.setBackgroundResource(R.drawable.bg_setting_tool_bar);
                    } else {
                        fAQActivity.binding.toolbar.setBackgroundColor(0);
                    }
                    return;
                }
        }
    }
}
