/*
 * Sets the saved language as the default locale of the JVM. When the screen already has a base
 * context, it also updates the configuration of the screen's resources.
 */
package unnamed;

import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language the user chose (PrefsManager "LANGUAGES"). Called from a screen's constructor it can
 * only set the default locale, as the screen has no resources yet; once the screen is attached, its
 * resources are switched too.
 */
public final class LocaleHelper {
    public static void apply(ContextWrapper screen) {
        Locale locale = new Locale(PrefsManager.getInstance().getLanguage());
        Locale.setDefault(locale);
        // Before attachBaseContext the wrapper has no base context and getResources would fail, so
        // only the default locale is set.
        if (screen.getBaseContext() == null) {
            return;
        }
        Resources resources = screen.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Text already on screen keeps the old language; only resources read after this call use
        // the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
