/*
 * Declares the views of the settings screen as final fields that a generated subclass fills in
 * once. The constructor hands the component, root and local field count to ViewDataBinding and
 * then stores each view exactly as passed, so the activity reads rows, switches and dividers
 * straight from these fields instead of looking them up by id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Binding of res/layout/activity_new_setting.xml: the abstract part NewSettingActivity uses; SettingsBinding is its implementation.
 */
public abstract class NewSettingBinding extends ViewDataBinding {
    /**
     * Toggle for automatic background removal; dividerAutoRemoveBg is the line drawn with its row.
     */
    public final MaterialSwitch switchAutoRemoveBg;
    public final ImageView ivBackSetting;
    public final ImageView ivLanguage;
    /**
     * Containers shown near the top of the settings list; the activity attaches its own listeners
     * to them.
     */
    public final LinearLayout llJoinNow;
    public final LinearLayout languageBadge;
    /**
     * Outer layout and its scrolling body, which holds the rows below.
     */
    public final RelativeLayout mainContainer;
    public final NestedScrollView scrollContent;
    /**
     * Each rl field is one tappable settings row; the activity decides what a tap on it does.
     */
    public final RelativeLayout rlAdInspector;
    public final RelativeLayout rlFAQ;
    public final RelativeLayout rlFacebook;
    public final RelativeLayout rlFeedback;
    public final RelativeLayout rlInstagram;
    public final RelativeLayout rlLanguage;
    public final RelativeLayout rlManageSubscription;
    public final RelativeLayout rlMoreApps;
    public final RelativeLayout rlPhotoGuide;
    public final RelativeLayout rlPolicy;
    public final RelativeLayout rlPremium;
    public final RelativeLayout rlRateUs;
    public final RelativeLayout rlRestorePurchase;
    public final RelativeLayout rlShare;
    public final RelativeLayout rlYoutube;
    /**
     * Despite its rl prefix this is a Toolbar, not a RelativeLayout.
     */
    public final Toolbar rlToolbar;
    public final TextView tvVersion;
    /**
     * Separator views that sit between rows, so the activity can hide one together with the row it
     * belongs to.
     */
    public final View dividerAdInspector;
    public final View dividerAutoRemoveBg;
    public final View dividerFaq;
    public final View dividerFacebook;
    public final View dividerInstagram;
    public final View dividerManageSubscription;
    public final View dividerRestorePurchase;
    public final View dividerVersion;
    public final View dividerYoutube;

    /**
     * The order of the view parameters must match what the implementing subclass passes, since
     * they are assigned by position with no checks.
     */
    protected NewSettingBinding(Object component, View root, int localFieldCount,
            MaterialSwitch switchAutoRemoveBg,
            ImageView ivBackSetting,
            ImageView ivLanguage,
            LinearLayout llJoinNow,
            LinearLayout languageBadge,
            RelativeLayout mainContainer,
            NestedScrollView scrollContent,
            RelativeLayout rlAdInspector,
            RelativeLayout rlFAQ,
            RelativeLayout rlFacebook,
            RelativeLayout rlFeedback,
            RelativeLayout rlInstagram,
            RelativeLayout rlLanguage,
            RelativeLayout rlManageSubscription,
            RelativeLayout rlMoreApps,
            RelativeLayout rlPhotoGuide,
            RelativeLayout rlPolicy,
            RelativeLayout rlPremium,
            RelativeLayout rlRateUs,
            RelativeLayout rlRestorePurchase,
            RelativeLayout rlShare,
            RelativeLayout rlYoutube,
            Toolbar rlToolbar,
            TextView tvVersion,
            View dividerAdInspector,
            View dividerAutoRemoveBg,
            View dividerFaq,
            View dividerFacebook,
            View dividerInstagram,
            View dividerManageSubscription,
            View dividerRestorePurchase,
            View dividerVersion,
            View dividerYoutube) {
        // ViewDataBinding must be set up with the root and the field count before any view field
        // is stored.
        super(component, root, localFieldCount);
        this.switchAutoRemoveBg = switchAutoRemoveBg;
        this.ivBackSetting = ivBackSetting;
        this.ivLanguage = ivLanguage;
        this.llJoinNow = llJoinNow;
        this.languageBadge = languageBadge;
        this.mainContainer = mainContainer;
        this.scrollContent = scrollContent;
        this.rlAdInspector = rlAdInspector;
        this.rlFAQ = rlFAQ;
        this.rlFacebook = rlFacebook;
        this.rlFeedback = rlFeedback;
        this.rlInstagram = rlInstagram;
        this.rlLanguage = rlLanguage;
        this.rlManageSubscription = rlManageSubscription;
        this.rlMoreApps = rlMoreApps;
        this.rlPhotoGuide = rlPhotoGuide;
        this.rlPolicy = rlPolicy;
        this.rlPremium = rlPremium;
        this.rlRateUs = rlRateUs;
        this.rlRestorePurchase = rlRestorePurchase;
        this.rlShare = rlShare;
        this.rlYoutube = rlYoutube;
        this.rlToolbar = rlToolbar;
        this.tvVersion = tvVersion;
        this.dividerAdInspector = dividerAdInspector;
        this.dividerAutoRemoveBg = dividerAutoRemoveBg;
        this.dividerFaq = dividerFaq;
        this.dividerFacebook = dividerFacebook;
        this.dividerInstagram = dividerInstagram;
        this.dividerManageSubscription = dividerManageSubscription;
        this.dividerRestorePurchase = dividerRestorePurchase;
        this.dividerVersion = dividerVersion;
        this.dividerYoutube = dividerYoutube;
    }
}
