/*
 * Reads the stored ratio floats from the shared PrefsManager preferences and returns them as text
 * such as "2.0"; the context argument is not read.
 */
package unnamed;

import android.content.Context;

/**
 * The size last chosen on the size screens (PassportSizes, CommonSizes... store it as "RatioXTypes" /
 * "RatioYTypes"), as text; 2 × 2 when none was chosen yet, as CropActivity reads it.
 */
public final class ScreenSizeHelper {

    public static String getSavedRatioX(Context context) {
        return String.valueOf(PrefsManager.getInstance().prefs.getFloat("RatioXTypes", 2f));
    }

    public static String getSavedRatioY(Context context) {
        return String.valueOf(PrefsManager.getInstance().prefs.getFloat("RatioYTypes", 2f));
    }
}
