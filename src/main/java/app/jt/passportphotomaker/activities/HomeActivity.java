/*
 * Serves as the home screen: it applies the saved locale, starts a purchase flow chosen by the
 * remote flag enable_subscription_screen, may open a premium screen on a throttled schedule, and
 * wires each home card to a size-selection, photos, settings or feedback screen. Remote config
 * flags read through RemoteConfigManager choose between the new selectsize screen and the older
 * PassportSizesActivity. Shared preferences in PrefsManager carry state across launches, such as
 * the IS_splash marker, the last premium display time and the tooltip keys. A two-press back
 * gesture guarded by a timed flag exits the screen, and onResume refreshes feature flags, ads and
 * analytics user properties each time the screen returns.
 */
package app.jt.passportphotomaker.activities;

import unnamed.Analytics;
import unnamed.RemoteConfigManager;
import unnamed.AdHelper2;
import unnamed.PrefsManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHomeBinding;
import unnamed.BaseActivity;
import androidx.appcompat.app.AlertDialog;
import unnamed.FeatureFlags;
import unnamed.FeedbackClickListener;
import unnamed.HomeCardClickListener;
import unnamed.LocaleHelper;
import unnamed.PermissionDialogClickListener;
import unnamed.PermissionHelper;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.BalloonSizeSpec;
import com.skydoves.balloon.BalloonHighlightAnimation;

