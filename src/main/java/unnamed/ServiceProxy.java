/*
 * Makes a zzbcs usable as a RemoteService, passing the binder and descriptor straight to zzbcs's
 * constructor.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbcs;

public final class ServiceProxy extends zzbcs implements RemoteService {
    public ServiceProxy(IBinder proxy, String descriptor) {
        super(proxy, descriptor);
    }
}
