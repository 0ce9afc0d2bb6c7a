/*
 * Settings screen for the passport photo app: it builds the layout through data binding, starts
 * one of two billing clients depending on a remote config flag, and lays out the window edge to
 * edge on SDK 34 and above or with a solid status bar below that. Each row's tap goes through
 * onClick, which logs the tap via trackClick and then opens a screen, a dialog, a share sheet or
 * an external link. Remote config flags, the subscription and premium state, and stored
 * preferences decide which rows are visible. onResume repeats the billing and visibility work so
 * the screen stays current when the user returns from purchase or language screens.
 */
package app.jt.passportphotomaker.activities;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.ManageSubscriptionActivity;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.R;

import com.google.android.gms.ads.MobileAds;

import np.NPFog;

import unnamed.ViewTask;
import unnamed.PaddingInsetsListener;
import unnamed.AppUtils;
import androidx.core.content.ContextCompat;
import unnamed.OutsideTouchDialog;
import unnamed.RateUsDialogFragment;
import unnamed.InsetsListener;
import unnamed.BaseActivity;
import unnamed.PrefsManager;
import androidx.core.view.ViewCompat;
import unnamed.SettingsActionRunnable;
import unnamed.NewSettingBinding;
import unnamed.DeferredRunnable;
import unnamed.BannerSlot;
import unnamed.AdHelper2;
import unnamed.Analytics;
import unnamed.AdInspectorHelper;
import unnamed.AutoRemoveBgListener;
import androidx.activity.EdgeToEdge;
import unnamed.ZoomAnimatorListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.RewardAdApplication;

/**
 * Serves as the click listener for every settable row, so all taps meet in one onClick that
 * branches on the view id.
 */
public class NewSettingActivity extends BaseActivity implements View.OnClickListener {
    public OutsideTouchDialog restoreDialog;
    /**
     * Binding to activity_new_setting; it is assigned at the start of onCreate, and every later
     * method reads views through it.
     */
    public NewSettingBinding binding;
    /**
     * Zoom animator on the language icon, kept so onDestroy can cancel it; it stays null until
     * playImageZoomAnimation first runs.
     */
    public AnimatorSet zoomAnimator;
    /**
     * Billing helper used when the subscription screen flag is off, and always used for restoring
     * purchases; onCreate gives it a back reference to this activity.
     */
    public InAppPurchase inAppPurchase;
    public SubscriptionActivity subscriptionActivity;
    public static final int NO_FLAG = 0;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the activity; onStop clears everything queued on it.
     */
    public final Handler handler = new Handler();
    /**
     * Elapsed realtime of the last click that was logged; 0 lets the first click through.
     */
    public long lastClickTime = 0;
    private static final long CLICK_DELAY_MS = 1000;
    public String screenSource = "unspecified";

