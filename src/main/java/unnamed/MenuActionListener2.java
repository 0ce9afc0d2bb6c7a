package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;

/**
 * Defines two menu callbacks: one for when an item is selected, one for when an item's model
 * changes.
 */
public interface MenuActionListener2 {
    void onMenuItemSelected(@NonNull MenuModel menu, @NonNull MenuItem item);

    void onMenuItemChanged(@NonNull MenuModel menu, @NonNull MenuItemModel item);
}
