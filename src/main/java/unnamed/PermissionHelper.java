/*
 * galleryPermission picks one permission string by API level. onRequestPermissionsResult acts on
 * the answer to a request sent with REQUEST_GALLERY. The two fit together only when the request
 * used that code and asked for that permission first.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import app.jt.passportphotomaker.activities.HomeActivity;
import app.jt.passportphotomaker.activities.MyCreationActivity;

/**
 * The older screens' runtime-permission step. The home gallery card asks for the permission that lets
 * MyCreationActivity read the saved photos (the same choice per API level as that screen makes); the answer
 * comes back through each screen's onRequestPermissionsResult, which hands it on here.
 */
public final class PermissionHelper {
    public static final int REQUEST_GALLERY = 4;

    public static String galleryPermission() {
        // Example: API 33 and up gives READ_MEDIA_IMAGES, API 29 or lower gives
        // WRITE_EXTERNAL_STORAGE, and API 30 to 32 falls through to READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.READ_MEDIA_IMAGES;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /** Granted: the saved photos open. Refused for good (no rationale left): the home screen offers the app settings. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        // Other request codes are ignored, and so is an empty result, which the platform returns
        // when the request was interrupted.
        if (requestCode != REQUEST_GALLERY || grantResults.length == 0) {
            return;
        }
        // Only the first result is read, so the gallery permission must be first in the request.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(new Intent(activity, MyCreationActivity.class));
        } else if (activity instanceof HomeActivity && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
            HomeActivity.showPermissionSettingsDialog((HomeActivity) activity);
        }
    }
}