    /**
     * Setup order matters: the binding and remote config come first, because the billing choice,
     * the window insets and the row visibility all read them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_setting);

        AdHelper2.getInstance().initRemoteConfig();
        this.inAppPurchase = new InAppPurchase();
        this.subscriptionActivity = new SubscriptionActivity();
        // Starts only one billing client, picked by the remote flag; onResume makes the same
        // choice again.
        if (AdHelper2.remoteConfig.getBoolean("enable_subscription_screen")){
            subscriptionActivity.initBillingClient(this, null);
        }else {
            inAppPurchase.setupBillingClient(this, null);
        }
        inAppPurchase.settingActivity = this;

        // On SDK 34 and above the window is drawn edge to edge, and insets listeners pad the views
        // so the content avoids the system bars.
        if (Build.VERSION.SDK_INT >= 34) {
            // Records the padding from the layout before any inset is applied and passes these
            // base values to the listeners.
            int relativeLayoutPaddingLeft = binding.rlToolbar.getPaddingLeft();
            int relativeLayoutPaddingTop = binding.rlToolbar.getPaddingTop();
            int relativeLayoutPaddingRight = binding.rlToolbar.getPaddingRight();
            int relativeLayoutPaddingBottom = binding.rlToolbar.getPaddingBottom();

            int myGetPaddingLeft = binding.mainContainer.getPaddingLeft();
            int myGetPaddingTop = binding.mainContainer.getPaddingTop();
            int myGetPaddingRight = binding.mainContainer.getPaddingRight();
            int myGetPaddingBottom = binding.mainContainer.getPaddingBottom();

            int nestedScrollViewLeft = binding.scrollContent.getPaddingLeft();
            int nestedScrollViewRight = binding.scrollContent.getPaddingRight();
            int nestedScrollViewBottom = binding.scrollContent.getPaddingBottom();
            int extraPadding;
            // Extra padding is the theme's action bar height in pixels, so content sits below a
            // toolbar-sized band.
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                extraPadding = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            } else {
                // Falls back to 56dp in pixels; for example, at density 3.0 this is 56 × 3 = 168
                // px, and the int cast drops any fraction.
                extraPadding = (int) (56 * getResources().getDisplayMetrics().density);
            }
            // The fullscreen flag is cleared before EdgeToEdge.enable so the status bar can be
            // shown, and the bar is then made transparent over the content.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            EdgeToEdge.enable(this);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            Window window = getWindow();
            View decorViewHelper = getWindow().getDecorView();
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat statusBarHelper;
            if (sdkInt >= 35) {
                statusBarHelper = new WindowInsetsControllerCompat(window, decorViewHelper);
            } else if (sdkInt >= 30) {
                statusBarHelper = new WindowInsetsControllerCompat(window, decorViewHelper);
            } else if (sdkInt >= 26) {
                statusBarHelper = new WindowInsetsControllerCompat(window, decorViewHelper);
            } else {
                statusBarHelper = new WindowInsetsControllerCompat(window, decorViewHelper);
            }

            // Forces the status bar visible in case an earlier screen hid it.
            statusBarHelper.show(WindowInsetsCompat.Type.statusBars());
            // The toolbar and the main container each get their own insets listener, built from
            // their recorded base paddings; the container's listener also gets the scroll content
            // padding and the extra padding.
            ViewCompat.setOnApplyWindowInsetsListener(binding.rlToolbar, new PaddingInsetsListener(relativeLayoutPaddingLeft, relativeLayoutPaddingTop, relativeLayoutPaddingRight, relativeLayoutPaddingBottom, 8));
            ViewCompat.setOnApplyWindowInsetsListener(binding.mainContainer, new InsetsListener(this, myGetPaddingLeft, myGetPaddingTop, myGetPaddingRight, myGetPaddingBottom, nestedScrollViewLeft, extraPadding, nestedScrollViewRight, nestedScrollViewBottom, 3));

            // Posted so it runs after the toolbar has been laid out.
            binding.rlToolbar.post(new SettingsActionRunnable(this, 1));
        }else {
            // Below SDK 34 the status bar takes the app background color instead of being
            // transparent.
            int color = ContextCompat.getColor(this, R.color.app_bg_color);
            getWindow().setStatusBarColor(color);
            Window window = getWindow();
            View decorViewHelper = getWindow().getDecorView();
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat statusBarHelper;
            if (sdkInt >= 35) {
                statusBarHelper = new WindowInsetsControllerCompat(window, decorViewHelper);
            } else if (sdkInt >= 30) {
                statusBarHelper = new WindowInsetsControllerCompat(window, decorViewHelper);
            } else if (sdkInt >= 26) {
                statusBarHelper = new WindowInsetsControllerCompat(window, decorViewHelper);
            } else {
                statusBarHelper = new WindowInsetsControllerCompat(window, decorViewHelper);
            }
            statusBarHelper.show(WindowInsetsCompat.Type.statusBars());
            // When night mode is off, the bar is treated as light and dark status bar icons are
            // asked for; in night mode light icons are used.
            boolean isLightTheme = !((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
            statusBarHelper.setAppearanceLightStatusBars(isLightTheme);
        }

        // The scroll view is looked up by a resource id from NPFog.d and is used only if found;
        // otherwise no scroll listener or post is set up.
        NestedScrollView contentScrollView=findViewById(NPFog.d(2138144230));
        if (contentScrollView != null) {
            contentScrollView.setOnScrollChangeListener(new AdInspectorHelper(this));
            // Posted so the task runs after the scroll view has its layout.
            contentScrollView.post(new ViewTask(11, this, contentScrollView));
        }

        binding.ivBackSetting.setOnClickListener(this);
        binding.llJoinNow.setOnClickListener(this);
        binding.rlLanguage.setOnClickListener(this);
        binding.rlRateUs.setOnClickListener(this);
        binding.rlPhotoGuide.setOnClickListener(this);
        binding.rlRestorePurchase.setOnClickListener(this);
        binding.rlManageSubscription.setOnClickListener(this);
        binding.rlFAQ.setOnClickListener(this);
        binding.rlFeedback.setOnClickListener(this);
        binding.rlShare.setOnClickListener(this);
        binding.rlPolicy.setOnClickListener(this);
        binding.rlMoreApps.setOnClickListener(this);
        binding.rlInstagram.setOnClickListener(this);
        binding.rlYoutube.setOnClickListener(this);
        binding.rlFacebook.setOnClickListener(this);
        binding.rlAdInspector.setOnClickListener(this);

        // The ad inspector row and its divider are shown only in debuggable builds; in release
        // builds both are GONE, so their click branch cannot be reached.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            binding.rlAdInspector.setVisibility(View.VISIBLE);
            binding.dividerAdInspector.setVisibility(View.VISIBLE);
        } else {
            binding.rlAdInspector.setVisibility(View.GONE);
            binding.dividerAdInspector.setVisibility(View.GONE);
        }

        // IS_ANIMATION counts taps on the language row; while it is 0 the icon zooms and the badge
        // shows.
        int isAnimation =PrefsManager.getInstance().prefs.getInt("IS_ANIMATION", 0);
        if (isAnimation < 1){
            playImageZoomAnimation();
            binding.languageBadge.setVisibility(View.VISIBLE);
        }
        // The FAQ and restore rows are hidden here only when their flags are false; nothing in the
        // code sets them back to VISIBLE.
        if (!AdHelper2.remoteConfig.getBoolean("enable_faq")){
            binding.rlFAQ.setVisibility(View.GONE);
            binding.dividerFaq.setVisibility(View.GONE);
        }
        if (!AdHelper2.remoteConfig.getBoolean("enable_restored_purchase")){
            binding.rlRestorePurchase.setVisibility(View.GONE);
            binding.dividerRestorePurchase.setVisibility(View.GONE);
        }
        // The manage subscription row needs both the remote flag and an active subscription; if
        // either is missing, the row and its divider are GONE.
        if (AdHelper2.remoteConfig.getBoolean("enable_manage_subscription") && PrefsManager.getInstance().isSubscribed()){
            binding.rlManageSubscription.setVisibility(View.VISIBLE);
            binding.dividerManageSubscription.setVisibility(View.VISIBLE);
        }else {
            binding.rlManageSubscription.setVisibility(View.GONE);
            binding.dividerManageSubscription.setVisibility(View.GONE);
        }

        // auto_remove_bg defaults to true, so the switch starts on when the key has never been
        // written; the listener is added after setChecked, so this first assignment does not
        // trigger it.
        boolean isAutoRemoveBg = PrefsManager.getInstance().prefs.getBoolean("auto_remove_bg", true);
        if (isAutoRemoveBg){
            binding.switchAutoRemoveBg.setChecked(true);
        }else{
            binding.switchAutoRemoveBg.setChecked(false);
        }
        binding.switchAutoRemoveBg.setOnCheckedChangeListener(new AutoRemoveBgListener());

        // Version label is the string resource, a space, and versionName from the package info.
        PackageManager manager = getApplicationContext().getPackageManager();
        String name = getApplicationContext().getPackageName();
        try {
            PackageInfo info = manager.getPackageInfo(name, 0);
            String ver = info.versionName;
            String v = getResources().getString(NPFog.d(2137554841));
            binding.tvVersion.setText(v + " " + ver);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the label keeps its text from the layout.
            e.printStackTrace();
        }
    }

    /**
     * Runs on each return to the screen, so ads, billing and row visibility are set up again from
     * current state.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AdHelper2.getInstance().initRemoteConfig();
        // When the prefs manager is not ready yet, ad setup is deferred to a posted task; onStop
        // removes that task if the screen stops before it runs.
        if (!PrefsManager.getInstance().isInitialized()) {
            handler.post(new DeferredRunnable(this, 8));
        } else {
            AdHelper2.getInstance().initRemoteConfig();
            RewardAdApplication.getInstance().initializeSdk();
            // Ads are preloaded only for users who are not premium.
            if (!PrefsManager.getInstance().isPremium()){
            loadNativeAd();
            }
        }

        // Unlike onCreate, this also hides the badge once IS_ANIMATION reaches 1 or more; for
        // example, after one tap on the language row it goes from 0 to 1 and the badge is gone
        // when the user returns.
        int isAnimation =PrefsManager.getInstance().prefs.getInt("IS_ANIMATION", 0);
        if (isAnimation < 1){
            playImageZoomAnimation();
            binding.languageBadge.setVisibility(View.VISIBLE);
        }else binding.languageBadge.setVisibility(View.GONE);
        // Reinitialises the billing client picked by the flag each time the screen resumes.
        if (AdHelper2.remoteConfig.getBoolean("enable_subscription_screen")){
            subscriptionActivity.initBillingClient(this, null);
        }else {
            inAppPurchase.setupBillingClient(this, null);
        }
        // Checked again here because the subscription state may change while the user is away on a
        // purchase screen.
        if (AdHelper2.remoteConfig.getBoolean("enable_manage_subscription") && PrefsManager.getInstance().isSubscribed()){
            binding.rlManageSubscription.setVisibility(View.VISIBLE);
            binding.dividerManageSubscription.setVisibility(View.VISIBLE);
        }else {
            binding.rlManageSubscription.setVisibility(View.GONE);
            binding.dividerManageSubscription.setVisibility(View.GONE);
        }
        // The premium upsell row shows only for users who are not premium.
        if (PrefsManager.getInstance().isPremium()){
            binding.rlPremium.setVisibility(View.GONE);
        }else binding.rlPremium.setVisibility(View.VISIBLE);
    }

    /**
     * Prefetches a small banner when AdHelper2 allows a start banner, and a native ad when the
     * language_native_ad flag is on; the two are checked separately, so either, both or neither
     * may load.
     */
    public final void loadNativeAd(){
        if (AdHelper2.shouldShowStartBanner()){
        AdHelper2.getInstance().prefetchBanner(this, BannerSlot.SMALL);
        }
        if (AdHelper2.remoteConfig.getBoolean("language_native_ad")){
            AdHelper2.getInstance().preloadNativeAd(this);
        }
    }

