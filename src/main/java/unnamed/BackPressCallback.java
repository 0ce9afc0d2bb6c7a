/*
 * Back handler for EraseScreenActivity that logs the press, then opens a discard confirmation
 * sheet unless the screen is busy or a dialog is already showing. The sheet is kept in
 * activity.activeDialog, so a second back press while it shows does nothing. Its dismiss and
 * button clicks go to listeners picked by kind numbers.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.activity.OnBackPressedCallback;

import app.jt.passportphotomaker.R;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;

/**
 * Back on EraseScreenActivity (also its back button): unless work is running, the discard sheet
 * opens (ClickListener 14 discards and closes the screen, 16 keeps editing).
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final EraseScreenActivity activity;

    public BackPressCallback(EraseScreenActivity activity) {
        // Enabled from the start, so it takes every back press while it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        EraseScreenActivity activity = this.activity;
        Analytics.logNavigation("back_pressed", "back", "EraseScreen", "system_click");
        // The press is logged before this check, so a back press ignored while the screen is busy
        // is still recorded.
        if (activity.rejectIfBusy()) {
            return;
        }
        if (activity.activeDialog != null && activity.activeDialog.isShowing()) {
            return;
        }
        OutsideTouchDialog dialog = new OutsideTouchDialog(activity);
        dialog.setContentView(R.layout.bottom_sheet_dialog_back);
        // The transparent window background lets the layout's own shape show instead of the
        // default sheet background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        // Stored before show so the next back press finds it and returns early while the sheet is
        // visible.
        activity.activeDialog = dialog;
        dialog.show();
        Analytics.logScreenInteraction("discard_dialog_shown", "EraseScreen", "dialog_shown");
        dialog.setOnDismissListener(new DialogDismissListener(activity, 3));
        dialog.findViewById(R.id.confirmButton).setOnClickListener(new ClickListener(activity, 14));
        dialog.findViewById(R.id.cancelButton).setOnClickListener(new ClickListener(activity, 16));
    }
}
