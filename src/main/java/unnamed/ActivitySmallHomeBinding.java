package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.jt.passportphotomaker.R;

/** Binding of res/layout/activity_small_home.xml (the small home layout); the data-binding build made none, so its views are looked up here. */
public class ActivitySmallHomeBinding extends ViewDataBinding {
    public final TextView title;

    public ActivitySmallHomeBinding(View root) {
        super(null, root, 0);
        title = root.findViewById(R.id.title);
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
