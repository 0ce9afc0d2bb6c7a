/*
 * Binding type for a premium colour swatch row that keeps only the root view, passed to
 * ViewLookupBinding.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/color_item_premium.xml: no screen reads its views.
 */
public class ColorItemPremiumBinding extends ViewLookupBinding {
    public ColorItemPremiumBinding(View root) {
        super(root);
    }
}
