/*
 * Runnable posted for a DropdownPopup, whose kind selects one of two actions on the popup's list.
 */
package unnamed;

import android.view.View;

public final class DropdownRunnable implements Runnable {

    public final int kind;

    public final DropdownPopup dropdownPopup;

    public DropdownRunnable(DropdownPopup dropdownPopup, int kind) {
        this.kind = kind;
        this.dropdownPopup = dropdownPopup;
    }

    // Kind 0 hides the list selection; any other kind re-shows the popup while its list still has to scroll.
    @Override
    public void run() {
        // Both branches return without doing anything when the popup has no list yet.
        switch (kind) {
            case 0:
                ListPopupView listView = dropdownPopup.list;
                if (listView != null) {
                    listView.setListSelectionHidden(true);
                    listView.requestLayout();
                    return;
                }
                return;
            default:
                View view = dropdownPopup.list;
                // Re-shows only when the list is attached, holds more items than child views, and
                // has no more children than maxHeight. Input method mode 2 is set before show.
                if (view != null && view.isAttachedToWindow() && dropdownPopup.list.getCount() > dropdownPopup.list.getChildCount() && dropdownPopup.list.getChildCount() <= dropdownPopup.maxHeight) {
                    dropdownPopup.popup.setInputMethodMode(2);
                    dropdownPopup.show();
                    return;
                }
                return;
        }
    }
}
