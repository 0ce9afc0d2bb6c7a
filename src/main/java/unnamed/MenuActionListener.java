package unnamed;

import android.view.MenuItem;

/**
 * Callback pair for a menu source: item clicks, returning a boolean, and dismissal.
 */
public interface MenuActionListener {
    boolean onMenuItemClicked(MenuSource menuSource, MenuItem menuItem);

    void onMenuDismissed(MenuSource menuSource);
}
