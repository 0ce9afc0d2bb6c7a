/*
 * Compatibility wrappers around the runtime permission calls. The request helper rejects null or
 * empty names and drops POST_NOTIFICATIONS below API 33. It gives a validating activity the chance
 * to check the request code, then asks the activity for the remaining permissions. The rationale
 * helper picks its lookup by SDK level.
 */
package unnamed;

import static android.os.Build.VERSION.SDK_INT;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionUtils extends androidx.core.content.ContextCompat {
    
    /**
     * permissions must not be null. Any null or empty entry throws IllegalArgumentException before
     * anything is requested.
     */
    public static void requestPermissionsCompat(
    		Activity activity,
    		String[] permissions, 
    		int requestCode) {
        String[] permissionsToRequest = permissions;
        // Holds the indexes of entries to drop, not the names.
        Set<Integer> filteredPermissions = new HashSet<Integer>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for"
                        + " permissions " + Arrays.toString(permissions)
                        + " must not contain null or empty values");
            }
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so on earlier levels it
            // is dropped from the request.
            if (SDK_INT < Build.VERSION_CODES.TIRAMISU
                    && TextUtils.equals(permission, Manifest.permission.POST_NOTIFICATIONS)) {
                filteredPermissions.add(i);
            }
        }
        final int numFilteredPermissions = filteredPermissions.size();
        if (numFilteredPermissions > 0) {
            // Create a new request array
            permissionsToRequest = new String[permissions.length - numFilteredPermissions];
            if (numFilteredPermissions != permissions.length) {
                for (int i = 0, j = 0; i < permissions.length; i++) {
                    if (!filteredPermissions.contains(i)) {
                        permissionsToRequest[j] = permissions[i];
                        j++;
                    }
                }
            } else {
                // When every entry is dropped, such as a lone POST_NOTIFICATIONS below API 33, no
                // request is made, so no permission result callback arrives for this requestCode.
                return;
            }
        }
        // An activity that implements the validator gets to check requestCode before the request
        // goes out.
        if (activity instanceof androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator) {
            ((androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(
                    requestCode);
        }
        activity.requestPermissions(permissionsToRequest, requestCode);
    }
    
    public static boolean shouldShowRequestPermissionRationaleCompat(
            Activity activity, String permission) {
        if (SDK_INT < Build.VERSION_CODES.TIRAMISU
                && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
            // Always false for POST_NOTIFICATIONS before TIRAMISU
            return false;
        }
        // API 32 and up ask the activity directly. On API 31 the PackageManager method is called
        // through reflection, and any reflection failure falls back to the activity. Below 31 the
        // activity is asked as well.
        if (SDK_INT >= Build.VERSION_CODES.S_V2) {
            return activity.shouldShowRequestPermissionRationale(permission);
        } else if (SDK_INT == Build.VERSION_CODES.S) {
            // On S, ask the PackageManager through reflection
            try {
                Application application = activity.getApplication();
                PackageManager pm = application.getPackageManager();
                Method method = PackageManager.class.getMethod(
                        "shouldShowRequestPermissionRationale", String.class);
                return (boolean) method.invoke(pm, permission);
            } catch (NoSuchMethodException
                     | InvocationTargetException
                     | IllegalAccessException e) {
                return activity.shouldShowRequestPermissionRationale(permission);
            }
        } else {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }
}
