/*
 * Looks up the older menu screen's back icon, remove-ads row, four action cards and version text
 * under the given root, and keeps them in public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import app.jt.passportphotomaker.R;

/** Binding of res/layout/activity_menu_options.xml (the older menu screen); the data-binding build made none, so its views are looked up here. */
public class ActivityMenuOptionsBinding extends ViewLookupBinding {
    public final ImageView back;
    public final LinearLayout llRemoveAds;
    /**
     * Field names follow the layout ids as they stand, including sharWithFriendsCard and
     * moreappCard; renaming a field does not rename its id.
     */
    public final CardView sharWithFriendsCard;
    public final CardView rateUsCard;
    public final CardView privacyPolicyCard;
    public final CardView moreappCard;
    public final TextView versionText;

    /**
     * A missing id leaves the matching field null instead of failing.
     */
    public ActivityMenuOptionsBinding(View root) {
        super(root);
        back = root.findViewById(R.id.back);
        llRemoveAds = root.findViewById(R.id.llRemoveAds);
        sharWithFriendsCard = root.findViewById(R.id.sharWithFriendsCard);
        rateUsCard = root.findViewById(R.id.rateUsCard);
        privacyPolicyCard = root.findViewById(R.id.privacyPolicyCard);
        moreappCard = root.findViewById(R.id.moreappCard);
        versionText = root.findViewById(R.id.versionText);
    }
}
