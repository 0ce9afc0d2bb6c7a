/*
 * Shows the settings screen, where every row is bound to this activity's onClick, which logs a
 * navigation event and then opens a share sheet, rating dialog, link, purchase screen or another
 * activity. A 1000 ms debounce on the shared lastClickTime guards most rows. Leaving through
 * system back or the back button starts StartActivity or HomeActivity, chosen by
 * enable_start_screen, then calls finishAffinity. Purchase events come through an InAppPurchase
 * whose purchaseListener is this activity. Remote flags and premium status decide whether the FAQ,
 * restore and manage-subscription rows are shown, and a zoom animation with a new badge marks the
 * language row until it has been clicked once.
 */
package app.jt.passportphotomaker.activities;

import unnamed.Analytics;
import unnamed.RemoteConfigManager;
import unnamed.AdHelper2;
import unnamed.PrefsManager;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.ManageSubscriptionActivity;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.R;

import unnamed.ActivitySettingsBinding;
import com.google.android.gms.ads.AdLoader;
import unnamed.AdPreloader;
import unnamed.ZoomAnimatorListener;
import unnamed.AppLinks;
import unnamed.BannerSlot;
import unnamed.BaseActivity;
import unnamed.PurchaseListener;
import unnamed.RateUsDialog;
import unnamed.UiRunnable;

public class SettingsActivity extends BaseActivity implements View.OnClickListener,PurchaseListener  {

    public static final int DEFAULT_VALUE = 0;
    public ActivitySettingsBinding binding;

    public String versionName;
    /**
     * Elapsed-realtime milliseconds of the last accepted debounced click. It starts at 0, so the
     * first click passes, because the time since boot is well over 1000 ms.
     */
    public long lastClickTime = 0;
    public InAppPurchase inAppPurchase;
    public String sourceScreen="unspecified";
    public AdLoader adLoader;
    public SubscriptionActivity subscriptionScreen;
    /**
     * Created at field initialisation on the constructing thread's looper; onResume posts to it
     * and onStop clears it.
     */
    public final Handler handler = new Handler();
    /**
     * Holds the most recently started zoom set, so the language click and onDestroy can cancel it.
     */
    public AnimatorSet zoomAnimator;

    @Override
    public final void onPurchaseUpdated() {
        // runOnUiThread runs UiRunnable(22, this) at once when already on the UI thread and posts
        // it otherwise; nothing happens when PrefsManager reports premium.
        if(!PrefsManager.getInstance().isPremium()){
            runOnUiThread(new UiRunnable(22,this));
        }

    }


