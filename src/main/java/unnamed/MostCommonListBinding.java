/*
 * Finds a common-size row's title, path and thumbnail views once by id; the thumbnail is a
 * TextView, so the row shows text there rather than an image.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/most_common_list.xml: a row of the common sizes list (CommonSizeViewHolder).
 */
public class MostCommonListBinding extends ViewLookupBinding {
    public final TextView titleView;
    public final TextView pathView;
    public final TextView thumbnailView;

    public MostCommonListBinding(View root) {
        super(root);
        this.titleView = root.findViewById(R.id.titleView);
        this.pathView = root.findViewById(R.id.pathView);
        this.thumbnailView = root.findViewById(R.id.thumbnailView);
    }
}
