/*
 * Data-binding base class for a layout with an image, a relative layout, a nested scroll view and
 * a toolbar, each kept in a final field after the subclass passes it in.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

public abstract class ScrollableToolbarBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RelativeLayout relativeLayout;
    public final NestedScrollView nestedScrollView;
    public final Toolbar toolbar;

    public ScrollableToolbarBinding(View view, ImageView imageView, RelativeLayout relativeLayout, NestedScrollView nestedScrollView, Toolbar toolbar) {
        // No binding component and zero observed local fields, so nothing here is tracked for
        // changes.
        super(null, view, 0);
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
    }
}
