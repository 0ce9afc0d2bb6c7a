package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/item_social.xml: the views PassportSizesAdapter reads.
 */
public class ItemSocialBinding extends ViewDataBinding {
    public final ImageView ivSocial;
    public final TextView tvSocialSize;
    public final TextView tvSocialTitle;

    public ItemSocialBinding(View root) {
        super(null, root, 0);
        this.ivSocial = root.findViewById(R.id.ivSocial);
        this.tvSocialSize = root.findViewById(R.id.tvSocialSize);
        this.tvSocialTitle = root.findViewById(R.id.tvSocialTitle);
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
