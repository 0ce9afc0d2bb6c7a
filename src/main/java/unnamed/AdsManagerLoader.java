/*
 * Produces an ads manager in one of two ways: createManager loads a creator class by name and asks
 * it, while createManagerWith asks a given ClientApi. Both wrap the stored context and pass the
 * stored config, the same fixed number and a zzbpe listener built from the stored callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbpe;
import com.google.android.gms.internal.ads.zzbpm;
import com.google.android.gms.internal.ads.zzbpn;
import com.google.android.gms.internal.ads.zzbpr;
import com.google.android.gms.internal.ads.zzbtp;

import java.util.Objects;

public final class AdsManagerLoader extends AdsLoaderBase {
    public final Context context;

    public final zzbtp config;

    public final AdEventListener callbacks;

    public AdsManagerLoader(AdsClient ads, Context context, zzbtp config, AdEventListener callbacks) {
        // The ads client is null-checked but not kept.
        Objects.requireNonNull(ads);
        this.context = context;
        this.config = config;
        this.callbacks = callbacks;
    }

    @Override
    public final Object createAdapter() {
        return new zzbpr();
    }

    @Override
    public final Object createManager() {
        zzbpe adListener;
        ObjectWrapperStub contextWrapper = new ObjectWrapperStub(context);
        try {
            zzbpn creator;
            try {
                creator = zzbpm.zzb((IBinder) ParcelWriter.load(context).instantiate("com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl"));
            } catch (Exception e) {
                // Wraps any load or instantiate failure so that the catch below can swallow it.
                throw new CreatorException(e);
            }
            adListener = new zzbpe(callbacks);

            return creator.zze(contextWrapper, config, 254715000, adListener);
        } catch (CreatorException | RemoteException | NullPointerException ignored) {
        }
        // A CreatorException, RemoteException or NullPointerException during creation ends here,
        // so the caller gets null instead of an exception.
        return null;
    }

    @Override
    public final Object createManagerWith(ClientApi api) throws RemoteException {
        ObjectWrapperStub contextWrapper = new ObjectWrapperStub(context);
        zzbpe adListener = new zzbpe(callbacks);

        return api.newAdsManager(contextWrapper, config, 254715000, adListener);
    }
}
