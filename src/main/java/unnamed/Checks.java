/*
 * Two roles share this class. The first is static null and argument checks that throw with fixed
 * messages. The second is process-wide counters that decide whether reward locks and the
 * custom-size ad are shown. The counters live in static fields that start from defaults and are
 * refreshed from shared preferences on each query. A read through isRewardSuppressed or isAdFree
 * therefore overwrites the in-memory value with the stored mirror whenever a key exists. Writers
 * update both the field and the preference, so later processes start from the same state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

/**
 * Null and state checks (the Kotlin runtime's Intrinsics, under the names the code uses), and the
 * free-save quota state that FirestoreQuotaHelper keeps: while a free user is under the save limit
 * the reward locks are suppressed. The state is mirrored in the "reward_quota_bootstrap" and
 * "custom_size_quota_bootstrap" preferences.
 */
public final class Checks {
    /**
     * Saves made so far. updateSuppressSave compares this count with saveLimit: 2 against 3
     * suppresses the locks, while 3 against 3 does not.
     */
    public static long saveCount;
    public static long saveLimit = 3L;
    public static boolean suppressSave;
    public static long customSaveCount;
    /**
     * The default limit of 3 applies until something assigns another value. With the count at 0,
     * three custom saves pass before suppression ends.
     */
    public static long customSaveLimit = 3L;
    public static boolean suppressCustom;

    // ---- Intrinsics ----

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Message example: a null value with expression "x" throws NullPointerException("x must not be
     * null").
     */
    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkValue(Object value, String expression) {
        checkNotNullValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkNotNullValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void requireNonNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-tolerant equality: two nulls are equal, null against non-null is not, and otherwise
        // the first argument's equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static int compareValues(Comparable a, Comparable b) {
        // Null orders before any value. Identical references, including two nulls, compare as 0
        // without calling compareTo.
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }

    public static void checkArgument(boolean expression, String messageFormat, Object... args) {
        if (!expression) {
            // String.format throws IllegalFormatException when the format and arguments do not
            // match, and that exception escapes in place of the IllegalArgumentException.
            throw new IllegalArgumentException(String.format(messageFormat, args));
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Drops the stack frames of the named class from the top of the trace. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // Every frame up to the last match is dropped, including frames of other classes between
        // matches. For frames [A, X, B, X, C] and class X, last becomes 3 and the result is [C].
        // With no match, last stays -1 and the whole trace is kept.
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }

    // ---- free-save quota ----

    public static void updateSuppressSave() {
        // The comparison is strict: with the default limit of 3, counts 0 to 2 suppress the locks
        // and 3 or more do not.
        suppressSave = saveCount < saveLimit;
    }

    /** Reward locks are hidden while the save quota suppresses them. */
    public static boolean isRewardSuppressed(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("reward_quota_bootstrap", 0);
        // The stored values win, and the current fields are only fallbacks when a key is absent.
        // Preferences are opened with mode 0 (private).
        saveCount = prefs.getLong("mirror_save_count", saveCount);
        suppressSave = prefs.getBoolean("last_suppress", suppressSave);
        return suppressSave;
    }

    public static boolean isDarkMode(Context context) {
        return isRewardSuppressed(context);
    }

    /** Custom sizes are free of the reward ad while the custom-size quota suppresses it. */
    public static boolean isAdFree(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("custom_size_quota_bootstrap", 0);
        customSaveCount = prefs.getLong("mirror_custom_save_count", customSaveCount);
        suppressCustom = prefs.getBoolean("last_suppress_custom", suppressCustom);
        return suppressCustom;
    }

    /**
     * The field changes immediately, and apply updates the in-memory preferences at once while
     * writing to disk in the background, so isAdFree in the same process returns the new value.
     */
    public static void setAdFree(Context context, boolean adFree) {
        suppressCustom = adFree;
        context.getApplicationContext().getSharedPreferences("custom_size_quota_bootstrap", 0)
                .edit().putBoolean("last_suppress_custom", adFree).apply();
    }

    /** Re-reads the custom-size count from the local mirror and recomputes the suppression. */
    public static void syncCustomQuota(Context context, boolean force) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("custom_size_quota_bootstrap", 0);
        // Math.max clamps a negative stored count to 0.
        customSaveCount = Math.max(0L, prefs.getLong("mirror_custom_save_count", customSaveCount));
        // Without force, only the count is refreshed, and suppressCustom and its stored copy keep
        // their old values. With force and the default limit, a count of 2 gives true and 3 gives
        // false, and that result is persisted.
        if (force) {
            suppressCustom = customSaveCount < customSaveLimit;
            prefs.edit().putBoolean("last_suppress_custom", suppressCustom).apply();
        }
    }

    /** Ads are shown to users who are not premium. */
    public static boolean canShowAds(Context context) {
        // The result depends solely on PrefsManager's premium flag.
        return !PrefsManager.getInstance().isPremium();
    }
}
