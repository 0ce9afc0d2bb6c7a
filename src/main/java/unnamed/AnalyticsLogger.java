package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends events to Firebase Analytics, and string helpers. */
public final class AnalyticsLogger {
    /** Logs the event; the repeated name and params are how the call sites were written. */
    public static void logEvent(FirebaseAnalytics analytics, String name, Bundle params, String sameName, Bundle sameParams) {
        analytics.logEvent(name, params);
    }

    /** The older screens' name for Analytics.logNavigation (the 4-string click event, same order). */
    public static void logEvent(String category, String eventName, String screenName, String methodName) {
        Analytics.logNavigation(category, eventName, screenName, methodName);
    }

    /** The older screens' name for Analytics.setUserProperty. */
    public static void setUserProperty(String propertyName, String propertyValue) {
        Analytics.setUserProperty(propertyName, propertyValue);
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
