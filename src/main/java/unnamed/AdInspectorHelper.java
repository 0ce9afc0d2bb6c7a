package unnamed;

import android.graphics.Color;
import android.util.Log;

import androidx.core.widget.NestedScrollView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.NewSettingActivity;

import com.google.android.gms.ads.AdInspectorError;

/**
 * Settings helper: as scroll listener it gives the toolbar its background once the content has
 * scrolled, and it receives the Ad Inspector's close callback and errors.
 */
public final class AdInspectorHelper implements NestedScrollView.OnScrollChangeListener {
    public final NewSettingActivity activity;

    public AdInspectorHelper(NewSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the vertical offset counts. Any offset above 0 gets the drawable background. Back
        // at the very top (scrollY 0), the toolbar turns transparent again.
        if (scrollY > 0) {
            activity.binding.rlToolbar.setBackgroundResource(R.drawable.bg_setting_tool_bar);
        } else {
            activity.binding.rlToolbar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * A null error means the inspector was closed normally.
     */
    public void onAdInspectorClosed(AdInspectorError error) {
        if (error != null) {
            // With an error, the message goes to logAdInspectorError, which sends it to Analytics
            // as well as the log.
            logAdInspectorError(error.getMessage());
        } else {
            Log.d("AdInspectorHelper", "Ad Inspector closed");
        }
    }

    public void logAdInspectorError(String message) {
        Log.e("AdInspectorHelper", "Ad Inspector error: " + message);
        // Tagged with "SettingsScreen" so the error is grouped under the settings screen in
        // Analytics.
        Analytics.logAppError("Ad Inspector: " + message, "SettingsScreen");
    }
}
