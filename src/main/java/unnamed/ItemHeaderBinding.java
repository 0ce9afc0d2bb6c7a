/*
 * Finds the header text view once in the constructor; the field is null if the root has no view
 * with that id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/item_header.xml: the views PassportSizesAdapter reads.
 */
public class ItemHeaderBinding extends ViewLookupBinding {
    public final TextView tvHeader;

    public ItemHeaderBinding(View root) {
        super(root);
        this.tvHeader = root.findViewById(R.id.tvHeader);
    }
}
