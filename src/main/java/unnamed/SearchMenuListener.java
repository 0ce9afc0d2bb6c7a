/*
 * Each menu click attaches a query listener to the clicked item's SearchView, so that both
 * submitted text and changing text go to the activity adapter's filter.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.jt.passportphotomaker.activities.PassVisaSizeActivity;

/**
 * Toolbar menu of the older passport and visa list: the search item's SearchView filters the list by
 * country name as the user types. The item expands its own view, so the click is left to the default
 * handling.
 */
public final class SearchMenuListener implements Toolbar.OnMenuItemClickListener {
    public final PassVisaSizeActivity activity;

    public SearchMenuListener(PassVisaSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The clicked item must carry a SearchView action view; for any other item this line or
        // the next one throws.
        SearchView searchView = (SearchView) item.getActionView();
        // The listener is set again on every click and replaces the previous one.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                activity.adapter.filter(query);
                // Returning true marks the query as handled, so SearchView takes no default submit
                // action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                activity.adapter.filter(newText);
                return true;
            }
        });
        return false;
    }
}
