/*
 * Dialog click listener whose behavior is chosen by an integer kind fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * The shared instance uses kind 1, so its clicks leave the dialog open.
     */
    public static final CancelClickListener CANCEL_LISTENER = new CancelClickListener(1);
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    private void ignoreClick(DialogInterface dialog, int which) {
    }

    // Only kind 0 cancels the dialog; any other kind leaves it as it is.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.cancel();
                return;
            default:
                return;
        }
    }
}
