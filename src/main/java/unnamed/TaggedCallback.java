/*
 * One callback object for activity results and task completions: kind chooses the behaviour and
 * target holds the object acted on. For kind 0, an activity result is a picked image Uri, which is
 * passed to the crop screen. Other kinds forward the ActivityResult to an
 * ActivityTracker.Callback. On task completion it cancels a ScheduledFuture for every kind except
 * 6 and 7. As a continuation it always counts down a latch.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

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

public final class TaggedCallback
        implements ActivityResultCallback,
                   Continuation,
                   OnCompleteListener {
    public final int kind;
    /**
     * Its runtime type must match what the called method and kind expect (activity, callback,
     * future or latch), because each method casts it without checking.
     */
    public final Object target;

    public TaggedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (kind) {
            case 0:
                SelectPhotoActivity activity = (SelectPhotoActivity) target;
                Uri it = (Uri) obj;
                // A null Uri means nothing was picked, so a short toast shows a string resource
                // instead of opening the crop screen.
                if (it != null) {

                    // The crop screen receives the activity's ratio, unit and country name, the
                    // image Uri as a string, and a flag marking the image as coming from the
                    // gallery.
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
                ((ActivityTracker.Callback) target).onActivityResult((ActivityResult) obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        switch (this.kind) {
            case 6:
                return;
            case 7:
                return;
            // cancel(false) stops the scheduled work if it has not started but does not interrupt
            // it once it is running.
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    /**
     * Ignores kind and the task's outcome. It releases one count of the latch so a waiting thread
     * can go on, and returns null as the continuation result.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
