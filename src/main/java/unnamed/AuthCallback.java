/*
 * Receives a zzafm status and an AuthUser once an operation completes.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzafm;

public interface AuthCallback
{
    void onComplete(zzafm status, AuthUser result);
}
