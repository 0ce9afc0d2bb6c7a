/*
 * When a native ad fails to load, the shared nativeAdLoading flag is set back to false and the
 * error code and message are logged under "MyAdHelper".
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdLoadFailureListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdHelper2.nativeAdLoading = false;
        LogHelper.appendAndLog(new StringBuilder("Native Ad failed to load. Error Code: ").append(loadAdError.getCode()).append(", Message: "), loadAdError.getMessage(),
                "MyAdHelper");
    }
}
