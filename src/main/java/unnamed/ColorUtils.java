package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The old edit screens' name for ContextCompat.getColor (a colour resource resolved for the
 * context's theme).
 */
public final class ColorUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
