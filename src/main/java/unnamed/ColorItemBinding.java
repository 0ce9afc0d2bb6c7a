/*
 * Binding type for a colour swatch row that keeps only the root view, passed to ViewLookupBinding.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/color_item.xml: no screen reads its views.
 */
public class ColorItemBinding extends ViewLookupBinding {
    public ColorItemBinding(View root) {
        super(root);
    }
}
