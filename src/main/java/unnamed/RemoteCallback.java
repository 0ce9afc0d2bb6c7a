/*
 * Binder interface with a single no-argument call that may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface
{
    void invokeCallback() throws RemoteException;
}
