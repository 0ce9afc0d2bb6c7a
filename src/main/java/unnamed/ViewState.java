/*
 * Holds one view with its visibility, animating flag and from/to values.
 */
package unnamed;

import android.view.View;

public final class ViewState {
    public boolean animating;
    public float fromValue;
    public float toValue;
    public int visibility;
    public View view;
}
