/*
 * Handles the result of a Dexter multi-permission request. Only when every permission is granted
 * does it open the camera or the gallery, chosen by kind. Any refusal shows an AlertDialog whose
 * positive button opens this app's system details page. The rationale callback simply lets the
 * request go on.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import app.jt.passportphotomaker.activities.SelectPhotoActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Permission result of the photo source screen. Kinds 2-4 (camera, per API level) open the camera
 * when granted; kinds 0, 1 and 5 (storage/media, per API level) open the gallery. When refused, a
 * dialog offers the app settings, as on the home screen.
 */
public final class PermissionCallback implements MultiplePermissionsListener {
    public final SelectPhotoActivity activity;
    public final int kind;

    public PermissionCallback(SelectPhotoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            switch (kind) {
                case 2:
                case 3:
                case 4:
                    SelectPhotoActivity.launchCamera(activity);
                    // Returning here keeps the settings dialog from appearing after a granted
                    // request.
                    return;
                default:
                    activity.openGalleryPicker();
                    return;
            }
        }
        // Reached when even one permission is refused, whatever the kind.
        new AlertDialog.Builder(activity)
                .setTitle("Need Permissions")
                .setMessage("This app needs permission to use this feature. You can grant them in app settings.")
                .setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
                    // The dialog is closed before the settings page starts, so it is not still
                    // showing when the user comes back.
                    dialog.cancel();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package: URI built from this app's own name makes the settings action open
                    // this app's page rather than a list.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token lets Dexter go straight on to the system prompt without a rationale
        // screen of its own.
        token.continuePermissionRequest();
    }
}
