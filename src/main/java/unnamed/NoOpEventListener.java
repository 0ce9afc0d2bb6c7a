/*
 * Subclass of zzbkv whose overrides all do nothing: the void methods return at once, and zzc
 * returns null for any name, so callers get no object back.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbkp;
import com.google.android.gms.internal.ads.zzbkv;

public final class NoOpEventListener extends zzbkv {
    /**
     * Declared synchronized even though the body is empty, so a call still takes this object's
     * monitor.
     */
    @Override
    public final synchronized void zzdB(ObjectWrapper objectWrapper) {
    }

    @Override
    public final void zzb(String name, ObjectWrapper objectWrapper) {
    }

    @Override
    public final void zzg(ObjectWrapper objectWrapper) {
    }

    @Override
    public final void zzf(ObjectWrapper objectWrapper, int i) {
    }

    @Override
    public final void zze() {
    }

    @Override
    public final ObjectWrapper zzc(String name) {
        return null;
    }

    @Override
    public final void zzdC(ObjectWrapper objectWrapper) {
    }

    @Override
    public final void zzd(ObjectWrapper objectWrapper) {
    }

    @Override
    public final void zzdD(zzbkp zzbkp) {
    }
}
