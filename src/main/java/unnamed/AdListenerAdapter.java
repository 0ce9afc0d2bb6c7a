/*
 * Forwards ad lifecycle callbacks from the pm4 base type to an AdEventListener supplied at
 * construction. The listener may be null, so each forwarding method copies the field into a local
 * and calls it only when it is present. The code-only failure callback and onAdEvent are accepted
 * but do nothing.
 */
package unnamed;

public final class AdListenerAdapter extends pm4 {

    public final AdEventListener listener;

    public AdListenerAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClosed() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToLoadCode(int code) {
    }

    @Override
    public final void onAdFailedToLoad(AdErrorInfo adErrorInfo) {
        AdEventListener listener = this.listener;
        if (listener != null) {
            // The listener receives the result of toAdError, not the AdErrorInfo itself.
            listener.onAdFailedToLoad(adErrorInfo.toAdError());
        }
    }

    @Override
    public final void onAdEvent() {
    }

    @Override
    public final void onAdLoaded() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final void onAdClicked() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdSwipeGestureClicked();
        }
    }

    @Override
    public final void onAdImpression() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

}
