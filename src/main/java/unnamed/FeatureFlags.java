/*
 * The constructor copies its ten arguments into static fields, so building an instance replaces
 * every flag for all readers at once; the instance itself holds nothing. Before the first
 * construction every flag reads false, the default for static booleans. Every parameter is a
 * boolean, so an argument passed in the wrong position still compiles and silently lands in the
 * wrong flag. The argument order must therefore match the parameter list exactly.
 */
package unnamed;

/**
 * The older home screen's remote feature flags (the newer screens keep theirs in AppConfig). The
 * constructor stores the values read on resume, in this order: enable_cloth_feature, head_chin, beauty,
 * annotation_option, save_dialog, before_after_button, edit_erase_position, enable_new_erase_screen,
 * enable_new_setting_screen, and a last flag the home screen always passes as false.
 */
public final class FeatureFlags {
    public static boolean clothFeature;
    public static boolean headChin;
    public static boolean beauty;
    public static boolean annotationOption;
    public static boolean saveDialog;
    public static boolean beforeAfterButton;
    public static boolean editErasePosition;
    public static boolean newEraseScreen;
    public static boolean newSettingScreen;
    public static boolean extra;

    public FeatureFlags(boolean clothFeature, boolean headChin, boolean beauty, boolean annotationOption,
                        boolean saveDialog, boolean beforeAfterButton, boolean editErasePosition,
                        boolean newEraseScreen, boolean newSettingScreen, boolean extra) {
        FeatureFlags.clothFeature = clothFeature;
        FeatureFlags.headChin = headChin;
        FeatureFlags.beauty = beauty;
        FeatureFlags.annotationOption = annotationOption;
        FeatureFlags.saveDialog = saveDialog;
        FeatureFlags.beforeAfterButton = beforeAfterButton;
        FeatureFlags.editErasePosition = editErasePosition;
        FeatureFlags.newEraseScreen = newEraseScreen;
        FeatureFlags.newSettingScreen = newSettingScreen;
        FeatureFlags.extra = extra;
    }
}
