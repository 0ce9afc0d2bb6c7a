/*
 * Holds feature flags as static booleans that the constructor overwrites, so creating an instance
 * is how the values are set and the object itself carries no state. The six constructor arguments
 * fill their matching fields, and removeBgAnimation is also copied into three more fields, so
 * those four match after every construction. Fields the constructor does not touch stay false
 * until other code assigns them.
 */
package unnamed;

/**
 * The remote feature flags, read by StartActivity on resume (in this order): enable_new_erase_screen,
 * enable_shadow_sharpen_highlight_filter, enable_save_img_quality_improve,
 * enable_advanced_erase_screen, enable_remove_bg_animation, enable_crop_state_restore. The fields
 * are named after their keys; useAiScan, useAiScanMesh and enableAiAnimation also hold
 * enable_remove_bg_animation.
 */
public final class AppConfig {
    public static boolean newEraseScreen;
    public static boolean shadowSharpenHighlightFilter;
    public static boolean saveImgQualityImprove;
    public static boolean advancedEraseScreen;
    public static boolean removeBgAnimation;

    /** enable_remove_bg_animation (the same value as removeBgAnimation). */
    public static boolean useAiScan;
    public static boolean useAiScanMesh;
    public static boolean enableAiAnimation;
    /** enable_crop_state_restore. */
    public static boolean cropStateRestore;
    /** Flags that no remote key sets; they keep their defaults. */
    public static boolean isDebug;
    public static boolean feedbackEnabled;
    public static boolean useDecimalUnits;
    public static boolean skipAutoErase;
    public static boolean enableCache;

    /**
     * Each construction replaces all nine constructor-set values at once, so the most recently
     * built instance decides every one of them.
     */
    public AppConfig(boolean newEraseScreen, boolean shadowSharpenHighlightFilter, boolean saveImgQualityImprove,
                     boolean advancedEraseScreen, boolean removeBgAnimation, boolean cropStateRestore) {
        AppConfig.newEraseScreen = newEraseScreen;
        AppConfig.shadowSharpenHighlightFilter = shadowSharpenHighlightFilter;
        AppConfig.saveImgQualityImprove = saveImgQualityImprove;
        AppConfig.advancedEraseScreen = advancedEraseScreen;
        AppConfig.removeBgAnimation = removeBgAnimation;
        // These three always take the removeBgAnimation argument, never a key of their own.
        useAiScan = removeBgAnimation;
        useAiScanMesh = removeBgAnimation;
        enableAiAnimation = removeBgAnimation;
        AppConfig.cropStateRestore = cropStateRestore;
    }
}
