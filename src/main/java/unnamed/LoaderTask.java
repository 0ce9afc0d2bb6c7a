/*
 * Runs one of three loading jobs, picked by mode, on whatever thread invokes call. Mode 0 fetches
 * a font for a single request, mode 1 fetches a font for a list of requests and turns any failure
 * into a result, and mode 2 starts an ad preload. The generic fields hold differently typed
 * objects in each mode, and call casts them back.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzcdh;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoaderTask implements Callable {

    /**
     * 0 and 1 pick the font branches; every other value, including the 2 set by the ad
     * constructor, takes the ad branch.
     */
    public final int mode;
    public final Object source;
    public final Object context;
    public final Object payload;
    public final int count;

    public LoaderTask(final String source, final Context context,
                      final Object payload, final int count, final int mode) {
        this.mode = mode;
        this.source = source;
        this.context = context;
        this.payload = payload;
        this.count = count;
    }

    public LoaderTask(final AdPreloader source, final zzcdh context, final int count,
                      final Bundle payload) {
        this.mode = 2;
        this.source = source;
        this.context = context;
        this.count = count;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                final FontRequest request = (FontRequest) this.payload;
                final ArrayList<Object> requests = new ArrayList<>(1);
                // A null request fails here with NullPointerException; otherwise the single
                // request is wrapped in a read-only one-element list.
                Objects.requireNonNull(request);
                requests.add(request);
                // Exceptions in this branch are not caught and reach whoever invoked call.
                return FontRequestWorker.getFontSync(
                        (String) this.source, (Context) this.context,
                        Collections.unmodifiableList(requests),
                        this.count
                );
            // Any Throwable, errors included, becomes a TypefaceResult built with -3, so this
            // branch returns the failure instead of throwing it.
            case 1:
                TypefaceResult obj;

                try {
                    obj = FontRequestWorker.getFontSync(
                            (String) this.source, (Context) this.context,
                            (List) this.payload, this.count
                    );
                } catch (Throwable unused) {
                    obj = new TypefaceResult(-3);
                }

                return obj;
            default:
                final AdPreloader preloader = (AdPreloader) this.source;
                final zzcdh preloadConfig = (zzcdh) this.context;
                final Bundle bundle = (Bundle) this.payload;

                // The load uses the preloader's own context and the config's fields, with count
                // and the bundle placed among them.
                return preloader.loadAd(
                        preloader.context, preloadConfig.zza, preloadConfig.zzb, preloadConfig.zzc,
                        preloadConfig.zzd, this.count, preloadConfig.zzf, bundle, preloadConfig
                );
        }
    }
}
