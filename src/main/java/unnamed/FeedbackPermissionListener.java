/*
 * Dexter calls onPermissionsChecked with the outcome of a multi-permission request, and the kind
 * given at construction decides what a full grant does. The grant check and the permanent-denial
 * check are separate ifs, so both are tested on every report. Rationale prompts are skipped by
 * continuing the request at once.
 */
package unnamed;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.jt.passportphotomaker.activities.FeedbackActivity;

import java.util.List;

/**
 * Feedback permission result: kinds 0, 1 and 5 are the camera requests, 2, 3 and 4 the gallery
 * requests. All granted runs the action; a permanent denial offers the app settings.
 */
public final class FeedbackPermissionListener implements MultiplePermissionsListener {
    public final FeedbackActivity activity;
    public final int kind;

    public FeedbackPermissionListener(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            switch (kind) {
                case 0:
                case 1:
                case 5:
                    FeedbackActivity.openCamera(activity);
                    break;
                // This branch covers kinds 2, 3 and 4, and also any other kind not listed above.
                default:
                    activity.pickImages();
            }
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            FeedbackActivity.showPermissionDialog(activity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing with no explanation shown lets the system permission dialog proceed. Without
        // a call on the token, Dexter leaves the request waiting.
        token.continuePermissionRequest();
    }
}
