/*
 * Gives the older screens a single eager instance whose preload starts the ads SDK through
 * RewardAdApplication.
 */
package unnamed;

/** The older screens' name for starting the ads SDK: preload() is RewardAdApplication.initializeSdk(). */
public final class AdPreloader {
    /**
     * Built when the class loads, so getInstance never returns null and always returns the same
     * object.
     */
    private static final AdPreloader instance = new AdPreloader();

    public static AdPreloader getInstance() {
        return instance;
    }

    public void preload() {
        RewardAdApplication.getInstance().initializeSdk();
    }
}
