package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/social_network_list.xml: the views CombineAdapter reads.
 */
public class SocialNetworkListBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView sizeView;

    public SocialNetworkListBinding(View root) {
        super(null, root, 0);
        this.imageView = root.findViewById(R.id.imageView);
        this.titleView = root.findViewById(R.id.titleView);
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
