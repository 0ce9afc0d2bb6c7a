/*
 * Holds the four views of one recent-size row, each found once by id under the given root, so an
 * adapter can fill them without repeating the lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import app.jt.passportphotomaker.R;

/**
 * Binding of item_recent, one row of the home screen's recent sizes.
 */
public final class ItemRecentBinding extends ViewLookupBinding {
    public final ImageView sizeImage;
    public final TextView countryName;
    public final TextView sizeText;
    public final ImageView lockIcon;

    public ItemRecentBinding(View root) {
        super(root);
        sizeImage = root.findViewById(R.id.ivSize);
        countryName = root.findViewById(R.id.tvCountryName);
        sizeText = root.findViewById(R.id.tvSize);
        lockIcon = root.findViewById(R.id.ivPremium);
    }
}
