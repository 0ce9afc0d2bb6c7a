/*
 * Sends events to Firebase Analytics and joins strings.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends events to Firebase Analytics, and string helpers. */
public final class AnalyticsLogger {
    /** Logs the event; the repeated name and params are how the call sites were written. */
    public static void logEvent(FirebaseAnalytics analytics, String name, Bundle params, String sameName, Bundle sameParams) {
        // Only name and params are sent; sameName and sameParams are accepted and ignored.
        analytics.logEvent(name, params);
    }

    /**
     * Parts are appended in order. No parts gives "", and a null part is appended as the text
     * "null".
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
