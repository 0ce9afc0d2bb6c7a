/*
 * Handles the result of the notification permission request made through Dexter. A grant moves on
 * to fetching the FCM token through StartActivity; any denial only logs. When a rationale is due,
 * the request simply goes on without showing one.
 */
package unnamed;

import android.util.Log;

import app.jt.passportphotomaker.activities.StartActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Result of the one-time notification prompt: the FCM token is fetched only when it was granted.
 */
public final class NotificationPermissionListener implements MultiplePermissionsListener {

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // True only when every permission in the request was granted; a partial grant counts as
        // denied.
        if (report.areAllPermissionsGranted()) {
            StartActivity.requestFcmToken();
        } else {
            Log.e("Notification_StartActivity", "Notification permission denied");
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing at once lets the system dialog show without a custom rationale screen in
        // between.
        token.continuePermissionRequest();
    }
}
