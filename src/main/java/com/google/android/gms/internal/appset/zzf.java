/*
 * Binder interface with one callback that receives a Status and an AppSetInfoParcel and may throw
 * RemoteException.
 */
package com.google.android.gms.internal.appset;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import unnamed.AppSetInfoParcel;

public interface zzf extends IInterface {
    void zzb(Status status, AppSetInfoParcel info) throws RemoteException;
}
