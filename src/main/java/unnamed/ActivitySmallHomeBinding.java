/*
 * Keeps the small home layout's single title text view, found by id under the given root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import app.jt.passportphotomaker.R;

/** Binding of res/layout/activity_small_home.xml (the small home layout); the data-binding build made none, so its views are looked up here. */
public class ActivitySmallHomeBinding extends ViewLookupBinding {
    public final TextView title;

    public ActivitySmallHomeBinding(View root) {
        super(root);
        // Null if the inflated layout has no view with id title.
        title = root.findViewById(R.id.title);
    }
}
