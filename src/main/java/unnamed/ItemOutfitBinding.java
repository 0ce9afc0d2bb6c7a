/*
 * Wraps the outfit row's root view only and looks up no child views.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/item_outfit.xml: no screen reads its views.
 */
public class ItemOutfitBinding extends ViewLookupBinding {
    public ItemOutfitBinding(View root) {
        super(root);
    }
}
