package unnamed;

import android.content.Context;

/** The older screens' name for PrefsManager (getInstance() is PrefsManager's; see PrefsManager's older names). */
public class AppPreferences extends PrefsManager {
    public AppPreferences(Context context) {
        super(context);
    }
}
