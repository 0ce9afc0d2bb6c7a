/*
 * Binder stub for the IOnAdInspectorClosedListener interface. Transaction code 1 reads an
 * AdErrorInfo from the parcel and hands it to zze, which subclasses supply.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbcu;

public abstract class AdInspectorClosedStub extends zzbct implements InspectorClosedListener {
    public AdInspectorClosedStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean zzdd(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes other than 1 are not handled here, so the method returns false.
        if(code != 1) {
            return false;
        } else {
            AdErrorInfo errorInfo = (AdErrorInfo)zzbcu.zzb(data, AdErrorInfo.CREATOR);
            zzbcu.zzh(data);
            this.zze(errorInfo);
            // A no-exception header is written to the reply before true reports the call as
            // handled.
            reply.writeNoException();
            return true;
        }
    }
}
