/*
 * Each dialog button gets its own instance. The button value fixed at construction, not the which
 * argument, decides what a click does.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.jt.passportphotomaker.activities.HomeActivity;

/** The home screen's "Need Permissions" dialog: button 0 opens this app's settings page, 1 cancels. */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public final int button;

    public PermissionDialogClickListener(HomeActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both buttons close the dialog first.
        dialog.cancel();
        if (button == 0) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            // Started for a result with request code 101, so the return from settings comes back
            // to HomeActivity's onActivityResult.
            activity.startActivityForResult(intent, 101);
        }
    }
}
