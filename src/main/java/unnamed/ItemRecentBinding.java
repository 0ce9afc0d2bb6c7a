package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

/**
 * Binding of item_recent, one row of the home screen's recent sizes.
 */
public final class ItemRecentBinding extends ViewDataBinding {
    public final ImageView sizeImage;
    public final TextView countryName;
    public final TextView sizeText;
    public final ImageView lockIcon;

    public ItemRecentBinding(View root) {
        super(null, root, 0);
        sizeImage = root.findViewById(R.id.ivSize);
        countryName = root.findViewById(R.id.tvCountryName);
        sizeText = root.findViewById(R.id.tvSize);
        lockIcon = root.findViewById(R.id.ivPremium);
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
