package unnamed;

public final class NativeAdLoadFailureListener extends AdEventListener {
    @Override
    public final void onAdFailedToLoad(ResponseInfoException loadAdError) {
        // Cleared before logging, so the shared flag no longer reports a native load in progress.
        AdHelper2.nativeAdLoading = false;
        LogHelper.appendAndLog(new StringBuilder("Native Ad failed to load. Error Code: ").append(loadAdError.code).append(", Message: "), loadAdError.message,
                "MyAdHelper");
    }
}
