/*
 * Looks up the three views of a social-size row once, at construction, so the adapter can set the
 * icon, the size and the title directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jt.passportphotomaker.R;

/**
 * Binding of res/layout/item_social.xml: the views PassportSizesAdapter reads.
 */
public class ItemSocialBinding extends ViewLookupBinding {
    public final ImageView ivSocial;
    public final TextView tvSocialSize;
    public final TextView tvSocialTitle;

    public ItemSocialBinding(View root) {
        super(root);
        this.ivSocial = root.findViewById(R.id.ivSocial);
        this.tvSocialSize = root.findViewById(R.id.tvSocialSize);
        this.tvSocialTitle = root.findViewById(R.id.tvSocialTitle);
    }
}
