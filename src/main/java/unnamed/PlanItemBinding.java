package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/plan_item.xml: a plan row (PlanViewHolder2) whose details part is shown
 * or hidden by a tap on the row.
 */
public class PlanItemBinding extends ViewDataBinding {
    public final LinearLayout planView;
    public final LinearLayout detailsLayout;

    public PlanItemBinding(View root) {
        super(null, root, 0);
        this.planView = root.findViewById(R.id.planView);
        this.detailsLayout = root.findViewById(R.id.detailsLayout);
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
