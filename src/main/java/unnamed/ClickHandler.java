/*
 * Routes a view click to one of five actions chosen by the integer given at construction, and
 * casts target and argument to the types that action expects. Action 0 saves the edited image from
 * AnnotationActivity, 1 records a like from the share dialog, 2 forwards a search icon click, 3
 * forwards a dialog close click, and 4 toggles a feedback category. Any other value does nothing.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import app.jt.passportphotomaker.activities.AnnotationActivity;
import app.jt.passportphotomaker.activities.FeedbackActivity;
import app.jt.passportphotomaker.activities.ShareActivity;

import com.yalantis.ucrop.croping.CropActivity;
import com.yalantis.ucrop.util.CustomDialogHelper;

import np.NPFog;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick; the caller must pass target and argument objects that match
     * that branch, or the casts throw ClassCastException.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public ClickHandler(
            final int action, final Object target, final Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                final AnnotationActivity act = (AnnotationActivity) this.target;
                final String name = (String) this.argument;
                act.sizeUnit = "save_button";

                Analytics.logEventFull("save_button", "save", "EditScreen", "button_click", "edit_save_dialog");

                // Falls back to JPEG when no format was chosen in the save dialog.
                if (act.outputFormat == null) act.outputFormat = "jpg";

                // The saved size is taken in pixels from the preview bitmap, so a 600 by 800
                // preview is recorded as 600 by 800 Px.
                act.ratioX = act.previewBitmap.getWidth();
                act.ratioY = act.previewBitmap.getHeight();
                act.unit = "Px";
                // Saving runs as a background task with the current format, resolution and
                // quality, and uses the name passed as argument; the dialog is dismissed right
                // after the task starts, not after the save finishes.
                new AnnotationSaveTask(act, act.previewBitmap, act.outputFormat,
                        act.resolutionDpi, act.jpegQuality, name)
                        .execute(new Void[0]);
                act.saveDialog.dismiss();
                break;

            case 1:
                final OutsideTouchDialog share_dialog = (OutsideTouchDialog) this.target;
                final ShareActivity share_activity = (ShareActivity) this.argument;

                share_dialog.host = "like_button";
                Analytics.logEventFull("like_button", "like", "ShareScreen", "button_click", "like_dislike_dialog");
                Toast.makeText(
                        share_activity,
                        share_activity.getResources().getString(NPFog.d(2137554311)),
                        Toast.LENGTH_SHORT
                ).show();
                // Stores the is_like_dislike_dialog_show flag as true; apply writes it to storage
                // asynchronously.
                PrefsManager.getInstance().prefs.edit().putBoolean("is_like_dislike_dialog_show", true).apply();
                share_dialog.dismiss();
                break;

            case 2:
                final SearchView search_view = (SearchView) this.target;
                final MenuItem menu_item = (MenuItem) this.argument;
                CropActivity.handleSearchIconClick(search_view, menu_item, view);
                break;

            case 3:
                final CustomDialogHelper s = (CustomDialogHelper) this.target;
                final String str = (String) this.argument;
                CustomDialogHelper.onCloseClick(s, str, view);
                break;

            case 4:
                final FeedbackActivity feedback_act = (FeedbackActivity) this.target;
                final String category = (String) this.argument;
                // Toggles the category named by argument, using the sharpness category view from
                // the feedback binding.
                feedback_act.toggleCategory(category, feedback_act.binding.sharpnessCategory);
                break;

            default:
                // Material Snackbar action click (library code): removed.
        }
    }
}
