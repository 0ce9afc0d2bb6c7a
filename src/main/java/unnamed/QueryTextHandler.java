/*
 * Search listener of PassportSizesActivity. Each text change stores the query on the activity and
 * runs the adapter's filter on it; submitting only takes focus from the search view.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import app.jt.passportphotomaker.activities.PassportSizesActivity;

/**
 * Search box of the older passport size screen (kind 4): each change of the query is kept in
 * searchQuery and filters the size list; submitting only closes the keyboard.
 */
public final class QueryTextHandler implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;
    public final SearchView searchView;

    public QueryTextHandler(int kind, Object target, SearchView searchView) {
        this.kind = kind;
        this.target = target;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchView.clearFocus();
        // Returning true marks the event handled, so SearchView skips its own default action such
        // as launching a search intent.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Whatever kind is given, target must be a PassportSizesActivity for this cast to succeed.
        PassportSizesActivity activity = (PassportSizesActivity) target;
        activity.searchQuery = newText;
        // Filter.filter works asynchronously, and a newer request replaces a pending one, so fast
        // typing ends on the last query.
        activity.adapter.getFilter().filter(newText);
        return true;
    }
}
