// Stand-in for Google Mobile Ads (play-services-ads), which cannot be resolved here. Only the members the
// app calls. No ad is ever shown: every load fails through the caller's own failure callback.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() { return responseInfo; }
}
