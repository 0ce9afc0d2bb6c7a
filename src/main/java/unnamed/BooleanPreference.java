/*
 * Caches one boolean from SharedPreferences under a fixed key: getValue reads it once and keeps
 * it, and setValue writes it back and updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {

    public final SettingsHolder settings;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public BooleanPreference(SettingsHolder settings, String key, boolean defaultValue) {
        this.settings = settings;
        FileUtils.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = settings.getPreferences().edit();
        editor.putBoolean(key, value);
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new value, so a first getValue after this still sees it.
        editor.apply();
        this.value = value;
    }

    public final boolean getValue() {
        if (!loaded) {
            loaded = true;
            SharedPreferences prefs = settings.getPreferences();
            this.value = prefs.getBoolean(key, defaultValue);
        }
        return value;
    }
}
