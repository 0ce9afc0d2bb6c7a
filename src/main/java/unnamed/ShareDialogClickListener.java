/*
 * Click handler that moves the user from the dialog to feedback. It sets the dialog's host field
 * to the close reason, logs the click and stores the shown flag, then dismisses the dialog and
 * starts FeedbackActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.jt.passportphotomaker.activities.FeedbackActivity;
import app.jt.passportphotomaker.activities.ShareActivity;

/**
 * The dislike button of the share screen's photo clarity dialog (kind 0): records the close
 * reason, marks the dialog as shown and opens the feedback screen for this photo with the
 * sharpness category preselected (FeedbackActivity reads "imagePath" and "isFromSharpnessZoom").
 */
public final class ShareDialogClickListener implements View.OnClickListener {
    public final OutsideTouchDialog dialog;
    public final ShareActivity activity;
    public final String imagePath;
    /**
     * kind is stored, but onClick does not branch on it.
     */
    public final int kind;

    public ShareDialogClickListener(OutsideTouchDialog dialog, ShareActivity activity, String imagePath, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.imagePath = imagePath;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Set before dismiss, so the close reason is already in place when the dismiss runs.
        dialog.host = "dislike_button";
        Analytics.logEventFull("dislike_button", "dislike", "ShareScreen", "button_click", "like_dislike_dialog");
        // apply writes to disk in the background, but later reads of the same preferences see true
        // at once.
        PrefsManager.getInstance().prefs.edit().putBoolean("is_like_dislike_dialog_show", true).apply();
        dialog.dismiss();
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("isFromSharpnessZoom", true);
        activity.startActivity(intent);
    }
}
