/*
 * emptyMapFor ignores its argument and always returns the shared immutable empty map from
 * Collections.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhb;

import java.util.Collections;
import java.util.Map;

public abstract class MapUtils {

    public static Map emptyMapFor(zzhb source) {
        return Collections.emptyMap();
    }
}
