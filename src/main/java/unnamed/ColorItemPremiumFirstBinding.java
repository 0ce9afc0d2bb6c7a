/*
 * Binding type for the first premium colour swatch row that keeps only the root view, passed to
 * ViewLookupBinding.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/color_item_premium_first.xml: no screen reads its views.
 */
public class ColorItemPremiumFirstBinding extends ViewLookupBinding {
    public ColorItemPremiumFirstBinding(View root) {
        super(root);
    }
}
