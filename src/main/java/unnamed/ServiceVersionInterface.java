/*
 * Binder interface that exposes a version name and a build id; either call can throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceVersionInterface extends IInterface {
    String getVersionName() throws RemoteException;

    String getBuildId() throws RemoteException;
}
