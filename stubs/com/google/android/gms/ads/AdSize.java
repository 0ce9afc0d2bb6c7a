// Stand-in for Google Mobile Ads (play-services-ads), which cannot be resolved here. Only the members the
// app calls. No ad is ever shown: every load fails through the caller's own failure callback.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int width;
    private final int height;

    public AdSize(int width, int height) { this.width = width; this.height = height; }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    /** An anchored adaptive banner: the given width and the usual banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The real SDK picks the height from the device's screen, which is often more than 50.
        return new AdSize(width, 50);
    }

    @Override
    public String toString() { return width + "x" + height; }
}
