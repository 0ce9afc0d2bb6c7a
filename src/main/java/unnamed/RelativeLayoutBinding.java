/*
 * Abstract binding base that keeps a start and an end RelativeLayout supplied by a subclass; the
 * View argument is passed to ViewDataBinding as the root.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class RelativeLayoutBinding extends ViewDataBinding
{
    public final RelativeLayout layoutStart;
    public final RelativeLayout layoutEnd;

    public RelativeLayoutBinding(View dataBindingComponent, RelativeLayout layoutStart, RelativeLayout layoutEnd)
    {
        super(null, dataBindingComponent, 0);
        this.layoutStart = layoutStart;
        this.layoutEnd = layoutEnd;
    }
}