    /**
     * Does nothing for subscribed users; for others, a SettingsActionRunnable with code 2 is run
     * on the UI thread.
     */
    public final void showInterstitialAd(){
        if (!PrefsManager.getInstance().isSubscribed())
            runOnUiThread(new SettingsActionRunnable(this, 2));
    }

    /**
     * Debounces analytics only: a call within CLICK_DELAY_MS of the last logged click returns
     * early, but onClick still carries out the action.
     */
    public final void trackClick(String buttonId, String buttonName) {
        // For example, with lastClickTime at 4500 and now at 5000, the gap of 500 is under 1000,
        // so nothing is logged and lastClickTime stays 4500; a click at 5600 is logged.
        if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY_MS) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        Analytics.logNavigation(
                buttonId,
                buttonName,
                "SettingsScreen",
                "button_click"
        );
    }

    /**
     * Each call inflates a new animator and replaces the field, so only the most recent animator
     * is cancelled in onDestroy.
     */
    public final void playImageZoomAnimation(){
        zoomAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.image_zoom);
        zoomAnimator.setTarget(binding.ivLanguage);
        zoomAnimator.addListener(new ZoomAnimatorListener());
        zoomAnimator.start();
    }

    /**
     * Clearing with a null token removes every pending callback and message on this handler,
     * including the deferred task from onResume.
     */
    @Override
    public final void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Cancels the zoom so it stops animating the icon after the activity is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (zoomAnimator != null) zoomAnimator.cancel();
    }

    /**
     * Logs the back press, then starts StartActivity and finishes every activity in this task
     * below it, so back always returns to the start screen as a fresh launch.
     */
    @Override
    public final void onBackPressed() {
        Analytics.logNavigation(
                "back_pressed",
                "back",
                "SettingsScreen",
                "system_click"
        );
        Intent intent = new Intent(NewSettingActivity.this, StartActivity.class);
        startActivity(intent);
        finishAffinity();
        super.onBackPressed();
    }

    /**
     * Each branch matches one view id, calls trackClick, then performs its action; only the first
     * matching branch runs.
     */
    @Override
    public void onClick(View view) {
        // The toolbar back icon does the same as onBackPressed: start StartActivity and finish the
        // task's activities.
        if (view.getId() == R.id.ivBackSetting){
            trackClick("back_pressed", "back");
            Intent intent = new Intent(this, StartActivity.class);
            startActivity(intent);
            finishAffinity();
        }else if (view.getId() == R.id.llJoinNow){
            trackClick("join_now_button", "join_now");
            // Join Now opens the subscription screen or the in-app purchase screen, following the
            // same flag used for billing setup.
            if (AdHelper2.remoteConfig.getBoolean("enable_subscription_screen")){
            Intent intent = new Intent(NewSettingActivity.this, SubscriptionActivity.class);
            startActivity(intent);
            }else {
                Intent intent = new Intent(NewSettingActivity.this, InAppPurchase.class);
                startActivity(intent);
            }
        }else if (view.getId() == R.id.rlLanguage){
            // AppUtils.enabled is set to false before leaving for this screen, as in the restore,
            // manage subscription and FAQ branches.
            AppUtils.enabled = false;
            trackClick("language_button", "language");
            // IS_LANGUAGES_SCREEN_SHOW defaults to 1, so the first tap stores 2; IS_ANIMATION
            // defaults to 0 and rises by one per tap, which stops the zoom and badge on the next
            // resume.
            PrefsManager.getInstance().prefs.edit().putInt("IS_LANGUAGES_SCREEN_SHOW", PrefsManager.getInstance().prefs.getInt("IS_LANGUAGES_SCREEN_SHOW", 1)+1).apply();
            PrefsManager.getInstance().prefs.edit().putInt("IS_ANIMATION", PrefsManager.getInstance().prefs.getInt("IS_ANIMATION", 0)+1).apply();

            Intent intent = new Intent(this, LanguageActivity.class);
            startActivity(intent);
        }else if (view.getId() == R.id.rlRateUs){
            trackClick("rate_us_button", "rate_us");
            // EXIT_KEY false and the screen name are passed so the dialog knows it was opened from
            // settings rather than on exit.
            RateUsDialogFragment rateUsDialogFragment = new RateUsDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("EXIT_KEY", false);
            bundle.putString("SCREEN_NAME_KEY", "SettingsScreen");
            rateUsDialogFragment.setArguments(bundle);
            rateUsDialogFragment.show(getSupportFragmentManager(), "RateUsDialog");
        }else if (view.getId() == R.id.rlPhotoGuide){
            trackClick("photo_guide_button", "photo_guide");
            Intent intent = new Intent(this, PhotoGuideActivity.class);
            startActivity(intent);
        }else if (view.getId() == R.id.rlRestorePurchase){
            AppUtils.enabled = false;
            trackClick("restore_purchase_button", "restore_purchase");
            // Restore always goes through the InAppPurchase helper, whichever billing client the
            // flag started.
            inAppPurchase.restorePurchase(this, this);
        }else if (view.getId() == R.id.rlManageSubscription){
            trackClick("manage_subscription_button", "manage_subscription");
            Intent intent = new Intent(this, ManageSubscriptionActivity.class);
            AppUtils.enabled = false;
            startActivity(intent);
        }
        else if (view.getId() == R.id.rlFAQ){
            trackClick("faq_button", "faq");
            AppUtils.enabled = false;
            Intent intent=new Intent(NewSettingActivity.this, FAQActivity.class);
            startActivity(intent);
        }else if (view.getId() == R.id.rlFeedback){
            trackClick("feedback_button", "feedback");
            Intent i = new Intent(this, FeedbackActivity.class);
            startActivity(i);
        }else if (view.getId() == R.id.rlShare){
            trackClick("share_button", "share");
            // Builds a plain text share with the app description and its store link; any exception
            // is caught and ignored, so a failure shows nothing to the user.
            try {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Passport Photo Maker");
                String app = "Passport Photo Maker\n\nGenerate different sizes passport photo with this photo maker.\n\n- Almost All countries are available for passport/VISA format.\n- Get photo from your device to create passport photo.\n- Capture live photo with front/back camera to create photo\n- Flip, Rotate, and Crop the photo. Change brightness, contrast, saturation, and sharpness of the photo.\n- Print multiple photos with various selected paper size.\n\nhttps://play.google.com/store/apps/details?id=";
                String app1 = app + getPackageName();
                intent.putExtra(android.content.Intent.EXTRA_TEXT, app1);
                // Wrapping the intent in a chooser makes the user pick a target every time.
                startActivity(Intent.createChooser(intent, "Share via"));
            } catch (Exception e) {
            }
        }else if (view.getId() == R.id.rlPolicy){
            trackClick("privacy_policy_button", "privacy_policy");
            AppUtils.openUrl(this, "https://sites.google.com/view/example-developer/home");
        }else if (view.getId() == R.id.rlMoreApps){
            trackClick("more_apps_button", "more_apps");
            try {
                // Tries the store app's market scheme first, then the web store page if no app
                // handles it; the fallback call is not inside a try.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Developer")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
        }else if (view.getId() == R.id.rlInstagram){
            trackClick("instagram_button", "instagram");
            Uri uri = Uri.parse("http://instagram.com/_u/example.developer");
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage limits the intent to the native app; if it is not installed,
            // ActivityNotFoundException sends the user to the web page in the browser. The YouTube
            // and Facebook branches follow the same pattern.
            likeIng.setPackage("com.instagram.android");
            likeIng.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(likeIng);
            } catch (ActivityNotFoundException e) {
                AppUtils.openUrl(this, "https://www.instagram.com/example.developer/");
            }
        }else if (view.getId() == R.id.rlYoutube){
            trackClick("youtube_button", "youtube");
            Uri uri = Uri.parse("https://www.youtube.com/channel/UCexampleChannel000000000");
            Intent like = new Intent(Intent.ACTION_VIEW, uri);
            like.setPackage("com.google.android.youtube");
            like.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(like);
            } catch (ActivityNotFoundException e) {
                AppUtils.openUrl(this, "https://www.youtube.com/channel/UCexampleChannel000000000");
            }
        }else if (view.getId() == R.id.rlFacebook){
            trackClick("facebook_button", "facebook");
            Uri uri = Uri.parse("https://www.facebook.com/people/Example-Page/100000000000000/");
            Intent fb = new Intent(Intent.ACTION_VIEW, uri);
            fb.setPackage("com.facebook.katana");
            fb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(fb);
            } catch (ActivityNotFoundException e) {
                AppUtils.openUrl(this, "https://www.facebook.com/people/Example-Page/100000000000000/");
            }
        }else if(view.getId() == R.id.rlAdInspector) {
            // Opens the ads SDK's inspector; reachable only in debuggable builds, because the row
            // is hidden otherwise.
            trackClick("ad_inspector_click", "Ad Inspector");
            // Create a new instance of AdInspectorHelper
            AdInspectorHelper adInspectorHelper = new AdInspectorHelper(this);

            // Open the Ad Inspector
            try {
                // The helper's onAdInspectorClosed is passed as the close callback, so the same
                // helper object handles both closing and errors.
                MobileAds.openAdInspector(this, adInspectorHelper::onAdInspectorClosed);
            } catch (Exception e) {
                // A failure to open is written to logcat and also passed to the helper's error
                // logger with the exception message.
                Log.e("AdInspectorHelper", "Failed to open Ad Inspector", e);
                adInspectorHelper.logAdInspectorError(e.getMessage());
            }
        }
    }
}
