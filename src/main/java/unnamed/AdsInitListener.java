/*
 * Logs, at debug level, the end of the Mobile Ads SDK's initialisation.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Logs the end of the Mobile Ads initialisation started in MyApplication. */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Only the adapter names (the map's keys) are logged, not each adapter's readiness state.
        Log.d("AdsInit", "Mobile Ads initialized: " + initializationStatus.getAdapterStatusMap().keySet());
    }
}
