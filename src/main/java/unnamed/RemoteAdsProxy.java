/*
 * Binder proxy built on zzbcs with the given descriptor string. It implements RemoteCallback by
 * passing 1 and the result of zza() to zzda.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbcs;

public final class RemoteAdsProxy extends zzbcs implements RemoteCallback {
    public RemoteAdsProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void invokeCallback() throws RemoteException {
        zzda(1, zza());
    }
}
