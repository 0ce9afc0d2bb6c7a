/*
 * Builder stub whose overrides are almost all empty and ignore their arguments. Only two of them
 * do anything. zze returns a new StubAdRequester built with this session, and zzf stores the given
 * AdListener in a public field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbkh;
import com.google.android.gms.internal.ads.zzblq;
import com.google.android.gms.internal.ads.zzblt;
import com.google.android.gms.internal.ads.zzblw;
import com.google.android.gms.internal.ads.zzblz;
import com.google.android.gms.internal.ads.zzbmd;
import com.google.android.gms.internal.ads.zzbmg;
import com.google.android.gms.internal.ads.zzbqs;
import com.google.android.gms.internal.ads.zzbrb;

public final class StubSession extends AdLoaderBuilderBase {

    /**
     * Set only by zzf, and null until zzf is called.
     */
    public AdListener listener;

    @Override
    public final AdRequester zze() {
        // Each call creates a new requester, each built with this session.
        return new StubAdRequester(this);
    }

    @Override
    public final void zzg(zzblq listener) {}

    @Override
    public final void zzf(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zzh(zzblt handler) {}

    @Override
    public final void zzi(String adapterName, zzblz primaryHandler, zzblw secondaryHandler) {}

    @Override
    public final void zzj(zzbkh options) {}

    @Override
    public final void zzk(zzbmd handler, AdSizeConfig sizeConfig) {}

    @Override
    public final void zzl(AdViewOptions adViewOptions) {}

    @Override
    public final void zzm(zzbmg handler) {}

    @Override
    public final void zzn(zzbqs options) {}

    @Override
    public final void zzo(zzbrb handler) {}

    @Override
    public final void zzp(AppIdOptions adAppIdOptions) {}

    @Override
    public final void zzq(ManagerOptions adManagerOstreamOptions) {}
}
