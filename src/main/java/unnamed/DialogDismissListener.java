/*
 * One dismiss listener class serves many dialogs. The constructor's int picks a branch, and that
 * branch casts target to the type it expects. Most branches log a "dialog_dismiss" analytics event
 * with the host's stored source string, then reset that string to "unspecified" so a later dialog
 * does not reuse a stale source. The reward-dialog branches (6, 7 and default) also clear a
 * loading flag, zero an attempt counter and cancel any pending reward show. The creator must pair
 * kind and target correctly; a mismatch throws ClassCastException when the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

import app.jt.passportphotomaker.activities.AnnotationActivity;
import app.jt.passportphotomaker.activities.NewSettingActivity;
import app.jt.passportphotomaker.activities.PassportSizesActivity;
import app.jt.passportphotomaker.activities.PhotoViewActivity;
import app.jt.passportphotomaker.activities.SelectPaperSizeActivity;
import app.jt.passportphotomaker.activities.StartActivity;
import app.jt.passportphotomaker.croperase.EraseActivity;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DialogDismissListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Kind and target are paired by the caller. For example, SaveDialogController.show passes
        // itself with kind 9.
        switch (this.type) {
            case 0:
                AnnotationActivity annotationActivity = (AnnotationActivity) this.target;
                // The source string is read before it is reset, so the event carries the value set
                // while the dialog was open.
                Analytics.logInteraction("save_dialog_dimissed", "EditScreen", "dialog_dismiss", annotationActivity.sizeUnit);
                annotationActivity.sizeUnit = "unspecified";
                return;
            case 1:
                // The edit screen's save sheet also uses kind 1.
                if (this.target instanceof app.jt.passportphotomaker.activities.EditActivity) {
                    app.jt.passportphotomaker.activities.EditActivity editActivity = (app.jt.passportphotomaker.activities.EditActivity) this.target;
                    Analytics.logInteraction("save_dialog_dimissed", "EditScreen", "dialog_dismiss", editActivity.currentScreen);
                    editActivity.currentScreen = "unspecified";
                    return;
                }
                OutsideTouchDialog outsideTouchDialog = (OutsideTouchDialog) this.target;
                Analytics.logInteraction("like_dislike_dialog_dismiss", "ShareScreen", "dialog_dismiss", (String) outsideTouchDialog.host);
                outsideTouchDialog.host = "unspecified";
                return;
            case 2:
                // The edit screen's exit sheet also uses kind 2.
                if (this.target instanceof app.jt.passportphotomaker.activities.EditActivity) {
                    app.jt.passportphotomaker.activities.EditActivity editActivity = (app.jt.passportphotomaker.activities.EditActivity) this.target;
                    Analytics.logInteraction("exit_dialog_dismiss", "EditScreen", "dialog_dismiss", editActivity.exitSource);
                    editActivity.exitSource = "unspecified";
                    return;
                }
                // Any kind-2 target that is not the edit screen must be an EraseActivity.
                EraseActivity eraseActivity = (EraseActivity) this.target;
                Analytics.logInteraction("discard_dialog_dismiss", "EraseScreen", "dialog_dismiss", eraseActivity.analyticsSource);
                eraseActivity.analyticsSource = "unspecified";
                return;
            case 3:
                EraseScreenActivity eraseScreenActivity = (EraseScreenActivity) this.target;
                Analytics.logInteraction("discard_dialog_dismiss", "EraseScreen", "dialog_dismiss", eraseScreenActivity.sourceTag);
                eraseScreenActivity.sourceTag = "unspecified";
                return;
            // Kind 4 deliberately does nothing on dismiss: no event and no reset.
            case 4:
                return;
            case 5:
                NewSettingActivity newSettingActivity = (NewSettingActivity) this.target;
                Analytics.logInteraction("restore_purchase_dialog_dismiss", "SettingsScreen", "dialog_dismiss", newSettingActivity.screenSource);
                newSettingActivity.screenSource = "unspecified";
                return;
            case 6:
                PassportSizesActivity passportSizesActivity = (PassportSizesActivity) this.target;
                // Clearing the loading flag and zeroing the attempt count let a later reward
                // request start from scratch. cancelPendingShow then drops any queued reward show.
                passportSizesActivity.isLoading = false;
                passportSizesActivity.sessionState.attemptCount = 0;
                RewardAdApplication.getInstance();
                RewardAdApplication.cancelPendingShow();
                Analytics.logInteraction("reward_dialog_dismiss", "PassportSizesScreen", "dialog_dismiss", passportSizesActivity.orientation);
                passportSizesActivity.orientation = "unspecified";
                return;
            case 7:
                // Same reset as kind 6, but for the PassportSizesActivity class in the selectsize
                // package, with its own field names.
                app.jt.passportphotomaker.selectsize.PassportSizesActivity passportSizesActivity2 = (app.jt.passportphotomaker.selectsize.PassportSizesActivity) this.target;
                passportSizesActivity2.pendingReload = false;
                passportSizesActivity2.rewardTracker.attemptCount = 0;
                RewardAdApplication.getInstance();
                RewardAdApplication.cancelPendingShow();
                Analytics.logInteraction("reward_dialog_dismiss", "SelectionSizeScreen", "dialog_dismiss", passportSizesActivity2.sizeFilterCategory);
                passportSizesActivity2.sizeFilterCategory = "unspecified";
                return;
            case 8:
                PhotoViewActivity photoViewActivity = (PhotoViewActivity) this.target;
                Analytics.logInteraction("delete_dialog_dismiss", "PhotoViewScreen", "dialog_dismiss", photoViewActivity.source);
                photoViewActivity.source = "unspecified";
                return;
            case 9:
                SaveDialogController saveDialogController = (SaveDialogController) this.target;
                // Executors and handlers are released only while the controller's dismissed flag
                // is still false.
                if (!saveDialogController.dismissed) {
                    saveDialogController.releaseResources();
                }
                Analytics.logInteraction("save_dialog_dimissed", "EditScreen", "dialog_dismiss", saveDialogController.trackingLabel);
                saveDialogController.trackingLabel = "unspecified";
                return;
            case 10:
                SelectPaperSizeActivity selectPaperSizeActivity = (SelectPaperSizeActivity) this.target;
                Analytics.logInteraction("custom_sizes_dialog_dismiss", "SelectionSizeScreen", "dialog_dismiss", selectPaperSizeActivity.unspecified);
                selectPaperSizeActivity.unspecified = "unspecified";
                return;
            // Every kind not listed above, including negatives and values above 10, lands in the
            // StartActivity reward branch.
            default:
                StartActivity startActivity = (StartActivity) this.target;
                startActivity.processing = false;
                startActivity.rewardViewState.attemptCount = 0;
                RewardAdApplication.getInstance();
                RewardAdApplication.cancelPendingShow();
                Analytics.logInteraction("reward_dialog_dismiss", "StartScreen", "dialog_dismiss", startActivity.entrySource);
                startActivity.entrySource = "unspecified";
                return;
        }
    }
}
