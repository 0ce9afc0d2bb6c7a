/*
 * Loads an ad for the request configuration held in a wrapper, either through a background
 * executor or directly through the stored requester, chosen by two feature flags. loadAd first
 * calls zzbhe.zza with the context and then reads both flags. A RemoteException from the direct
 * path is logged and not rethrown.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbgv;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzbjc;

public final class AdLoaderHelper {
    public final Context context;
    public final AdRequester adRequester;

    public AdLoaderHelper(Context context, AdRequester adRequester) {
        this.context = context;
        this.adRequester = adRequester;
    }

    public final void loadAd(WrapperHolder wrapperHolder) {
        AdRequestConfig adRequestConfig = wrapperHolder.delegate;
        Context context = this.context;
        zzbhe.zza(context);
        boolean enabled = ((Boolean) zzbjc.zzc.zze()).booleanValue();
        zzbgv flag = zzbhe.zzmF;
        // When both flags are on, the load is handed to a background executor
        if (enabled && ((Boolean) ConfigHolder.INSTANCE.flagReader.zzd(flag)).booleanValue()) {
            // Hands this helper and the config to the executor and returns without waiting, so the
            // caller gets no error from that path.
            AdExecutors.background.execute(new TaggedRunnable(23, this, adRequestConfig, false));
            return;
        }
        try {
            // Direct path: builds the request from the same context and config and passes it to
            // the requester on the calling thread.
            this.adRequester.zze(AdRequestBuilder2.buildRequest(context, adRequestConfig));
        } catch (RemoteException e) {
            Logger2.logFailure("Failed to load ad.", e);
        }
    }
}
