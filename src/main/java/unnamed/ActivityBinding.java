/*
 * Finds the size-list screen's toolbar, back button, three size-category rows and list once by id,
 * keeping them in final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.jt.passportphotomaker.R;

/** Binding of res/layout/activity_pass_visa_photo_size.xml (the older passport and visa size list); the data-binding build made none, so its views are looked up here. */
public class ActivityBinding extends ViewLookupBinding {
    public final Toolbar toolbar;
    public final ImageView back;
    public final LinearLayout llCommonSizes;
    public final LinearLayout llCustomSizes;
    public final LinearLayout llSocialMediaSizes;
    /**
     * The list's adapter and layout manager are not set here.
     */
    public final RecyclerView recyclerView;

    /**
     * Lookups run in the constructor against root. A missing id leaves its field null, and a view
     * of a different class than the field throws ClassCastException.
     */
    public ActivityBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        back = root.findViewById(R.id.back);
        llCommonSizes = root.findViewById(R.id.llCommonSizes);
        llCustomSizes = root.findViewById(R.id.llCustomSizes);
        llSocialMediaSizes = root.findViewById(R.id.llSocialMediaSizes);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
