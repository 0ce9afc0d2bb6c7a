/*
 * Static helpers that forward a search request and an action-mode start to a Window.Callback and
 * return its results unchanged.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbacks {
    public static boolean
    dispatchSearchRequested(Window.Callback action, SearchEvent event) {
        return action.onSearchRequested(event);
    }

    public static ActionMode
    startActionMode(Window.Callback action, ActionMode.Callback callback, int type) {
        return action.onWindowStartingActionMode(callback, type);
    }
}
