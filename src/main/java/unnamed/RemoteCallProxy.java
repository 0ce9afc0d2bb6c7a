/*
 * Binder-backed RemoteActionService built on zzbcs: requestAction passes 1 and the value of zza()
 * to zzda, which may throw RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbcs;

public final class RemoteCallProxy extends zzbcs implements RemoteActionService {

    public RemoteCallProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void requestAction() throws RemoteException {
        zzda(1, zza());
    }
}
