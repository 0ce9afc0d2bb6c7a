/*
 * Dialog button handler that leaves the app for the system app-details screen; kind is stored, but
 * onClick does the same thing for every kind.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.jt.passportphotomaker.activities.FeedbackActivity;

/**
 * Permission dialog "GOTO SETTINGS": closes the dialog and opens this app's settings page.
 */
public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final FeedbackActivity activity;
    public final int kind;

    public SettingsClickListener(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI built from this app's own package name makes the settings screen open on
        // this app rather than on a list of apps.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Request code 101 lets the activity recognise the return from settings in
        // onActivityResult.
        activity.startActivityForResult(intent, 101);
    }
}
