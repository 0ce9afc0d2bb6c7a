/*
 * Receives the Dexter result for the storage permission asked for on the home screen. Once
 * everything is granted, it continues the action the user chose: the saved photos list, the
 * signature screen, or the photo picker. If any permission is refused, it shows a dialog with a
 * settings button and a cancel button.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import app.jt.passportphotomaker.activities.MyPhotosActivity;
import app.jt.passportphotomaker.activities.SignActivity;
import app.jt.passportphotomaker.activities.StartActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Storage permission result of the home screen (0: API 33, 1: API 29 and below, 2: API 30-32).
 * When granted, the action runs as on API 34: "MyPhotos", "SingPhoto", anything else picks a photo.
 * Otherwise a dialog offers the app settings.
 */
public final class PermissionGrantListener implements MultiplePermissionsListener {
    public final StartActivity activity;
    public final String action;
    public final int type;

    public PermissionGrantListener(StartActivity activity, String action, int type) {
        this.activity = activity;
        this.action = action;
        this.type = type;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // action is compared with equals, so it must not be null. Matching is exact and
            // case-sensitive, so "myphotos" falls through to the photo picker.
            if (action.equals("MyPhotos")) {
                activity.startActivity(new Intent(activity, MyPhotosActivity.class));
            } else if (action.equals("SingPhoto")) {
                Intent intent = new Intent(activity, SignActivity.class);
                // SignActivity receives the boolean extra fromPick set to true.
                intent.putExtra("fromPick", true);
                activity.startActivity(intent);
            } else {
                // Any other action, including an unknown one, ends in pickPhoto.
                activity.pickPhoto();
            }
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("Need Permissions")
                    .setMessage("This app needs permission to use this feature. You can grant them in app settings.")
                    .setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
                        // The dialog is cancelled first. The package URI built from this app's
                        // name then opens its own details page in system settings.
                        dialog.cancel();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                    .show();
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token lets Dexter go on to the system prompt, so the outcome still
        // reaches onPermissionsChecked.
        token.continuePermissionRequest();
    }
}
