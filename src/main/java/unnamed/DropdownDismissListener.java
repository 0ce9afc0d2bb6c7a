/*
 * On dropdown dismissal, records on the owning Presenter that it was dismissed and when, then
 * marks its popup as hidden.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    /** The owner of the dismiss */
    public final Presenter owner;

    public DropdownDismissListener(Presenter owner) {
        this.owner = owner;
    }

    /** @see AutoCompleteTextView.OnDismissListener#onDismiss */
    @Override
    public final void onDismiss() {
        owner.dismissed = true;
        // Wall-clock milliseconds, so later code can measure time since dismissal.
        owner.dismissedAt = System.currentTimeMillis();
        owner.setPopupShown(false);
    }
}
