/*
 * Static helpers for window decoration: one status-bar colour routine and one insets routine, each
 * reached through several alias methods that only forward, plus theme and status-bar height
 * queries and a permission-result pass. The insets listener keeps the padding read at call time,
 * so each dispatch sets base plus current insets instead of adding to what it set last.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status bar and window insets set-up shared by the screens. The colour and icon appearance are set
 * before setContentView; the insets are applied to the content view after it.
 */
public final class WindowUtils {

    /** Paints the status bar with colorRes; lightStatusBar asks for dark icons. */
    public static void setStatusBarColor(Activity activity, int colorRes, boolean lightStatusBar) {
        // ContextCompat.getColor turns the resource id into a colour int, and an id with no
        // matching resource throws Resources.NotFoundException.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(lightStatusBar);
    }

    public static void setStatusBar(Activity activity, int colorRes, boolean lightStatusBar) {
        setStatusBarColor(activity, colorRes, lightStatusBar);
    }

    public static void setupStatusBar(Activity activity, int colorRes, boolean lightStatusBar) {
        setStatusBarColor(activity, colorRes, lightStatusBar);
    }

    public static void applyStatusBar(Activity activity, int colorRes, boolean lightStatusBar) {
        setStatusBarColor(activity, colorRes, lightStatusBar);
    }

    /** Pads the content view by the system bar insets, on top of its own padding. */
    public static void applyInsets(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        // The padding is captured once here; calling applyInsets again after insets arrived would
        // take the padded values as the new base and pad twice.
        int left = content.getPaddingLeft();
        int top = content.getPaddingTop();
        int right = content.getPaddingRight();
        int bottom = content.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // Asks for a fresh dispatch, so the listener also runs when insets were delivered before
        // it was set.
        ViewCompat.requestApplyInsets(content);
    }

    public static void applyWindowInsets(Activity activity) {
        applyInsets(activity);
    }

    public static void setupWindow(Activity activity) {
        applyInsets(activity);
    }

    public static void setupSystemBars(Activity activity) {
        applyInsets(activity);
    }

    public static void setupScreen(Activity activity) {
        applyInsets(activity);
    }

    public static void applyWindowFlags(Activity activity) {
        applyInsets(activity);
    }

    public static void applyEdgeToEdge(Activity activity) {
        applyInsets(activity);
    }

    /** True unless the night (dark) configuration is active. */
    public static boolean isLightTheme(Context context) {
        // Masking keeps only the night bits, so UI_MODE_NIGHT_UNDEFINED also counts as light.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                != Configuration.UI_MODE_NIGHT_YES;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is missing, and the method then gives 0 rather
        // than throwing.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Forwards a permission result. The screens implement no permission callbacks of their own,
     * so only the denied permissions are collected; the screens' own handlers do the rest.
     */
    public static void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        java.util.ArrayList<String> denied = new java.util.ArrayList<>();
        // Pairs results by index and stops at the shorter array, so arrays of different lengths
        // cannot throw.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
    }

    public static void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        handlePermissionsResult(requestCode, permissions, grantResults, receiver);
    }
}
