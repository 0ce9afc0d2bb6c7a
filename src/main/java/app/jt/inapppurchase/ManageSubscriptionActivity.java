/*
 * Shows the manage-subscription screen with a back button and two option rows, logging system back
 * presses before the normal back handling.
 */
package app.jt.inapppurchase;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.jt.passportphotomaker.R;

import unnamed.BaseActivity;
import unnamed.WindowUtils;
import unnamed.Analytics;
import unnamed.ManageClickListener;
import unnamed.RewardAdApplication;

public class ManageSubscriptionActivity extends BaseActivity {
    public ImageView backButton;
    public LinearLayout cancelMembershipLayout;
    public LinearLayout modifySubscriptionLayout;

    @Override
    public final void onBackPressed() {
        Analytics.logNavigation("back_pressed", "back", "ManageSubscriptionScreen", "system_click");

        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar uses the app background colour and the light-theme flag before the layout
        // is set.
        WindowUtils.setupStatusBar(this, R.color.app_bg_color, WindowUtils.isLightTheme(ManageSubscriptionActivity.this));
        setContentView(R.layout.pm_activity_manage_subscription);
        WindowUtils.applyInsets(this);
        RewardAdApplication.getInstance().initializeSdk();

        backButton = findViewById(R.id.ImgBack);
        cancelMembershipLayout = findViewById(R.id.lytCancelMembership);
        modifySubscriptionLayout = findViewById(R.id.lytModifySubScription);

        // A single ManageClickListener type serves all three views, and indices 0, 1 and 2 tell
        // them apart.
        backButton.setOnClickListener(new ManageClickListener(this, 0));
        cancelMembershipLayout.setOnClickListener(new ManageClickListener(this, 1));
        modifySubscriptionLayout.setOnClickListener(new ManageClickListener(this, 2));
    }
}
