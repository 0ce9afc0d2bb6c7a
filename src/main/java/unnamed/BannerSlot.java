/*
 * Two ad slot sizes; code maps them by ordinal, so adding or reordering constants changes which
 * size is requested.
 */
package unnamed;

/**
 * The app's ad slot sizes (also written AdSize, BannerSize and NativeAdSize at call sites). The order matters:
 * AdHelper2.prefetchBanner maps ordinal 0 to a standard banner and 1 to a medium rectangle.
 */
public enum BannerSlot {
    SMALL,
    LARGE
}