    /**
     * Each call inflates and starts a new image_zoom set on the language icon and replaces
     * zoomAnimator with it; it is called from both onCreate and onResume.
     */
    public final void playZoomAnimation() {
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.image_zoom);
        animatorSet.setTarget(binding.ivLanguage);
        animatorSet.addListener(new ZoomAnimatorListener());
        animatorSet.start();
        zoomAnimator = animatorSet;
    }

    @Override
    public final void onBackPressed() {
        Analytics.logNavigation("back_pressed","back","SettingsScreen","system_click");
        if (RemoteConfigManager.getInstance().getBoolean("enable_start_screen")) {
            // The next root screen is started first; finishAffinity then finishes this activity
            // and those below it in the task that share its affinity.
            startActivity(new Intent(SettingsActivity.this, StartActivity.class));
        } else {
            startActivity(new Intent(SettingsActivity.this, HomeActivity.class));
        }
        finishAffinity();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySettingsBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_settings);
        AdHelper2.initRemoteConfig();
        AdPreloader.getInstance().preload();
        inAppPurchase = new InAppPurchase();
        // Both objects are always created, but only one gets init, depending on
        // enable_subscription_screen. purchaseListener is set on inAppPurchase in either case, and
        // restore also goes through it.
        subscriptionScreen = new SubscriptionActivity();

        if (RemoteConfigManager.getInstance().getBoolean("enable_subscription_screen")) {
            subscriptionScreen.init(this, null);
        }else {
            inAppPurchase.init(this, null);
        }
        inAppPurchase.purchaseListener = this;

        binding.back.setOnClickListener(this);
        binding.sharWithFriendsCard.setOnClickListener(this);
        binding.rateUsCard.setOnClickListener(this);
        binding.privacyPolicyCard.setOnClickListener(this);
        binding.moreappCard.setOnClickListener(this);
        binding.llRemoveAds.setOnClickListener(this);
        binding.llFeedback.setOnClickListener(this);
        binding.llLanguage.setOnClickListener(this);
        binding.llRestorePurchase.setOnClickListener(this);
        binding.llFAQ.setOnClickListener(this);
        binding.llManageSubscription.setOnClickListener(this);


        PackageManager manager = this.getApplicationContext().getPackageManager();
        String packageName = this.getApplicationContext().getPackageName();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = info.versionName;
        // The label is the localised version string, a tab, and this package's versionName.
        binding.tvVersion.setText(getResources().getString(R.string.version) + "\t" + versionName);
        AdHelper2.initRemoteConfig();
        // DEFAULT_VALUE + 1 is 1, so the zoom and badge show only while the language click count
        // is 0. A tap on the language row raises the count to 1, and the next onResume hides them.
        if (PrefsManager.getInstance().getLanguageClickCount() < DEFAULT_VALUE + 1) {
            playZoomAnimation();
            binding.newBadge.setVisibility(View.VISIBLE);
        }

        // These rows are only hidden here when their flags are off. The manage-subscription row is
        // set both ways because it also depends on premium status, which onResume checks again.
        if (!RemoteConfigManager.getInstance().getBoolean("enable_faq")) {
            binding.llFAQ.setVisibility(View.GONE);
        }
        if (!RemoteConfigManager.getInstance().getBoolean("enable_restored_purchase")) {
            binding.llRestorePurchase.setVisibility(View.GONE);
        }
        if (RemoteConfigManager.getInstance().getBoolean("enable_manage_subscription") && PrefsManager.getInstance().isPremium()) {
            binding.llManageSubscription.setVisibility(View.VISIBLE);
        } else {
            binding.llManageSubscription.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            // Debounce trace: with lastClickTime at 5000, a tap at 5600 is ignored (600 < 1000),
            // while a tap at 6200 passes and stores 6200. All rows share this timestamp, so a
            // quick tap on a different row is dropped as well.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return; // Ignore the click if it occurred too soon
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Analytics.logNavigation("back_pressed","back","SettingsScreen","button_click");
            if (RemoteConfigManager.getInstance().getBoolean("enable_start_screen")) {
                startActivity(new Intent(SettingsActivity.this, StartActivity.class));
            } else {
                startActivity(new Intent(SettingsActivity.this, HomeActivity.class));
            }
            // No super call follows here, unlike onBackPressed; finishAffinity alone ends this
            // screen.
            finishAffinity();

        } else if (view.getId() == R.id.sharWithFriendsCard) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return; // Ignore the click if it occurred too soon
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Analytics.logNavigation("share_button","share","SettingsScreen","button_click");
            AppLinks.share(this);
        } else if (view.getId() == R.id.rateUsCard) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return; // Ignore the click if it occurred too soon
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Analytics.logNavigation("rate_us_button","rate_us","SettingsScreen","button_click");
            new RateUsDialog(this,"SettingsScreen").show();
        } else if (view.getId() == R.id.privacyPolicyCard) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return; // Ignore the click if it occurred too soon
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Analytics.logNavigation("privacy_policy_button","privacy_policy","SettingsScreen","button_click");
            AppLinks.openPrivacyPolicy(this);
        } else if (view.getId() == R.id.moreappCard) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return; // Ignore the click if it occurred too soon
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Analytics.logNavigation("more_apps_button","more_apps","SettingsScreen","button_click");
            AppLinks.openMoreApps(this);
        } else if (view.getId() == R.id.llRemoveAds) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return; // Ignore the click if it occurred too soon
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Analytics.logNavigation("remove_ads_button","remove_ads","SettingsScreen","button_click");

            if (RemoteConfigManager.getInstance().getBoolean("enable_subscription_screen")) {
                startActivity(new Intent(SettingsActivity.this, SubscriptionActivity.class));
            } else {
                startActivity(new Intent(SettingsActivity.this, InAppPurchase.class));
            }
        } else if (view.getId() == R.id.llFeedback) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return; // Ignore the click if it occurred too soon
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Analytics.logNavigation("feedback_button","feedback","SettingsScreen","button_click");

            startActivity(new Intent(SettingsActivity.this, FeedbackActivity.class));
        } else if (view.getId() == R.id.llLanguage) {
            // The language, restore, FAQ and manage-subscription rows set appOpenAllowed to false
            // before opening their flow. The language, FAQ and manage rows have no debounce check.
            AppLinks.appOpenAllowed=false;
            Analytics.logNavigation("language_button","language","SettingsScreen","button_click");
            // Both the screen count and the click count go up by one; the click count drives the
            // badge test.
            PrefsManager.getInstance().setLanguageScreenCount(PrefsManager.getInstance().getLanguageScreenCount() + 1);
            PrefsManager.getInstance().setLanguageClickCount(PrefsManager.getInstance().getLanguageClickCount() + 1);
            startActivity(new Intent(SettingsActivity.this, LanguageActivity.class));
            // The zoom is cancelled after the language screen has been launched.
            if (zoomAnimator != null) {
                zoomAnimator.cancel();
            }

        } else if (view.getId() == R.id.llRestorePurchase) {

            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return; // Ignore the click if it occurred too soon
            }
            AppLinks.appOpenAllowed=false;
            Analytics.logNavigation("restore_purchase_button","restore_purchase","SettingsScreen","button_click");
            // In onCreate, inAppPurchase was given this activity as its purchaseListener.
            inAppPurchase.restorePurchase(this);
        } else if (view.getId() == R.id.llFAQ) {
            AppLinks.appOpenAllowed=false;
            Analytics.logNavigation("faq_button","faq","SettingsScreen","button_click");
            startActivity(new Intent(SettingsActivity.this, FAQActivity.class));
        }else if(view.getId() == R.id.llManageSubscription){
            AppLinks.appOpenAllowed=false;
            Analytics.logNavigation("manage_subscription_button","manage_subscription","SettingsScreen","button_click");
            startActivity(new Intent(SettingsActivity.this, ManageSubscriptionActivity.class));
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the latest zoom set so it stops animating ivLanguage once the activity is
        // destroyed.
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdHelper2.initRemoteConfig();
        if (!PrefsManager.getInstance().isAdsEnabled()) {

            // With ads off, an empty runnable is posted to the field handler; with ads on, the
            // preloader runs, and a small banner is prefetched for non-premium users when
            // start_screen_rv_most_popular_banner is on.
            Runnable bannerRunnable = new Runnable() {
                @Override
                public void run() {
                }
            };
            handler.post(bannerRunnable);
        } else {
            AdHelper2.initRemoteConfig();
            AdPreloader.getInstance().preload();
            if (!PrefsManager.getInstance().isPremium()) {
                if (RemoteConfigManager.getInstance().getBoolean("start_screen_rv_most_popular_banner")) {
                    AdHelper2.getInstance().prefetchBanner(this, BannerSlot.SMALL);
                }
            }

        }

        // Checked again on resume, so the badge hides after returning from LanguageActivity once
        // the click count has reached 1.
        if (PrefsManager.getInstance().getLanguageClickCount() < DEFAULT_VALUE + 1) {
            playZoomAnimation();
            binding.newBadge.setVisibility(View.VISIBLE);
        } else {
            binding.newBadge.setVisibility(View.GONE);
        }

        // init repeats on every resume with the same flag choice as onCreate, so the first resume
        // after onCreate runs it a second time.
        if (RemoteConfigManager.getInstance().getBoolean("enable_subscription_screen")) {
            subscriptionScreen.init(this,null);
        }else {
            inAppPurchase.init(this,null);
        }
        // Checked again here, so a purchase made on another screen shows the manage row when the
        // user returns.
        if (RemoteConfigManager.getInstance().getBoolean("enable_manage_subscription") && PrefsManager.getInstance().isPremium()) {
            binding.llManageSubscription.setVisibility(View.VISIBLE);
        } else {
            binding.llManageSubscription.setVisibility(View.GONE);
        }

    }


    @Override
    public final void onStop() {
        super.onStop();
        // Drops the banner runnable and anything else still queued on the field handler.
        handler.removeCallbacksAndMessages(null);
    }


}
