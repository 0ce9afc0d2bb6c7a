/*
 * Wraps one private SharedPreferences file named "MyPref", reached through a static instance that
 * getInstance returns as it is, which is null until it is assigned. Premium is derived, not
 * stored: it holds when any of three flags is set, and every ads-gate name returns its inverse.
 * Several setters with different names write the same key, so whichever is called last wins. Every
 * write uses apply, which updates memory at once and writes to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: premium flags, the chosen language and the settings the screens store.
 * One instance, created by MyApplication.
 */
public class PrefsManager {
    public static PrefsManager instance;

    public final SharedPreferences prefs;
    /** The older screens' name for prefs. */
    public final SharedPreferences preferences;

    public PrefsManager(Context context) {
        prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Both fields hold the same object, so a write through one is seen through the other.
        preferences = prefs;
    }

    public static PrefsManager getInstance() {
        return instance;
    }

    public boolean isPremium() {
        // Example: is_subscribed true with the other two flags false still gives true.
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

    /** Whether the premium colour pack was bought (EditActivity's premium colours). */
    public boolean isColorPro() {
        return prefs.getBoolean("is_color_pro", false);
    }

    /** No ads for a user who has any kind of premium. */
    public boolean isAdFree() {
        return isPremium();
    }

    /** The ads gate: ads may be requested once the user is not premium. */
    /** Old EditingActivity's paywall test (AdState.isReady/isShowing): the user has bought or subscribes. */
    public boolean isReady() {
        // True only when is_purchased is set; is_premium and is_subscribed do not count here.
        return isPurchased();
    }

    public boolean isShowing() {
        // Reads is_subscribed alone.
        return isSubscribed();
    }

    public boolean isInitialized() {
        // The inverse of isPremium. Example: with is_purchased true this returns false, and so do
        // isAdsEnabled, isConnected, isBillingReady and isAdShown.
        return !isPremium();
    }

    /** Whether the share screen's first-visit hint was already given. */
    public boolean isIntroShown() {
        return prefs.getBoolean("intro_shown", false);
    }

    public void setIntroShown(boolean shown) {
        prefs.edit().putBoolean("intro_shown", shown).apply();
    }

    public String getLanguage() {
        // Returns "en" while no language has been stored.
        return prefs.getString("LANGUAGES", "en");
    }

    // ─── The chosen photo size. Keys are the ones the readers use (ListenerDelegate,
    // CropActivity, SaveImageTask2); several setter names from different screens store the same
    // value. ───
    public void markRewarded(String key) {
        // Stores true under the given key, normally one built by PassportSizeAdapter.rewardKey;
        // nothing here sets it back to false.
        prefs.edit().putBoolean(key, true).apply();
    }

    /** The size category, e.g. "passport", "visa", "universal", "social" or "customSize". */
    public void setTypesSizeCategory(String category) {
        prefs.edit().putString("TypesSizeCategory", category).apply();
    }

    public String getTypesSizeCategory() {
        // Returns an empty string while no category has been stored.
        return prefs.getString("TypesSizeCategory", "");
    }

    public void setSizeType(String sizeType) {
        // setSizeType, setSizeCategory and setSizeKey all write TypesSizeCategory. Example:
        // setSizeCategory("passport") followed by setSizeKey("visa") leaves "visa".
        setTypesSizeCategory(sizeType);
    }

    public void setSizeCategory(String category) {
        setTypesSizeCategory(category);
    }

    public String getSizeType() {
        return getTypesSizeCategory();
    }

    public void setSizeKey(String sizeKey) {
        setTypesSizeCategory(sizeKey);
    }

    public void setCountryName(String countryName) {
        prefs.edit().putString("CountryName", countryName).apply();
    }

    public void setCountryCode(String countryCode) {
        prefs.edit().putString("countryCode", countryCode).apply();
    }

    public void setDetails(String details) {
        // Writes the countryCode key, not a key of its own.
        setCountryCode(details);
    }

    /** The size label, e.g. "35.0x45.0 mm". */
    public void setSizeName(String sizeName) {
        prefs.edit().putString("SizeName", sizeName).apply();
    }

    public void setSizeLabel(String sizeLabel) {
        // setSizeLabel, setLabel and setSize all write SizeName.
        setSizeName(sizeLabel);
    }

    public void setLabel(String label) {
        setSizeName(label);
    }

    public void setSize(String size) {
        setSizeName(size);
    }

    /** The thumbnail asset of the size, e.g. "new_flag/i1.webp" or "ic_common.webp". */
    public void setImagePath(String imagePath) {
        prefs.edit().putString("ImagePath", imagePath).apply();
    }

    public void setImageName(String imageName) {
        // setImageName, setCountryImageName and setIcon all write ImagePath.
        setImagePath(imageName);
    }

    public void setCountryImageName(String imageName) {
        setImagePath(imageName);
    }

    public void setIcon(String icon) {
        setImagePath(icon);
    }

    /** The unit of the size: "mm", "cm", "in" or "px". */
    public void setSizeTypes(String unit) {
        prefs.edit().putString("UnitTypes", unit).apply();
    }

    public void setUnit(String unit) {
        // setUnit and setUnitTypes both write UnitTypes.
        setSizeTypes(unit);
    }

    public void setUnitTypes(String unit) {
        setSizeTypes(unit);
    }

    public void setRatioX(float ratioX) {
        // The two ratios are stored under separate float keys, RatioXTypes and RatioYTypes.
        prefs.edit().putFloat("RatioXTypes", ratioX).apply();
    }

    public void setRatioY(float ratioY) {
        prefs.edit().putFloat("RatioYTypes", ratioY).apply();
    }

    /** The head-circle size of the size's guide; 0 for sizes without one. */
    public void setSizeCircle(float sizeCircle) {
        prefs.edit().putFloat("CircleSize", sizeCircle).apply();
    }

    public void setCircleSize(float circleSize) {
        setSizeCircle(circleSize);
    }

    public void setTitle(String title) {
        prefs.edit().putString("Title", title).apply();
    }

    public void setSubtitle(String subtitle) {
        prefs.edit().putString("Subtitle", subtitle).apply();
    }

    /** Every setter above applies its value at once, so nothing is pending here: an empty apply. */
    public void save() {
        prefs.edit().apply();
    }

    /** The erase screens' two-finger zoom guide has been shown once ("erase_zoom_hint"). */
    public void setEraseZoomHintShown() {
        prefs.edit().putBoolean("erase_zoom_hint", true).apply();
    }

    /** Whether the remote config fetch has completed successfully (the crop screen polls until then). */
    public boolean isRemoteReady() {
        com.google.android.gms.tasks.Task<Void> fetch = RemoteConfigManager.getInstance().fetchTask;
        // False while no fetch has started (null task), while it is still running, and when it has
        // finished with a failure.
        return fetch != null && fetch.isComplete() && fetch.isSuccessful();
    }

    // ─── The older screens' names (AppPreferences, AdState). The ads gate stands under several names
    // there (isAdsEnabled, isConnected, isBillingReady, isAdShown); all are used as isInitialized is. ───
    public boolean isAdsEnabled() {
        // isAdsEnabled, isConnected, isBillingReady and isAdShown all return isInitialized, so
        // they change together with the premium flags.
        return isInitialized();
    }

    public boolean isConnected() {
        return isInitialized();
    }

    public boolean isBillingReady() {
        return isInitialized();
    }

    public boolean isAdShown() {
        return isInitialized();
    }

    /** The older screens clear the ad state after an ad was shown; no ad state is stored here, so nothing is left to clear. */
    public void reset() {
    }

    /** How often the legacy Settings language row was tapped; under 1 it shows the "new" badge. */
    public int getLanguageClickCount() {
        // Returns 0 until a count is stored, so a fresh install shows the badge.
        return prefs.getInt("language_click_count", 0);
    }

    public void setLanguageClickCount(int count) {
        prefs.edit().putInt("language_click_count", count).apply();
    }

    public int getLanguageScreenCount() {
        // Returns 0 until a count is stored.
        return prefs.getInt("language_screen_count", 0);
    }

    public void setLanguageScreenCount(int count) {
        prefs.edit().putInt("language_screen_count", count).apply();
    }
}
