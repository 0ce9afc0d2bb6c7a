/*
 * Factory for a measurement manager wrapper that registers attribution sources. create returns
 * null unless the device reports an AdServices version of at least 5, and below API level 30 the
 * version is treated as 0.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;

public abstract class MeasurementManagerBase {
    public abstract RegistrationFuture registerSource(Uri uri, InputEvent inputEvent);

    public static final MeasurementManagerWrapper create(Context context) {
        String tag = "AdServicesInfo.version=";
        int apiLevel = Build.VERSION.SDK_INT;
        AdServicesInfo adServicesInfo = AdServicesInfo.INSTANCE;
        // Logs the detected version; the API 30 guard means AdServices is never queried on older
        // platform levels.
        Log.d("MeasurementManager", tag + (apiLevel >= 30 ? adServicesInfo.version() : 0));

        // Measurement APIs need AdServices version 5 or later
        MeasurementManagerImpl measurementImpl = null;
        if ((Build.VERSION.SDK_INT >= 30 ? AdServicesInfo.INSTANCE.version() : 0) >= 5) {
            measurementImpl = new MeasurementManagerImpl(context);
        }

        if (measurementImpl != null) {
            return new MeasurementManagerWrapper(measurementImpl);
        } else {
            return null;
        }
    }
}