public class HomeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ActivityHomeBinding binding;
    private static List<Object> results = new ArrayList<>();
    /**
     * Created in the constructor with the no-argument Handler, so it is bound to the looper of the
     * thread that constructs the activity; onResume posts to it and onStop clears its whole queue.
     */
    public final Handler handler;
    /**
     * Built once in onCreate and shown above the My Photos button after a delay; kept as a field
     * so the delayed runnable can reach it.
     */
    public Balloon tooltip;
    /**
     * Refreshed from PrefsManager on every onResume and sent as the user_language analytics
     * property only when it is not null or blank.
     */
    public String language;

    public HomeActivity() {
        // The locale is applied here and again in onCreate after the content view is set.
        LocaleHelper.apply(this);
        handler = new Handler();
    }

    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is still true
     * exits.
     */
    public boolean doubleBackToExitPressedOnce = false; // Initialize the flag

    /**
     * Both buttons use PermissionDialogClickListener and differ only in the integer passed in: 0
     * for the positive button and 1 for the negative one.
     */
    public static void showPermissionSettingsDialog(HomeActivity activity) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("Need Permissions");
        dialog.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        dialog.setPositiveButton("GOTO SETTINGS", new PermissionDialogClickListener(activity, 0));
        dialog.setNegativeButton("Cancel", new PermissionDialogClickListener(activity, 1));
        dialog.create().show();
    }

    @Override
    public final void onBackPressed() {
        // Trace: a first press at t=0 logs back_pressed, sets the flag and shows the toast; a
        // second press at t=1.5 s finds the flag true and exits; a press at t=2.5 s finds it reset
        // and starts the cycle again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed(); // This will exit the app
            Analytics.logNavigation("double_back_pressed_exit","back","HomeScreen","system_click");
            return;
        }
        Analytics.logNavigation("back_pressed","back","HomeScreen","system_click");
        this.doubleBackToExitPressedOnce = true; // Set the flag to true

        // Show a message to the user asking them to click back again
        String please_click_BACK_again_to_exit = getResources().getString(R.string.Please_click_BACK_again_to_exit);
        Toast.makeText(this, please_click_BACK_again_to_exit, Toast.LENGTH_SHORT).show();

        // Reset the flag after 2 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false; // Reset the flag after 2 seconds
            }
        }, 2000); // 2000 milliseconds = 2 seconds
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityHomeBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_home);
        View decor = getWindow().getDecorView();
        int currentFlags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is cleared; the other visibility flags are kept, so the
        // status-bar icons are drawn light.
        decor.setSystemUiVisibility(currentFlags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        LocaleHelper.apply(this);

        // Runs before the first RemoteConfigManager read in this method.
        AdHelper2.initRemoteConfig();

        // The same flag decides further down which premium activity is started, so the flow
        // initialised here matches the screen launched.
        if (RemoteConfigManager.getInstance().getBoolean("enable_subscription_screen")) {
            SubscriptionActivity subscriptionScreen = new SubscriptionActivity();
            subscriptionScreen.init(this, null);
        } else {
            InAppPurchase inAppPurchase = new InAppPurchase();
            inAppPurchase.init(this, null);
        }

        // All three conditions must hold: the flag is on, the user is not premium, and IS_splash
        // is true. IS_splash is reset to false just after this block, so a later onCreate skips
        // the check unless the key is set true again.
        if (RemoteConfigManager.getInstance().getBoolean("show_subscription_home") && !PrefsManager.getInstance().isPremium()
                && PrefsManager.getInstance().preferences.getBoolean("IS_splash", false)) {
            long currentTime = System.currentTimeMillis();
            long lastShownAt = PrefsManager.getInstance().preferences.getLong("premium_last_shown_at", 0L);
            // Converts hours from remote config to milliseconds in long arithmetic; for example,
            // 24 hours gives 24*60*60*1000 = 86,400,000 ms.
            long intervalMs = RemoteConfigManager.getInstance().getLong("subscription_screen_show_interval_hours") * 60L * 60L * 1000L;

            // Show the premium screen at most once per configured interval
            boolean shouldShow = (lastShownAt == 0 || (currentTime - lastShownAt >= intervalMs));

            // A zero timestamp means the screen was never shown, so the first eligible launch
            // always shows it. With a 24-hour interval and a last display 10 hours ago, 36,000,000
            // < 86,400,000, so the screen is skipped. An interval of 0 lets every eligible launch
            // show it.
            if (shouldShow) {
                // The timestamp is saved before startActivity, so the interval is counted from
                // this launch attempt.
                PrefsManager.getInstance().preferences.edit().putLong("premium_last_shown_at", currentTime).apply();
                if (RemoteConfigManager.getInstance().getBoolean("enable_subscription_screen")) {
                    startActivity(new Intent(this, SubscriptionActivity.class));
                } else {
                    startActivity(new Intent(this, InAppPurchase.class));
                }
            }
        }
        // Cleared on every onCreate whether or not the premium check ran, so the splash marker
        // only affects the onCreate that directly follows it.
        PrefsManager.getInstance().preferences.edit().putBoolean("IS_splash", false).apply();


        // The tooltip wraps its text width and puts its arrow on the bottom edge, 30% along and
        // aligned to the anchor. Click and outside-touch dismissal are both off, so it stays until
        // it is dismissed in code.
        Balloon.Builder builder = new Balloon.Builder(this);

        builder.setText(getString(R.string.my_photos_hint));
        builder.setWidth(BalloonSizeSpec.WRAP);
        builder.setCornerRadius(4f);
        builder.setPadding(10);
        builder.setTextSize(12);
        builder.setMargin(5);
        builder.setArrowPosition(.3f);
        builder.setArrowOrientation(ArrowOrientation.BOTTOM);
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
        builder.setBalloonAnimation(BalloonAnimation.FADE);
        BalloonHighlightAnimation tooltips = BalloonHighlightAnimation.NONE;
        builder.setBalloonHighlightAnimation(tooltips);
        builder.setDismissWhenClicked(false);
        builder.setDismissWhenTouchOutside(false);
        builder.setIsVisibleArrow(true);
        tooltip = builder.build();

        // Shown only when image_generate_status is true and myphotoshint is still false; neither
        // key is written in this file.
        if(PrefsManager.getInstance().preferences.getBoolean("image_generate_status",false)){
            if(!PrefsManager.getInstance().preferences.getBoolean("myphotoshint",false)){
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tooltip.showAlignTop(binding.myPhotosButton);
                    }
                }, 1000);
            }

        }



        // With enable_new_passport_size_screen on, each card opens the selectsize screen with an
        // input extra naming its purpose: dialog_spinner, yearbook or visa_photo. With the flag
        // off, the older PassportSizesActivity in this package opens, and only the visa card
        // passes it an extra.
        binding.passportCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(RemoteConfigManager.getInstance().getBoolean("enable_new_passport_size_screen")){
                    startActivity(new Intent(HomeActivity.this, app.jt.passportphotomaker.selectsize.PassportSizesActivity.class).putExtra("input","dialog_spinner"));
                }else {
                    startActivity(new Intent(HomeActivity.this, PassportSizesActivity.class));
                }
            }
        });
        binding.yearbookCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(RemoteConfigManager.getInstance().getBoolean("enable_new_passport_size_screen")){
                    startActivity(new Intent(HomeActivity.this, app.jt.passportphotomaker.selectsize.PassportSizesActivity.class).putExtra("input","yearbook"));
                }else {
                    startActivity(new Intent(HomeActivity.this, PassportSizesActivity.class));
                }
            }
        });
        binding.visaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(RemoteConfigManager.getInstance().getBoolean("enable_new_passport_size_screen")){
                    startActivity(new Intent(HomeActivity.this, app.jt.passportphotomaker.selectsize.PassportSizesActivity.class).putExtra("input","visa_photo"));
                }else {
                    startActivity(new Intent(HomeActivity.this, PassportSizesActivity.class).putExtra("input","visa_photo"));
                }
            }
        });
        binding.printCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(RemoteConfigManager.getInstance().getBoolean("enable_multi_sized") || RemoteConfigManager.getInstance().getBoolean("enable_multi_sized1")){
                    startActivity(new Intent(HomeActivity.this, MyPhotosActivity.class));
                }else {
                    startActivity(new Intent(HomeActivity.this, MyPhotosActivity.class));
                }
            }
        });
        // Gallery clicks are handled by HomeCardClickListener, built with this activity and the
        // integer 4.
        binding.galleryCard.setOnClickListener(new HomeCardClickListener(this, 4));
        binding.myPhotosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, MyPhotosActivity.class));
            }
        });
        binding.feedbackButton.setOnClickListener(new FeedbackClickListener(this));
        binding.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, SettingsActivity.class));
            }
        });

    }


    /**
     * Same routing as the card listeners, but the caller supplies the input extra; the older
     * screen is started without it.
     */
    public final void openPassportSizes(String msg) {

        if (RemoteConfigManager.getInstance().getBoolean("enable_new_passport_size_screen")){
            startActivity(new Intent(HomeActivity.this, app.jt.passportphotomaker.selectsize.PassportSizesActivity.class).putExtra("input", msg));
        }else {
            startActivity(new Intent(HomeActivity.this, PassportSizesActivity.class));
        }

    }


    @Override
    public final void onResume() {
        super.onResume();

        if (!PrefsManager.getInstance().isAdsEnabled()) {
            Runnable bannerRunnable = new Runnable() {
                @Override
                public void run() {
                }
            };
            handler.post(bannerRunnable);
        } else {
            AdHelper2.initRemoteConfig();
            // FeatureFlags is built from nine remote booleans plus a fixed false, and the instance
            // is not stored, so any effect comes from its constructor.
            new FeatureFlags(RemoteConfigManager.getInstance().getBoolean("enable_cloth_feature"),
                    RemoteConfigManager.getInstance().getBoolean("head_chin"),
                    RemoteConfigManager.getInstance().getBoolean("beauty"),
                    RemoteConfigManager.getInstance().getBoolean("annotation_option"),
                    RemoteConfigManager.getInstance().getBoolean("save_dialog"),
                    RemoteConfigManager.getInstance().getBoolean("before_after_button"),
                    RemoteConfigManager.getInstance().getBoolean("edit_erase_position"),
                    RemoteConfigManager.getInstance().getBoolean("enable_new_erase_screen"),
                    RemoteConfigManager.getInstance().getBoolean("enable_new_setting_screen"),
                    false);

                       // Non-premium users with edit_save_inter on get an interstitial each time
                       // this screen resumes while ads are enabled; the empty callback means
                       // nothing runs after the ad.
                       if (!PrefsManager.getInstance().isPremium() && RemoteConfigManager.getInstance().getBoolean("edit_save_inter")) {
                           AdHelper2.getInstance().showInterstitialThen(this, () -> { });
                       }

        }

        language = PrefsManager.getInstance().getLanguage();
        // Set on every resume, so a purchase made on another screen is reflected in user_type when
        // the user comes back here.
        Analytics.setUserProperty("user_type",PrefsManager.getInstance().isPremium() ? "premium" : "free");
        if (language != null && !language.trim().isEmpty()) {
            Analytics.setUserProperty("user_language", language);
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clears only the field handler's queue; the back-press reset and the tooltip delay use
        // their own handlers.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with RESULT_OK recreates this screen by finishing it and restarting the
        // same intent. Transitions are set to 0 both times, so no animation plays.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the superclass handles the result, it is forwarded to PermissionHelper along with
        // this activity.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
