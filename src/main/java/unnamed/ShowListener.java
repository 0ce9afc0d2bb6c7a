/*
 * Applied when a dialog becomes visible. For kind 1 the adjust dialog's window is stretched to
 * full width, with its height following the content; every other kind does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.ViewGroup;

import app.jt.passportphotomaker.activities.EditActivity;

/**
 * Show listener of the edit screen's dialogs; kind 1: the adjust guide spans the screen width.
 */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final EditActivity activity;
    public final int kind;

    public ShowListener(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // adjustDialog is read from the screen at show time, so a null field skips the resize.
        if (kind == 1 && activity.adjustDialog != null) {
            activity.adjustDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
