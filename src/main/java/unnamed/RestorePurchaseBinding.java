/*
 * Binding for the restore purchase dialog layout, which has no variables. mapBindings fills three
 * slots: the root RelativeLayout at 0, and the tvFAQ and llOk views at 1 and 2 as listed in
 * sViewsWithIds. The last two go to DialogBindingBase. dirtyFlags is 1 after construction or
 * invalidateAll and 0 after executeBindings, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

public final class RestorePurchaseBinding extends DialogBindingBase
{
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static
    {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvFAQ, 1);
        sViewsWithIds.put(R.id.llOk, 2);
    }

    public RestorePurchaseBinding(View root)
    {
        // Mapping happens inside the this(...) call because a constructor must delegate before
        // anything else, and the private constructor needs the array for its super arguments.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private RestorePurchaseBinding(View root, Object[] bindings)
    {
        super(null, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag("layout/dialog_restore_purchase_0");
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
