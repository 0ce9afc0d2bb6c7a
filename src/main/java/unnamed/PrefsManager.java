package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: premium flags, the chosen language and the settings the screens store.
 * One instance, created by MyApplication.
 */
public final class PrefsManager {
    public static PrefsManager instance;

    public final SharedPreferences prefs;

    public PrefsManager(Context context) {
        prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    public static PrefsManager getInstance() {
        return instance;
    }

    public boolean isPremium() {
        return prefs.getBoolean("is_premium", false) || isPurchased() || isSubscribed();
    }

    public void setPremium(boolean premium) {
        prefs.edit().putBoolean("is_premium", premium).apply();
    }

    public boolean isPurchased() {
        return prefs.getBoolean("is_purchased", false);
    }

    public void setPurchased(boolean purchased) {
        prefs.edit().putBoolean("is_purchased", purchased).apply();
    }

    public boolean isSubscribed() {
        return prefs.getBoolean("is_subscribed", false);
    }

    public void setSubscription(boolean subscribed) {
        prefs.edit().putBoolean("is_subscribed", subscribed).apply();
    }

    public void setColorPro(boolean colorPro) {
        prefs.edit().putBoolean("is_color_pro", colorPro).apply();
    }

    /** No ads for a user who has any kind of premium. */
    public boolean isAdFree() {
        return isPremium();
    }

    /** The ads gate: ads may be requested once the user is not premium. */
    public boolean isInitialized() {
        return !isPremium();
    }

    public String getLanguage() {
        return prefs.getString("LANGUAGES", "en");
    }
}
