/*
 * Data binding for a layout made of one FrameLayout with no variables, so rebinding only resets a
 * flag. The constructor and invalidateAll set dirtyFlags to 1 and request a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class FrameLayoutBinding extends ViewDataBinding
{
    public final FrameLayout layout;
    public long dirtyFlags = -1;

    public FrameLayoutBinding(View root)
    {
        super(null, root, 0);
        // One slot is mapped; slot 0 holds the root FrameLayout, whose tag is then cleared.
        Object[] bindings = mapBindings(null, root, 1, null, null);
        this.layout = (FrameLayout) bindings[0];
        this.layout.setTag((Object) null);
        setRootTag(root);
        synchronized (this)
        {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
