/*
 * Holds one static WeakHashMap under two names, views and viewMap, so its keys can be collected
 * once nothing else references them; setOnApplyInsets only forwards to ViewCompat.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** ViewCompat's static per-view store, read by the screens before they attach insets listeners. */
public final class ViewCompatStore {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static final WeakHashMap views = viewMap;

    public static void setOnApplyInsets(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
