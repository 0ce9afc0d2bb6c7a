/*
 * Supplies menu items to a list view and reads either the overflow items or the visible items from
 * the menu each time it is asked. When the menu has an expanded item, its index among the
 * non-action items is stored in checkedIndex and that row is left out: getCount drops one and
 * getItem skips over it. notifyDataSetChanged recomputes the index before notifying, so count and
 * positions agree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {

    public final MenuBuilder menu;
    public final boolean fromOverflow;

    public boolean forceShowIcon;
    /**
     * -1 means no row is hidden; otherwise this is the index of the expanded item in the
     * non-action list.
     */
    public int checkedIndex = -1;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;

    public MenuItemAdapter(
            final MenuBuilder menu, final LayoutInflater inflater, final boolean fromOverflow,
            final int itemLayoutRes
    ) {
        this.fromOverflow = fromOverflow;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        updateCheckedIndex();
    }

    public final void updateCheckedIndex() {
        final CollapsibleActionView expandedItem = menu.expandedItem;
        if (expandedItem != null) {
            // Refreshes the split between action and non-action items so the search below runs
            // over the current list.
            menu.flagActionItems();
            final ArrayList<CollapsibleActionView> items = menu.nonActionItems;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) == expandedItem) {
                    checkedIndex = i;
                    return;
                }
            }
        }

        // Reached when nothing is expanded or when the expanded item is not among the non-action
        // items.
        checkedIndex = -1;
    }

    @Override
    public final CollapsibleActionView getItem(final int position) {
        final ArrayList<CollapsibleActionView> items;
        if (fromOverflow) {
            menu.flagActionItems();
            items = menu.nonActionItems;
        } else {
            items = menu.getVisibleItems();
        }

        int myPosition = position;
        // Positions at or after the hidden row shift up by one: with checkedIndex 2, positions 0
        // and 1 map to 0 and 1, and position 2 maps to 3.
        if (checkedIndex >= 0 && myPosition >= checkedIndex) {
            myPosition++;
        }
        return items.get(myPosition);
    }

    @Override
    public final int getCount() {
        final ArrayList<CollapsibleActionView> items;
        if (fromOverflow) {
            menu.flagActionItems();
            items = menu.nonActionItems;
        } else {
            items = menu.getVisibleItems();
        }

        if (checkedIndex < 0) {
            return items.size();
        }
        // One row is hidden, so five items give a count of four.
        return items.size() - 1;
    }

    @Override
    public final long getItemId(final int position) {
        // Since a menu item's ID is optional, we'll use the position as an
        // ID for the item in the AdapterView
        return position;
    }

    @Override
    public final View getView(final int position, View convertView,
                              final ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutRes, parent, false);
        }

        final int groupId = getItem(position).groupId;
        // The first row compares with itself and never gets a divider; later rows get one only
        // when the menu enables dividers and the group differs from the row above.
        final int groupIdPrev
                = position - 1 >= 0 ? getItem(position - 1).groupId : groupId;
        ((ListMenuItemView) convertView).setGroupDividerEnabled(menu.isGroupDividerEnabled()
                && groupId != groupIdPrev);

        final MenuItemView itemView = (MenuItemView) convertView;
        // This only turns forced icons on; nothing here turns them off.
        if (forceShowIcon) {
            ((ListMenuItemView) convertView).setForceShowIcon(true);
        }

        itemView.initialize(getItem(position));

        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Runs before super so that observers who query count and items again see the current
        // hidden row.
        updateCheckedIndex();
        super.notifyDataSetChanged();
    }
}
