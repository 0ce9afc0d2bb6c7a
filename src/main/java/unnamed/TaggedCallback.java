package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.jt.passportphotomaker.activities.CropActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import np.NPFog;

/**
 * One class serves several callback interfaces; the int passed at construction picks which branch
 * runs, and target is cast to the type that branch expects, so a wrong kind for a target throws
 * ClassCastException.
 */
public final class TaggedCallback
        implements ResultListener,
                   BooleanListener,
                   ConnectionFactory,
                   Continuation,
                   OnCompleteListener,
                   com.huawei.hms.network.embedded.c7.b,
                   com.facebook.internal.n {
    public final int kind;
    public final Object target;

    public TaggedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.ResultListener
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 handles a picked gallery image; a null Uri means nothing was chosen and
                // only a short toast is shown.
                SelectPhotoActivity activity = (SelectPhotoActivity) target;
                Uri it = (Uri) obj;
                if (it != null) {

                    // The crop screen receives the ratio, unit and country chosen on this screen
                    // along with the image Uri as a string.
                    Intent intent = new Intent(activity.getApplicationContext(), CropActivity.class);
                    intent.putExtra("isFromGallery", true);
                    intent.putExtra("ratioX",activity.ratioX);
                    intent.putExtra("ratioY", activity.ratioY);
                    intent.putExtra("setUnit", activity.unit);
                    intent.putExtra("CountryName", activity.countryName);
                    intent.putExtra("ImagePath",it.toString());
                    Log.e("TAG", ": "+it );
                    activity.startActivity(intent);


                } else {
                    Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554491)), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                ((ResultCallback) target).invoke((ActivityResult) obj);
                return;
        }
    }

    @Override // unnamed.BooleanListener
    public void onBoolean(boolean flag) {
        // Target is the raw text to parse; a false flag skips parsing entirely.
        String str = (String) this.target;
        if (!flag) {
            return;
        }
        try {
            ParsedEntry entry = new ParsedEntry(str);
            // Only entries with both key and value are logged; any parse exception is swallowed so
            // one bad value cannot stop the caller.
            boolean complete = entry.key != null && entry.value != null;
            if (complete) {
                Preconditions.log(entry.tag, entry.toString());
            }
        } catch (Exception ignored) {
            // an unparsable value is skipped
        }
    }

    @Override // com.huawei.hms.network.embedded.c7.b
    public com.huawei.hms.network.embedded.c7 create(com.huawei.hms.network.embedded.p6 p) {
        return com.huawei.hms.network.embedded.c7.a((com.huawei.hms.network.embedded.c7) target, p);
    }

    @Override // unnamed.ConnectionFactory
    public Object execute() {
        switch (this.kind) {
            case 2:
                // Kind 2 reads every dropped-event row inside one transaction; the builder starts
                // with null source, empty payload and an empty reason before the row mapper fills
                // it.
                EventStore store = (EventStore) ((StoreHolder) this.target);
                DropBuilder droppedEventsResultBuilder = new DropBuilder();
                droppedEventsResultBuilder.logSource = null;
                droppedEventsResultBuilder.payload = new ArrayList();
                droppedEventsResultBuilder.uploader = null;
                droppedEventsResultBuilder.reason = "";
                HashMap retval = new HashMap();
                SQLiteDatabase db = store.openDatabase();
                db.beginTransaction();
                try {
                    Cursor rawQuery = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
                    DroppedEventsResult result = (DroppedEventsResult) EventStore.mapCursor(rawQuery, new DropRowMapper(store, retval, droppedEventsResultBuilder, 14));
                    db.setTransactionSuccessful();
                    return result;
                } finally {
                    // endTransaction runs even on failure, and without setTransactionSuccessful
                    // the read is rolled back.
                    db.endTransaction();
                }
            case 3:
                EventStore store2 = (EventStore) ((StoreSource) this.target);
                long now = store2.clock.getTime();
                // Events older than now minus the configured maximum age are expired; for example
                // now 10000 and max age 3000 give cutoff 7000.
                long cutoff = now - store2.config.maxAgeMs;
                SQLiteDatabase db2 = store2.openDatabase();
                db2.beginTransaction();
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Counts are recorded per transport as too-old drops before the delete, so the
                    // totals match exactly the rows removed in the same transaction.
                    Cursor cursor = db2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String string = cursor.getString(1);
                            store2.recordDrop(count, DropReason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        cursor.close();
                    }
                    // The same cutoff argument is reused so the delete removes the same set that
                    // was counted.
                    int delete = db2.delete("events", "timestamp_ms < ?", args);
                    db2.setTransactionSuccessful();
                    return Integer.valueOf(delete);
                } finally {
                    db2.endTransaction();
                }
            case 4:
                EventStore store3 = (EventStore) ((StoreHolder) ((StoreOwner) this.target).store);
                SQLiteDatabase db3 = store3.openDatabase();
                db3.beginTransaction();
                try {
                    // Clearing the dropped-event counters and stamping the upload time happen
                    // together, so a failure leaves both untouched.
                    db3.compileStatement("DELETE FROM log_event_dropped").execute();
                    db3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store3.clock.getTime()).execute();
                    db3.setTransactionSuccessful();
                    return null;
                } finally {
                    db3.endTransaction();
                }
            default:
                // The default kind uploads every stored event returned by the query, one at a
                // time.
                DropBuilder droppedEventsResultBuilder2 = (DropBuilder) this.target;
                StoreSource eventStore = (StoreSource) droppedEventsResultBuilder2.payload;
                Iterable<EventRecord> records = (Iterable<EventRecord>) ((EventStore) eventStore).getEvents(new ClickCallbackFactory(16));
                for (EventRecord eventRecord : records) {
                    EventUploader eventUploader = (EventUploader) droppedEventsResultBuilder2.uploader;
                    eventUploader.upload(eventRecord, 1, false);
                }
                return null;
        }
    }

    @Override
    public void onCancel() {
        androidx.fragment.app.z this$0 = (androidx.fragment.app.z) this.target;
        Checks.checkNotNullParameter(this$0, "this$0");
        this$0.a();
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Kind 6 launches the intent, kind 7 completes the holder's task source with null, and any
        // other kind cancels the scheduled future without interrupting it.
        switch (this.kind) {
            case 6:
                ActivityLauncher.launch((Intent) this.target);
                return;
            case 7:
                TaskHolder taskHolder = (TaskHolder) this.target;
                taskHolder.taskCompletionSource.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
