/*
 * Static hooks that take an ad object for a generic event, open, close and leaving the app; each
 * returns at once.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzado;
import com.google.android.gms.internal.ads.zzbv;

public abstract class AdEventHandlers {

    public static void onAdEvent(zzado zzado, zzbv event) {

    }

    public static void onAdOpened(zzado zzado) {

    }

    public static void onAdClosed(zzado zzado) {

    }

    public static void onAdLeftApp(zzado zzado) {

    }

}
