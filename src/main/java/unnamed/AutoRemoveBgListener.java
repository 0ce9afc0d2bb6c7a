/*
 * Writes the switch's new checked state to shared preferences under auto_remove_bg each time it
 * changes.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * Settings switch: stores the "auto_remove_bg" choice that the edit screen reads.
 */
public final class AutoRemoveBgListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() updates the value in memory at once and writes it to disk later.
        PrefsManager.getInstance().prefs.edit().putBoolean("auto_remove_bg", isChecked).apply();
    }
}
