/*
 * Decides whether a size needs the premium lock by turning unit, width and height into a text key
 * and looking it up in premiumSizes. init, prepare and refresh all end in the same empty method,
 * and matches only forwards to isPremiumSize.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import java.util.HashSet;
import java.util.Locale;

/**
 * The premium-size rules: a size (unit, width, height) listed here shows the reward lock to users
 * who are not premium. The screens call init/prepare/refresh before binding their lists. No rule
 * source exists in the app, so the list is empty and no size is locked by it.
 */
public final class SizeMatcher {
    public static final HashSet<String> premiumSizes = new HashSet<>();

    public static String key(String unit, float width, float height) {
        // Locale.US keeps a dot as the decimal separator. The unit is trimmed and lowercased and
        // the numbers are rounded to two places, so (" CM", 3.499, 4.5) gives "cm:3.50:4.50" and a
        // null unit gives ":3.50:4.50".
        return String.format(Locale.US, "%s:%.2f:%.2f", unit == null ? "" : unit.trim().toLowerCase(Locale.US), width, height);
    }

    /** The list has no source to reload from; the calls keep their place for one. */
    public static void init() {
    }

    public static void prepare() {
        init();
    }

    public static void refresh() {
        init();
    }

    public static boolean isPremiumSize(String unit, float width, float height) {
        return premiumSizes.contains(key(unit, width, height));
    }

    public static boolean matches(String unit, float width, float height) {
        return isPremiumSize(unit, width, height);
    }

    /** The background colours of a plain colour drawable, or null for any other drawable. */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        // GradientDrawable.getColor exists only from API 24, so older devices get null for a
        // gradient.
        if (Build.VERSION.SDK_INT >= 24 && drawable instanceof GradientDrawable) {
            return ((GradientDrawable) drawable).getColor();
        }
        return null;
    }
}
