/*
 * Wraps an IBinder together with the descriptor string passed to the base class. zzc writes the
 * request first and then the zzf callback into a Parcel from zza(), and hands that Parcel with
 * code 1 to zzb.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.AppSetIdRequestParams;

public final class zzg extends zza implements IInterface {
    public zzg(IBinder binder) {
        super(binder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void zzc(AppSetIdRequestParams request, zzf callback) throws RemoteException {
        Parcel parcel = zza();
        zzc.zzb(parcel, request);
        zzc.zzc(parcel, callback);
        zzb(1, parcel);
    }
}
