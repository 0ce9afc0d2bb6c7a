/*
 * Looks up the image view and the two text views of a social_network_list row once by id, so
 * adapters read fields instead of searching on every bind; SizeListAdapter's Holder also builds
 * one per row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/social_network_list.xml: the views CombineAdapter reads.
 */
public class SocialNetworkListBinding extends ViewLookupBinding {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView sizeView;

    public SocialNetworkListBinding(View root) {
        super(root);
        this.imageView = root.findViewById(R.id.imageView);
        this.titleView = root.findViewById(R.id.titleView);
        this.sizeView = root.findViewById(R.id.sizeView);
    }
}
