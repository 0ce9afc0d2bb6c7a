/*
 * getTracks ignores the uri and the map and returns whatever the factory's zza call yields.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzaeu;
import com.google.android.gms.internal.ads.zzafa;

import java.util.Map;

public abstract class ExtractorUtil {
    public static zzaeu[] getTracks(zzafa factory, Uri uri, Map map) {
        return factory.zza();
    }
}
