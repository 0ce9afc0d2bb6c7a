package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding with one FrameLayout and no variables, so executeBindings only clears the dirty flag.
 */
public final class FrameLayoutBinding extends BindingMapper
{
    public final FrameLayout layout;
    /**
     * Starts at -1, which counts as pending, so a check made before the constructor finishes still
     * reports work to do.
     */
    public long dirtyFlags = -1;

    public FrameLayoutBinding(View root)
    {
        super(null, root, 0);
        Object[] bindings = mapBindings(root, 1, null);
        this.layout = (FrameLayout) bindings[0];
        this.layout.setTag((Object) null);
        setRootTag(root);
        synchronized (this)
        {
            // The value 1 marks the first bind as pending before requestRebind schedules it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            // With no variables, binding only clears the flag, so later hasPendingBindings calls
            // return false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0)
            {
                return true;
            }
            return false;
        }
    }
}
