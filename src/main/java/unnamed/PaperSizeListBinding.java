/*
 * Looks up a paper row's name and size text views once from the row's root view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/paper_size_list.xml: the views MultiTypeListAdapter reads.
 */
public class PaperSizeListBinding extends ViewLookupBinding {
    public final TextView nameView;
    public final TextView sizeView;

    public PaperSizeListBinding(View root) {
        super(root);
        this.nameView = root.findViewById(R.id.nameView);
        this.sizeView = root.findViewById(R.id.sizeView);
    }
}
