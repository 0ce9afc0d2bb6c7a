/*
 * Looks up a visa row's lock icon, flag, country name and size text once by id, so the adapter and
 * the click listener read the views straight from the fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/item_visa.xml: the views PassportSizesAdapter and SizeItemClickListener read.
 */
public class ItemVisaBinding extends ViewLookupBinding {
    public final ImageView lockIcon;
    public final ImageView ivFlag;
    public final TextView tvCountry;
    public final TextView tvSize;

    public ItemVisaBinding(View root) {
        super(root);
        this.lockIcon = root.findViewById(R.id.lockIcon);
        this.ivFlag = root.findViewById(R.id.ivFlag);
        this.tvCountry = root.findViewById(R.id.tvCountry);
        this.tvSize = root.findViewById(R.id.tvSize);
    }
}
