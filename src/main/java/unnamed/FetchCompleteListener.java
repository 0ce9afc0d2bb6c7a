/*
 * onComplete logs at debug level under the RemoteConfig tag: the task's result on success and its
 * exception otherwise. The stored type does not change what is logged.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs how a remote config fetch ended. */
public final class FetchCompleteListener implements OnCompleteListener {
    public final int type;

    public FetchCompleteListener(int type) {
        this.type = type;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "Fetch succeeded: " + task.getResult());
        } else {
            Log.d("RemoteConfig", "Fetch failed: " + task.getException());
        }
    }
}
