/*
 * Returns false for every toolbar item, leaving the click unconsumed so that the item's own action
 * view or the activity's menu handling takes it.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar menu listener of the older passport size screen (kind 12). The only item is the search
 * action, which expands its own SearchView, so the click is left to the default handling.
 */
public final class MenuItemClickHandler implements Toolbar.OnMenuItemClickListener {
    public final int kind;

    public MenuItemClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
