/*
 * Holds the photo viewer's back, print, edit, share and delete icons and the printer layout, each
 * found by id under the given root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/activity_photo_view.xml: the views PhotoViewActivity reads.
 */
public class ActivityPhotoViewBinding extends ViewLookupBinding {
    public final ImageView back;
    public final ImageView print;
    public final ImageView edit;
    public final ImageView share;
    public final ImageView delete;
    public final LinearLayout llPrinter;

    /**
     * Fields stay null for ids absent from the layout, and an id bound to another view type throws
     * ClassCastException here.
     */
    public ActivityPhotoViewBinding(View root) {
        super(root);
        this.back = root.findViewById(R.id.back);
        this.print = root.findViewById(R.id.print);
        this.edit = root.findViewById(R.id.edit);
        this.share = root.findViewById(R.id.share);
        this.delete = root.findViewById(R.id.delete);
        this.llPrinter = root.findViewById(R.id.llPrinter);
    }
}
