package unnamed;

import com.google.android.gms.internal.ads.zzmm;
import com.google.android.gms.internal.ads.zzmn;

public abstract class FlagUtils {
  public static void reset(zzmn flags) {
  }

  /** Returns true if the low three bits of {@code flags} are 4, or are 3 when {@code msgState} is set. */
  public static boolean isCompatible(int flags, boolean msgState) {
    // Only the low three bits count. 0xC masks to 4 and matches. 0xB masks to 3 and matches only
    // when msgState is set.
    flags &= 0x7;

    if (flags == 0x4) {
      return true;
    }

    if (msgState && flags == 0x3) {
      return true;
    }

    return false;
  }

  public static void configure(zzmn server, zzmm clientServiceInterface) {

  }
}
