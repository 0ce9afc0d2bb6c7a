/*
 * Ties a banner's load result to its slot in AdHelper2's shared maps. bannerLoaded records success
 * or failure, and on failure the slot's entry is also removed from bannerAds.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * 0: a prefetched banner of a slot. Loaded marks the slot ready; a failure drops the banner so that the
 * next prefetch for the slot tries again.
 */
public final class PrefetchListener extends AdListener {
    public final int type;
    public final BannerSlot slot;
    public final NonNullContextView banner;

    public PrefetchListener(int type, BannerSlot slot, NonNullContextView banner) {
        this.type = type;
        this.slot = slot;
        this.banner = banner;
    }

    @Override
    public final void onAdLoaded() {
        AdHelper2.bannerLoaded.put(slot, true);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The log line carries the slot and the SDK's error message.
        Log.d("AdsUtility", slot + " banner ad failed to load: " + loadAdError.getMessage());
        AdHelper2.bannerLoaded.put(slot, false);
        // The entry is removed before the view is destroyed, so the map no longer hands out the
        // failed banner.
        AdHelper2.bannerAds.remove(slot);
        banner.destroy();
    }
}
