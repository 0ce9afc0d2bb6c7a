/*
 * Receives the service reply and turns the parcel's id and scope into an AppSetIdInfo, or uses
 * null when no parcel came. It then passes that info, together with the status, to
 * TaskUtil.setResultOrApiException for the stored task source.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import unnamed.AppSetIdInfo;
import unnamed.AppSetInfoParcel;
import unnamed.TaskUtil;

final class zzo extends zze {
    final TaskCompletionSource zza;

    public zzo(zzp owner, TaskCompletionSource taskCompletionSource) {
        zza = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, AppSetInfoParcel info) {
        AppSetIdInfo idInfo;
        if (info != null) {
            idInfo = new AppSetIdInfo(info.id, info.scope);
        } else {
            idInfo = null;
        }
        TaskUtil.setResultOrApiException(status, idInfo, zza);
    }
}
