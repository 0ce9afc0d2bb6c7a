package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener
{
    void onConnectionFailed(final ConnectionResult result);
}
