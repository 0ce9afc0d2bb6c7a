/*
 * Supplies the signed-in user and access tokens from a Firebase auth instance held in auth, which
 * the constructor does not set; it only registers a callback with the registry. While auth is
 * null, fetchToken returns a failed task and getCurrentToken reports an unauthenticated user. The
 * public methods are synchronized on the instance, and onTokenChanged bumps refreshCount and
 * pushes the current user to the single registered listener.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public final class TokenRefresher extends BaseProvider {
    public AuthTokenSource auth;
    public ValueListener listener;

    public boolean forceRefreshPending;

    public final IdTokenChangeListener idTokenListener = new IdTokenChangeListener(this);
    public int refreshCount;

    public TokenRefresher(DeferredProvider registry) {
        registry.whenAvailable(new CombineHolder(this, 16));
    }

    public final synchronized Task fetchToken() {
        AuthTokenSource auth = this.auth;
        if (auth == null) {
            return Tasks.forException(new ApiNotAvailableException("auth is not available"));
        }
        // A requested forced refresh applies to this fetch only; the flag is cleared once the
        // request is issued.
        boolean forceRefresh = this.forceRefreshPending;
        FirebaseAuth firebaseAuth = (FirebaseAuth) auth;
        Task task = firebaseAuth.getAccessToken(forceRefresh);
        this.forceRefreshPending = false;
        // The continuation receives refreshCount as it stood when this fetch was issued.
        int refreshCount = this.refreshCount;
        TokenRefresher self = this;
        return task.continueWithTask(TaskRunners.executor, new TokenContinuation(self, refreshCount));
    }

    public final synchronized User getCurrentToken() {
        Object obj;
        AuthTokenSource auth = this.auth;
        if (auth == null) {
            obj = null;
        } else {
            FirebaseAuth firebaseAuth = (FirebaseAuth) auth;
            AuthUser currentUser = firebaseAuth.f;
            // No auth or no signed-in user both yield User.UNAUTHENTICATED; otherwise the user's
            // uid is wrapped.
            obj = currentUser == null ? null : ((AuthUserImpl) currentUser).userInfo.uid;
        }
        if (obj != null) {
            return new User((String) obj);
        }
        return User.UNAUTHENTICATED;
    }

    public final synchronized void forceRefresh() {
        this.forceRefreshPending = true;
    }

    public final synchronized void onTokenChanged() {
        this.refreshCount++;
        ValueListener listener = this.listener;
        if (listener != null) {
            listener.onValue(getCurrentToken());
        }
    }

    public final synchronized void setTokenListener(ValueListener listener) {
        this.listener = listener;
        // The new listener is told the current user at once instead of waiting for the next
        // change.
        listener.onValue(getCurrentToken());
    }
}
