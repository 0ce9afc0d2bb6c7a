/*
 * Declares one static helper that takes a zzfax value and returns an int.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfax;

public abstract class AdsErrorUtil
{
    public static int extractCode(final zzfax value) {
        throw null;
    }
}
