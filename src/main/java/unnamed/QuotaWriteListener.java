/*
 * Completion listener for a Firestore write: it logs success with the user's uid, or failure with
 * the task's exception. kind only picks the counter name in the message, 1 for the save count and
 * any other value for the custom-size count.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

/**
 * Completion of a quota counter write to Firestore (FirestoreQuotaHelper): kind 1 the save count,
 * kind 0 the custom-size save count. The local mirror was already written, so a failed write is
 * only logged.
 */
public final class QuotaWriteListener implements OnCompleteListener<Void> {
    public final FirebaseUser user;
    public final int kind;

    public QuotaWriteListener(FirebaseUser user, int kind) {
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        String counter = kind == 1 ? "incrementSave" : "incrementCustomSave";
        if (task.isSuccessful()) {
            // user must be non-null, since its uid is read on success.
            Log.d("free-tier-RewardQuota", counter + ": remote count updated for " + user.getUid());
        } else {
            Log.e("free-tier-RewardQuota", counter + ": remote write failed", task.getException());
        }
    }
}
