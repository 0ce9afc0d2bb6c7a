/*
 * Single-method callback taking a NestedScrollView and an int scroll value.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public interface ScrollChangeListener {
    void onScrollChanged(NestedScrollView scrollView, int scrollY);
}
