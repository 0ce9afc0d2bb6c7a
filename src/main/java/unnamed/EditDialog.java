/*
 * A plain Dialog subclass that only records which EditActivity owns it and which of that
 * activity's sheets it is; its layout and its behaviour are supplied by the caller after
 * construction.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import app.jt.passportphotomaker.activities.EditActivity;

/**
 * EditActivity's dialogs; kind: 0 the exit sheet, 1 the adjust guide, 2 the save sheet. The
 * content view is set by the caller.
 */
public final class EditDialog extends Dialog {
    public final EditActivity activity;
    public final int kind;

    public EditDialog(Context context, EditActivity activity, int kind) {
        super(context);
        this.activity = activity;
        this.kind = kind;
    }
}
