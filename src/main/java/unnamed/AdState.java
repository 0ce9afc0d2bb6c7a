package unnamed;

import android.content.Context;

/** The older screens' name for PrefsManager (getInstance() is PrefsManager's; see PrefsManager's older names). */
public class AdState extends PrefsManager {
    public AdState(Context context) {
        super(context);
    }
}
