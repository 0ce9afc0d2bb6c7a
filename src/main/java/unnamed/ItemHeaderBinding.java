package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/item_header.xml: the views PassportSizesAdapter reads.
 */
public class ItemHeaderBinding extends ViewDataBinding {
    public final TextView tvHeader;

    public ItemHeaderBinding(View root) {
        super(null, root, 0);
        this.tvHeader = root.findViewById(R.id.tvHeader);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
