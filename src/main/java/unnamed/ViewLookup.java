/*
 * Abstract lookup whose subclasses return a view for an int and report readiness.
 */
package unnamed;

import android.view.View;

public abstract class ViewLookup {
    public abstract View findViewAt(int i);

    public abstract boolean isReady();
}
