/*
 * A RemoteCall that takes the client's service as a zzg and sends it a request built with two
 * nulls, passing a zzo that forwards the reply to the TaskCompletionSource.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.tasks.TaskCompletionSource;

import unnamed.AppSetIdRequestParams;
import unnamed.BaseGmsClient;
import unnamed.RemoteCall;

public final class zzm implements RemoteCall {
    public final zzp zza;

    public zzm(zzp owner) {
        this.zza = owner;
    }

    @Override
    public final void accept(Object client, Object taskSource) {
        try {
            zzp owner = this.zza;
            BaseGmsClient gmsClient = (zzd) client;
            TaskCompletionSource source = (TaskCompletionSource) taskSource;
            ((zzg) gmsClient.getService()).zzc(new AppSetIdRequestParams(null, null), new zzo(owner, source));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. RemoteException) without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
