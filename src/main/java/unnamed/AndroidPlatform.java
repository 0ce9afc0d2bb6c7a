/*
 * Wraps single Android framework calls as static methods that forward their arguments unchanged
 * and return the framework's result. They cover NR signal readings, WindowInsets building, View
 * transition and matrix state, notification delegation, lifecycle callbacks, storage mode and
 * typed foreground start. No state is kept, and only insets building needs a set order of calls.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.CellSignalStrengthNr;
import android.telephony.SignalStrength;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.List;

public abstract class AndroidPlatform {
    /**
     * Returns the NR CSI reference signal received quality as the framework reports it, including
     * its unavailable marker when no reading exists.
     */
    public static int getCsiRsrq(CellSignalStrengthNr signalStrength) {
        return signalStrength.getCsiRsrq();
    }

    /**
     * The set methods change the builder in place, and nothing reaches a WindowInsets until
     * buildInsets is called on that same builder.
     */
    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
       builder.setMandatorySystemGestureInsets(insets);
    }

    public static int getCsiSinr(CellSignalStrengthNr signalStrength) {
        return signalStrength.getCsiSinr();
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
       builder.setTappableElementInsets(insets);
    }

    public static float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static int getSsSinr(CellSignalStrengthNr signalStrength) {
        return signalStrength.getSsSinr();
    }

    /**
     * Returns the framework's recommended timeout for content of the given kinds, derived from the
     * app's own timeout in milliseconds and any accessibility setting the user has.
     */
    public static int getRecommendedTimeoutMillis(AccessibilityManager accessibilityManager, int originalTimeout, int features) {
        return accessibilityManager.getRecommendedTimeoutMillis(originalTimeout, features);
    }

    public static Drawable getTextCursorDrawable(EditText editText) {
        return editText.getTextCursorDrawable();
    }

    /**
     * Returns a new Uri that asks MediaStore for the original, unmodified media, and leaves the
     * given Uri as it is.
     */
    public static Uri setRequireOriginal(Uri originalUri) {
        return MediaStore.setRequireOriginal(originalUri);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static WindowInsets buildInsets(WindowInsets.Builder builder) {
        return builder.build();
    }

    public static String getNotificationDelegate(NotificationManager notificationManager) {
        return notificationManager.getNotificationDelegate();
    }

    /**
     * Filters the readings to one cell type, for example CellSignalStrengthNr.class for the NR
     * getters here; the list comes back raw-typed.
     */
    public static List getCellSignalStrengths(SignalStrength signalStrength, Class clazz) {
        return signalStrength.getCellSignalStrengths(clazz);
    }

    /**
     * Registers on the activity itself, so the callbacks fire for that one activity only and not
     * for the whole application.
     */
    public static void registerActivityLifecycleCallbacks(Activity activity, ActivityLifecycleReporter.Callbacks activityLifecycleCallbacks) {
        activity.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * True when the app still has legacy external storage access instead of scoped storage.
     */
    public static boolean isExternalStorageLegacy() {
        return Environment.isExternalStorageLegacy();
    }

    /**
     * Lets the fixed package name post notifications on this app's behalf;
     * clearNotificationDelegate revokes that by passing null.
     */
    public static void setNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    /**
     * Changes visibility without the usual side effects of a visibility change.
     */
    public static void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    public static void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    /**
     * Converts the matrix in place from screen coordinates to view-local coordinates;
     * transformMatrixToGlobal does the reverse.
     */
    public static void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    /**
     * The type must be one that the service declares in its manifest, or the framework rejects the
     * call.
     */
    public static void startForeground(SystemForegroundService service, int id, Notification notification, int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
    public static int getCsiRsrp(CellSignalStrengthNr signalStrength) {
        return signalStrength.getCsiRsrp();
    }

    public static int getDbm(CellSignalStrengthNr signalStrength) {
        return signalStrength.getDbm();
    }

}
