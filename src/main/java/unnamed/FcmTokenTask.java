/*
 * Runs one of two jobs chosen by type, with first and second cast to that job's objects. Type 19
 * sets the start screen's toolbar background from the scroll view's current offset. Every other
 * type fetches the FCM token by blocking and completes the task source with the token or with the
 * thrown exception.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

import app.jt.passportphotomaker.activities.StartActivity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * 0: fetches the FCM token on FirebaseMessaging's executor and completes the task source with it
 * (or with the failure); 19: sets the toolbar background for the scroll position the home screen
 * starts at.
 */
public final class FcmTokenTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public FcmTokenTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Only 19 is matched explicitly; any other value, not just 0, takes the token path.
        switch (type) {
            case 19: {
                StartActivity activity = (StartActivity) first;
                NestedScrollView scrollView = (NestedScrollView) second;
                // The argument is true when the view is scrolled down by at least one pixel and
                // false at the top.
                activity.setToolbarBackground(scrollView.getScrollY() > 0);
                return;
            }
            default: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) first;
                TaskCompletionSource<Object> taskCompletionSource = (TaskCompletionSource<Object>) second;
                try {
                    // blockingGetToken blocks the calling thread, so this job has to run off the
                    // main thread. Any exception it throws is handed to the task source instead of
                    // escaping run().
                    taskCompletionSource.setResult(firebaseMessaging.blockingGetToken());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
            }
        }
    }
}
