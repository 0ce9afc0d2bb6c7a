/*
 * Abstract ViewDataBinding base that passes no component, the given root and zero local field
 * observers to the parent constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose views are found by id in the inflated root. They bind no variables
 * and observe no fields, so every data-binding hook is empty.
 */
public abstract class ViewLookupBinding extends ViewDataBinding {

    protected ViewLookupBinding(View root) {
        super(null, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Reporting no pending bindings and refusing every variable id keeps data binding from
        // scheduling or accepting any work.
        return false;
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
