/*
 * Six static int array slots shared by every caller in the process. The class has no methods, so
 * every read and write is done by callers.
 */
package unnamed;

/**
 * Static holder of the erase screen's smooth-level pixel caches: slot N holds the work picture's
 * pixels smoothed at level N (ScanFillTask), slot 6 the unsmoothed pixels they start from. They are
 * valid for one picture only and cleared (under CacheLock.INSTANCE) whenever it changes.
 */
public final class ParcelWriter {
    public static int[] cacheSlot1;
    public static int[] cacheSlot2;
    public static int[] cacheSlot3;
    public static int[] cacheSlot4;
    public static int[] cacheSlot5;
    public static int[] cacheSlot6;
}
