/*
 * Ad listener for a banner placed in a container. A loaded ad makes the container visible; a
 * failed load raises the helper's bannerLevel and asks the helper to show a banner again, until
 * the level passes 2.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** A failed banner is retried with the next id of the high, medium, plain chain; after that it is hidden. */
public final class BannerLoadListener extends AdListener {
    public final AdHelper2 helper;
    public final Activity activity;
    public final ViewGroup container;

    public BannerLoadListener(AdHelper2 helper, Activity activity, ViewGroup container) {
        this.helper = helper;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // bannerLevel lives on the helper, so it counts failures across retries. Example from 0:
        // failures move it to 1 and then 2, each with a retry, and the third failure reaches 3 and
        // hides the container.
        helper.bannerLevel++;
        if (helper.bannerLevel <= 2) {
            helper.showBannerAd(activity, container);
        } else {
            container.setVisibility(View.GONE);
        }
    }
}
