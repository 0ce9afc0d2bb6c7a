/*
 * Keeps the older saved-photos screen's back icon, no-data text and list, each looked up once by
 * id under the given root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.jt.passportphotomaker.R;

/** Binding of res/layout/activity_my_creation.xml (the older saved-photos grid); the data-binding build made none, so its views are looked up here. */
public class ActivityMyCreationBinding extends ViewLookupBinding {
    public final ImageView back;
    public final TextView txtNoData;
    public final RecyclerView recycle;

    /**
     * A lookup that finds nothing leaves its field null rather than throwing.
     */
    public ActivityMyCreationBinding(View root) {
        super(root);
        back = root.findViewById(R.id.back);
        txtNoData = root.findViewById(R.id.txtNoData);
        recycle = root.findViewById(R.id.recycle);
    }
}
