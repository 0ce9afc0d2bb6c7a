/*
 * Wraps one activity-result launcher whose callback is set per launch rather than at registration.
 * The constructor registers a StartActivityForResult contract with the caller. launch stores the
 * callback and starts the intent. The result handler takes the stored callback, clears it and
 * passes a converted ActivityResult to it. Only one callback is held at a time, so launches
 * through the same tracker must not overlap.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity-result launcher registered when the screen is built, whose callback is given at
 * each launch instead of at registration.
 */
public final class ActivityTracker {

    /** Receives the result of one launch. */
    public interface Callback {
        void onActivityResult(ActivityResult result);
    }

    /**
     * Created once per caller. The androidx rules require registration before the activity or
     * fragment reaches STARTED, so a tracker is built while the screen is being set up.
     */
    public final ActivityResultLauncher<Intent> launcher;
    /**
     * Public and shared by launch and the result handler. It is not saved with instance state, so
     * after the screen is recreated it is null and that result is dropped.
     */
    public Callback callback;

    public ActivityTracker(ActivityResultCaller caller) {
        launcher = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The callback is read and cleared before it is invoked. A result therefore reaches at
            // most one callback, and a callback that launches again can install a new one without
            // it being wiped.
            Callback current = callback;
            callback = null;
            if (current != null) {
                // The androidx result is copied into this project's ActivityResult, keeping the
                // result code and the data intent, which may be null.
                current.onActivityResult(new ActivityResult(result.getResultCode(), result.getData()));
            }
        });
    }

    /**
     * register, track, create and forActivity are the same factory under four names. Each builds a
     * new tracker, and with it a new registration.
     */
    public static ActivityTracker register(ActivityResultCaller caller) {
        return new ActivityTracker(caller);
    }

    public static ActivityTracker track(ActivityResultCaller caller) {
        return register(caller);
    }

    public static ActivityTracker create(ActivityResultCaller caller) {
        return register(caller);
    }

    public static ActivityTracker forActivity(ActivityResultCaller caller) {
        return register(caller);
    }

    /**
     * A second launch before the first result returns replaces the callback. The first result then
     * goes to the second callback, and the second result finds null.
     */
    public void launch(Intent intent, Callback callback) {
        this.callback = callback;
        launcher.launch(intent);
    }
}
