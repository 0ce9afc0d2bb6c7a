/*
 * Thin static helpers over the PrefsManager singleton: one makes the saved language the process
 * default Locale, the other writes one boolean and commits it asynchronously with apply().
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Locale;

/** Small writes to the app preferences (PrefsManager). */
public final class PrefsWriter {

    public static PrefsManager getInstance() {
        return PrefsManager.getInstance();
    }

    /** Makes the saved language the default locale of the process. */
    public static void applyLocale() {
        String language = getInstance().getLanguage();
        // A null or empty language leaves the current default locale untouched.
        if (language != null && !language.isEmpty()) {
            Locale.setDefault(new Locale(language));
        }
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
