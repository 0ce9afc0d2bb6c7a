/*
 * Handles both buttons of the delete sheet with one class, the action value picking the branch.
 * Each branch logs its own analytics event and sets activity.source before the sheet is dismissed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.jt.passportphotomaker.activities.PhotoViewActivity;

/**
 * Buttons of PhotoViewActivity's delete sheet: 0 deletes the photo on the current page, 1 keeps
 * it. Either way the sheet closes; source tells the dismiss event which button closed it.
 */
public final class DeleteDialogClickListener implements View.OnClickListener {
    public final PhotoViewActivity activity;
    public final Dialog dialog;
    public final int action;

    public DeleteDialogClickListener(PhotoViewActivity activity, Dialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            Analytics.logPhotoDeleteDialog("delete_button", "delete", "button_click");
            // source is set before deleteImage and dismiss, so code reading it later sees
            // "delete_button".
            activity.source = "delete_button";
            // The page is read from the pager at click time, so the photo deleted is whichever
            // page is showing when the button is pressed.
            activity.deleteImage(activity.pager.getCurrentItem());
        } else {
            Analytics.logPhotoDeleteDialog("cancel_button", "cancel", "button_click");
            activity.source = "cancel_button";
        }
        // Reached on both branches, after source has been set.
        dialog.dismiss();
    }
}
