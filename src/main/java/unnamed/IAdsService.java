/*
 * Binder interface with two remote calls, returning a zzbtt adapter creator and a LiteSdkVersion.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbtt;

public interface IAdsService extends IInterface{
    zzbtt getAdapterCreator() throws RemoteException;
    LiteSdkVersion getLiteSdkVersion() throws RemoteException;
}
