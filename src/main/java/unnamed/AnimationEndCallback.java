package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.SharePrintPhotoActivity;
import app.jt.passportphotomaker.activities.IntroActivity;
import app.jt.passportphotomaker.activities.LanguageActivity;
import app.jt.passportphotomaker.activities.MyPhotosActivity;
import app.jt.passportphotomaker.activities.PhotoGuideActivity;
import app.jt.passportphotomaker.activities.SignActivity;
import app.jt.passportphotomaker.activities.SplashActivity;
import app.jt.passportphotomaker.activities.StartActivity;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.clarity.g.S;
import com.microsoft.clarity.i.P;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * One Runnable that serves many deferred actions. The type picks the branch, and target must be of
 * the class that branch casts to, or run() throws ClassCastException. Any type above 28 falls
 * through to the default branch.
 */
public final class AnimationEndCallback implements Runnable {
    public final int type;
    public final Object target;

    public AnimationEndCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Writes the queued entries, each followed by the separator, to the preferences.
    private final void saveQueue() {
        ServiceContainer container = (ServiceContainer) this.target;
        // Synchronized on the queue, so it cannot change while it is joined and written.
        synchronized ((ArrayDeque) container.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) container.preferences).edit();
            String key = (String) container.key;
            // Every entry, the last one included, ends with the separator. Entries a and b with
            // separator "," are stored as "a,b,".
            StringBuilder builder = new StringBuilder();
            for (String entry : (ArrayDeque<String>) container.queue) {
                builder.append(entry);
                builder.append((String) container.separator);
            }
            editor.putString(key, builder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AsyncResultTask holder = (AsyncResultTask) this.target;
                TaskResult result = holder.result;
                if (result != null) {
                    Object obj = result.value;
                    if (obj != null) {
                        synchronized (holder) {
                            // Listeners are copied before the loop, so one that adds or removes
                            // listeners while being called cannot break the iteration. A null
                            // result does nothing, and a null value goes to the failure path.
                            ArrayList arrayList = new ArrayList(holder.successListeners);
                            int size = arrayList.size();
                            for (int i = 0; i < size; i++) {
                                Object listener = arrayList.get(i);
                                ((ResultCallback) listener).onResult(obj);
                            }
                        }
                    } else {
                        holder.notifyFailure(result.exception);
                    }
                }
                return;
            }
            case 1: {
                GarbageCollectionScheduler scheduler = (GarbageCollectionScheduler) this.target;
                LocalStore localStore = (LocalStore) scheduler.localStore;
                GarbageCollector collector = (GarbageCollector) scheduler.collector;
                GarbageCollectionResults results = (GarbageCollectionResults) localStore.persistence.runTransaction("Collect garbage", new PurchaseCallback(16, localStore, collector));
                scheduler.started = true;
                long delay = GarbageCollector.collectionDelayMs;
                ((RecentSizeStore) scheduler.queue).enqueueAfterDelay(TimerId.GARBAGE_COLLECTION, delay, new AnimationEndCallback(scheduler, 1));
                return;
            }
            case 2: {
                MyPhotosActivity myPhotosActivity = (MyPhotosActivity) this.target;
                // The photo list is built on the current thread, and only the view update is
                // posted to the UI thread.
                ArrayList listSavedPhotos = MyPhotosActivity.listSavedPhotos();
                myPhotosActivity.runOnUiThread(new UiDispatcher(10, myPhotosActivity, listSavedPhotos));
                return;
            }
            case 3: {
                OnlineStateTracker tracker = (OnlineStateTracker) this.target;
                // The timer reference is cleared first, because it has already fired. It is only
                // expected to fire while the state is still 1, and a firing in any other state
                // fails the check.
                tracker.timer = null;
                boolean inExpectedState = true;
                if (tracker.state != 1) {
                    inExpectedState = false;
                }
                WindowUtils.checkState(inExpectedState, "Timer should be canceled if we transitioned to a different state.");
                Locale locale = Locale.ENGLISH;
                tracker.reportFailure("Backend didn't respond within 10 seconds\n");
                // State changes to 3 only after the failure has been reported.
                tracker.setState(3);
                return;
            }
            case 4:
                P.a((P) this.target);
                return;
            case 5: {
                PassportSizeAdapter adapter = (PassportSizeAdapter) this.target;
                // Any exception is printed and dropped, so this deferred refresh cannot throw into
                // the thread that runs it.
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                RelativeLayout relativeLayout = ((PhotoGuideActivity) this.target).binding.guideLayout;
                WeakHashMap weakHashMap = ViewCompatStore.views;
                InsetsHelper.requestApplyInsets(relativeLayout);
                return;
            }
            case 7: {
                ProcessLifecycleTracker lifecycleTracker = (ProcessLifecycleTracker) this.target;
                LifecycleStateHolder registry = lifecycleTracker.registry;
                // Pause is sent only when no activity is resumed. Stop is sent only when none is
                // started and pause went out first, so ON_STOP never comes before ON_PAUSE.
                if (lifecycleTracker.resumedCount == 0) {
                    lifecycleTracker.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleTracker.startedCount == 0 && lifecycleTracker.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    lifecycleTracker.stopSent = true;
                }
                return;
            }
            case 8:
                ((DeferredAction) this.target).execute();
                return;
            case 9: {
                TaskHost host = ((TaskWrapper) this.target).host;
                host.executor.execute(new IndexedRunnable(host, 17));
                return;
            }
            case 10:
                S.a((S) this.target);
                return;
            case 11: {
                BillingReadyCallback callback = (BillingReadyCallback) this.target;
                // A one-element array, so the row handler can set the flag from inside its
                // callback.
                Boolean[] migrationFlags = {Boolean.FALSE};
                DatabaseHolder database = (DatabaseHolder) callback.store;
                QueryBuilder migrationQuery = database.query("SELECT migration_name FROM data_migrations");
                migrationQuery.forEach(new MigrationRowHandler(migrationFlags, 1));
                if (migrationFlags[0]) {
                    HashSet hashSet = new HashSet<>();
                    // Try-with-resources closes the cursor even if reading a row throws.
                    try (Cursor cursor = database.query("SELECT DISTINCT uid FROM mutation_queues").toCursor()) {
                        while (cursor.moveToNext()) {
                            hashSet.add(cursor.getString(0));
                        }
                    }
                    DocumentCache documentCache = database.documentCache;
                    // For each user, the keys touched by all of that user's mutation batches are
                    // gathered and their overlays are rebuilt.
                    for (String uid : (HashSet<String>) hashSet) {
                        User user = new User(uid);
                        MutationQueue mutationQueue = database.getMutationQueue(user, database.getIndexManager(user));
                        Set keys = new HashSet<>();
                        ArrayList batches = (ArrayList) ((MutationQueueImpl) mutationQueue).getAllBatches();
                        int batchCount = batches.size();
                        int batchIndex = 0;
                        while (batchIndex < batchCount) {
                            Object batch = batches.get(batchIndex);
                            batchIndex++;
                            keys.addAll(((MutationBatch) batch).getKeys());
                        }
                        OverlayCache overlayCache = database.getOverlayCache(user);
                        new DocumentsView(documentCache, mutationQueue, overlayCache, database.getIndexManager(user)).recalculateOverlays(documentCache.getAll(keys));
                    }
                    int flags = FirestoreQuotaHelper.flags;
                    // The marker row is removed only after every user is rebuilt, so an exception
                    // before this point leaves BUILD_OVERLAYS in place for the next run.
                    database.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                }
                return;
            }
            case 12: {
                SharePrintPhotoActivity sharePrintPhotoActivity = (SharePrintPhotoActivity) this.target;
                int instanceCount = SharePrintPhotoActivity.instanceCount;
                // The purchase screen opens only when every condition holds. The config flag then
                // picks which of the two screens to show.
                if (!sharePrintPhotoActivity.isFinishing() && !AppState.suppressPrompt
                        && PrefsManager.getInstance().prefs.getBoolean("key_rate_status", false)
                        && !sharePrintPhotoActivity.promptShown
                        && ConfigStore.instance.getBoolean("show_subscription_share")
                        && !PrefsManager.getInstance().isSubscribed()) {
                    if (ConfigStore.instance.getBoolean("enable_subscription_screen")) {
                        sharePrintPhotoActivity.startActivity(new Intent(sharePrintPhotoActivity, SubscriptionActivity.class));
                    } else {
                        sharePrintPhotoActivity.startActivity(new Intent(sharePrintPhotoActivity, InAppPurchase.class));
                    }
                }
                return;
            }
            case 13:
                // Unlike the other branches, this one runs a private helper of this class.
                saveQueue();
                return;
            case 14: {
                SettleRunnable settleRunnable = (SettleRunnable) this.target;
                // Cleared first, so a new settle can be posted while this one runs.
                settleRunnable.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // Keeps settling while the drag helper still moves. Once it stops, the target
                // state is committed only if the state is still 2.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    int state = sideSheetBehavior.h;
                    if (state == 2) {
                        sideSheetBehavior.w(settleRunnable.targetState);
                    }
                } else {
                    settleRunnable.settle(settleRunnable.targetState);
                }
                return;
            }
            case 15: {
                RelativeLayout relativeLayout2 = ((SignActivity) this.target).binding.signLayout;
                WeakHashMap weakHashMap2 = ViewCompatStore.views;
                InsetsHelper.requestApplyInsets(relativeLayout2);
                return;
            }
            case 16: {
                SplashActivity splashActivity = (SplashActivity) this.target;
                int startCount = SplashActivity.startCount;
                String introCompletedKey = "intro_completed";
                if (!splashActivity.isFinishing()) {
                    // Routing order: intro until it is completed, then the language screen while
                    // its flag is 1 (the default), otherwise the start screen. Only the start
                    // route sets IS_splash. The splash finishes on every route, and nothing
                    // happens if it is already finishing.
                    boolean introCompleted = PrefsManager.getInstance().prefs.getBoolean(introCompletedKey, false);
                    String splashKey = "IS_splash";
                    if (!introCompleted) {
                        splashActivity.startActivity(new Intent(splashActivity, IntroActivity.class));
                    } else if (PrefsManager.getInstance().prefs.getInt("IS_LANGUAGES_SCREEN_SHOW", 1) == 1) {
                        splashActivity.startActivity(new Intent(splashActivity, LanguageActivity.class));
                    } else {
                        splashActivity.startActivity(new Intent(splashActivity, StartActivity.class));
                        PrefsWriter.putBoolean(PrefsManager.getInstance().prefs, splashKey, true);
                    }
                    splashActivity.finish();
                }
                return;
            }
            case 17: {
                PlanViewHolder3 viewHolder = (PlanViewHolder3) this.target;
                ProductsCallback productsCallback = viewHolder.listener;
                if (productsCallback != null) {
                    int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, which means the holder is not bound to an
                    // adapter item.
                    if (bindingAdapterPosition != -1) {
                        productsCallback.autoScrollPage(bindingAdapterPosition);
                    }
                }
                return;
            }
            case 18: {
                PlanViewHolder3 viewHolder2 = (PlanViewHolder3) this.target;
                ProductsCallback productsCallback2 = viewHolder2.listener;
                if (productsCallback2 != null) {
                    int bindingAdapterPosition2 = viewHolder2.getBindingAdapterPosition();
                    if (bindingAdapterPosition2 != -1) {
                        productsCallback2.autoScrollPage(bindingAdapterPosition2);
                    }
                }
                return;
            }
            case 19: {
                PlanViewHolder3 viewHolder3 = (PlanViewHolder3) this.target;
                ProductsCallback productsCallback3 = viewHolder3.listener;
                if (productsCallback3 != null) {
                    int bindingAdapterPosition3 = viewHolder3.getBindingAdapterPosition();
                    if (bindingAdapterPosition3 != -1) {
                        productsCallback3.autoScrollPage(bindingAdapterPosition3);
                    }
                }
                return;
            }
            case 20:
                ((TextInputLayout) this.target).e.requestLayout();
                return;
            case 21: {
                BeforeAfterPersonView beforeAfterPersonView = (BeforeAfterPersonView) this.target;
                // getHandler() is null once the view is detached, so a late callback does nothing
                // after the view leaves the window.
                if (beforeAfterPersonView.thumbnailCount > 1 && beforeAfterPersonView.animating && beforeAfterPersonView.getHandler() != null) {
                    beforeAfterPersonView.selectPerson(1);
                }
                return;
            }
            case 22: {
                BeforeAfterPersonView beforeAfterPersonView2 = (BeforeAfterPersonView) ((AnimationEndListener) this.target).personView;
                if (beforeAfterPersonView2.thirdAnimationCompleteListener != null && beforeAfterPersonView2.getHandler() != null) {
                    beforeAfterPersonView2.thirdAnimationCompleteListener.run();
                }
                return;
            }
            case 23: {
                LayoutListener layoutListener = (LayoutListener) this.target;
                if (!InstrumentationLogger.isDisabled(LayoutListener.class)) {
                    try {
                        Reference reference = layoutListener.activityRef;
                        // The weak reference is read twice, and either read may give null after
                        // collection, so both results are checked.
                        View rootView = BaseProvider.findRootView((Activity) reference.get());
                        Activity activity = (Activity) reference.get();
                        if (!(rootView == null || activity == null)) {
                            for (View view : (ArrayList<View>) ViewTreeHelper.getChildViews(rootView)) {
                                if (!CounterEntry.isSensitive(view)) {
                                    String text = ViewTreeHelper.getText(view);
                                    // Only views with between 1 and 300 characters of text are
                                    // tracked, and sensitive views are skipped.
                                    if (text.length() > 0 && text.length() <= 300) {
                                        HashSet seenViews = ViewIndex.seenViews;
                                        String localClassName = activity.getLocalClassName();
                                        Checks.checkNotNullExpressionValue(localClassName, "activity.localClassName");
                                        BillingCallbackFactory.trackView(view, rootView, localClassName);
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    } catch (Throwable th) {
                        InstrumentationLogger.handle(LayoutListener.class, th);
                    }
                }
                return;
            }
            case 24: {
                ba4 ba4 = (ba4) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + ba4.a.getAction() + " finishing.");
                // Uses trySetResult, so a result that was already set is left as it is.
                ba4.b.trySetResult(null);
                return;
            }
            case 25: {
                LifecycleSubscriber subscriber = (LifecycleSubscriber) this.target;
                EventSource source = (EventSource) subscriber.source;
                TaggedCallback taggedCallback = new TaggedCallback(subscriber, 9);
                ((EventSourceImpl) source).addObserver(taggedCallback);
                return;
            }
            case 26: {
                com.facebook.g facebookTask = (com.facebook.g) this.target;
                facebookTask.a();
                return;
            }
            case 27:
                com.facebook.internal.m.g((com.facebook.internal.m) this.target);
                return;
            case 28: {
                com.facebook.internal.p request = (com.facebook.internal.p) this.target;
                request.a.b(com.facebook.internal.q.b(request.b));
                return;
            }
            default: {
                com.facebook.login.j loginHandler = (com.facebook.login.j) this.target;
                Checks.checkNotNullParameter(loginHandler, "this$0");
                loginHandler.r();
                return;
            }
        }
    }
}
