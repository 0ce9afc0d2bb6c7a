/*
 * Searches a view tree depth first for a view that is a key in the listeners map and carries
 * unhandled-key listeners in its tag. Children are searched before their parent, last child first.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.jt.passportphotomaker.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyListenerManager {
    public WeakHashMap listeners = null;
    public SparseArray keyedCallbacks = null;
    public WeakReference rootView = null;

    public static final ArrayList pendingListeners = new ArrayList();

    public final View findUnhandledKeyListener(View v) {
        // Only views that are keys in listeners are examined. A null map or an unregistered view
        // returns null without searching its children.
        if (listeners != null && listeners.containsKey(v)) {
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                // Children are tried from last to first, since later children draw above earlier
                // ones by default.
                for (int i = group.getChildCount() - 1; i >= 0; --i) {
                    final View child = group.getChildAt(i);
                    final View r = findUnhandledKeyListener(child);
                    if (r != null) {
                        return r;
                    }
                }
            }

            // The per-view listener list is stored as a view tag, and only its last entry is
            // examined.
            ArrayList listeners = (ArrayList) v.getTag(R.id.tag_unhandled_key_listeners);
            if (listeners != null) {
                int i = listeners.size() - 1;
                if (i >= 0) {
                    listeners.get(i).getClass();
                    // Any stored listener fails the cast to the listener type
                    throw new ClassCastException();
                }
            }
        }
        return null;
    }
}
