package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/paper_size_list.xml: the views MultiTypeListAdapter reads.
 */
public class PaperSizeListBinding extends ViewDataBinding {
    public final TextView nameView;
    public final TextView sizeView;

    public PaperSizeListBinding(View root) {
        super(null, root, 0);
        this.nameView = root.findViewById(R.id.nameView);
        this.sizeView = root.findViewById(R.id.sizeView);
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
