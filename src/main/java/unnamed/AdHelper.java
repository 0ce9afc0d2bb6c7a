/*
 * Static hook whose configure method accepts a target and a value but does nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzam;
import com.google.android.gms.internal.ads.zzao;

public abstract class AdHelper {
    public static void configure(zzao target, zzam value) {}
}
