package unnamed;

/**
 * The remote feature flags, read by StartActivity on resume (in this order): enable_new_erase_screen,
 * enable_shadow_sharpen_highlight_filter, enable_save_img_quality_improve,
 * enable_advanced_erase_screen, enable_remove_bg_animation, enable_crop_state_restore. The screens
 * read them under the short names g..l and under longer names.
 */
public final class AppConfig {
    public static boolean g;
    public static boolean h;
    public static boolean i;
    public static boolean j;
    public static boolean k;
    public static boolean l;

    /** enable_remove_bg_animation (k). */
    public static boolean useAiScan;
    public static boolean useAiScanMesh;
    public static boolean enableAiAnimation;
    /** enable_crop_state_restore (l). */
    public static boolean cropStateRestore;
    /** enable_save_img_quality_improve (i): the new save path instead of the save dialog. */
    public static boolean enableSync;
    /** Flags that no remote key sets; they keep their defaults. */
    public static boolean isDebug;
    public static boolean feedbackEnabled;
    public static boolean useDecimalUnits;
    public static boolean skipAutoErase;
    public static boolean enableCache;

    public AppConfig(boolean newEraseScreen, boolean shadowSharpenHighlightFilter, boolean saveImgQualityImprove,
                     boolean advancedEraseScreen, boolean removeBgAnimation, boolean cropStateRestore) {
        g = newEraseScreen;
        h = shadowSharpenHighlightFilter;
        i = saveImgQualityImprove;
        j = advancedEraseScreen;
        k = removeBgAnimation;
        l = cropStateRestore;
        useAiScan = removeBgAnimation;
        useAiScanMesh = removeBgAnimation;
        enableAiAnimation = removeBgAnimation;
        AppConfig.cropStateRestore = cropStateRestore;
        enableSync = saveImgQualityImprove;
    }
}
