/*
 * Keeps the older settings screen's views found by id. They are a back icon, a language icon with
 * a badge text, six option rows for language, ads, purchase restore, subscription, feedback and
 * FAQ, four action cards and a version text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import app.jt.passportphotomaker.R;

/** Binding of res/layout/activity_settings.xml (the older settings screen); the data-binding build made none, so its views are looked up here. */
public class ActivitySettingsBinding extends ViewLookupBinding {
    public final ImageView back;
    public final ImageView ivLanguage;
    /**
     * A TextView rather than an image, so the badge is shown as text.
     */
    public final TextView newBadge;
    public final LinearLayout llLanguage;
    public final LinearLayout llRemoveAds;
    public final LinearLayout llRestorePurchase;
    public final LinearLayout llManageSubscription;
    public final LinearLayout llFeedback;
    public final LinearLayout llFAQ;
    /**
     * Card field names keep the layout ids as they stand, including sharWithFriendsCard and
     * moreappCard.
     */
    public final CardView sharWithFriendsCard;
    public final CardView rateUsCard;
    public final CardView privacyPolicyCard;
    public final CardView moreappCard;
    public final TextView tvVersion;

    /**
     * Lookups are independent and run once. A missing id leaves its field null, and a mismatched
     * view type throws ClassCastException here.
     */
    public ActivitySettingsBinding(View root) {
        super(root);
        back = root.findViewById(R.id.back);
        ivLanguage = root.findViewById(R.id.ivLanguage);
        newBadge = root.findViewById(R.id.newBadge);
        llLanguage = root.findViewById(R.id.llLanguage);
        llRemoveAds = root.findViewById(R.id.llRemoveAds);
        llRestorePurchase = root.findViewById(R.id.llRestorePurchase);
        llManageSubscription = root.findViewById(R.id.llManageSubscription);
        llFeedback = root.findViewById(R.id.llFeedback);
        llFAQ = root.findViewById(R.id.llFAQ);
        sharWithFriendsCard = root.findViewById(R.id.sharWithFriendsCard);
        rateUsCard = root.findViewById(R.id.rateUsCard);
        privacyPolicyCard = root.findViewById(R.id.privacyPolicyCard);
        moreappCard = root.findViewById(R.id.moreappCard);
        tvVersion = root.findViewById(R.id.tvVersion);
    }
}
