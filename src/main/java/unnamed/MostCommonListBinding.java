package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/most_common_list.xml: a row of the common sizes list (CommonSizeViewHolder).
 */
public class MostCommonListBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView pathView;
    public final TextView thumbnailView;

    public MostCommonListBinding(View root) {
        super(null, root, 0);
        this.titleView = root.findViewById(R.id.titleView);
        this.pathView = root.findViewById(R.id.pathView);
        this.thumbnailView = root.findViewById(R.id.thumbnailView);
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
