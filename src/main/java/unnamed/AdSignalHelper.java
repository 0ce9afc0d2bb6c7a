/*
 * Declares a static ad-signal hook; calling it has no effect.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzpq;
import com.google.android.gms.internal.ads.zzqc;

public abstract class AdSignalHelper
{
    public static void sendAdSignal(zzqc paramContext, zzpq paramAdSize)
    {
    }
}
