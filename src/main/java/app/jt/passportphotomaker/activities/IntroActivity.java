/*
 * Runs the onboarding pager: a ViewPager2 with a page indicator, skip and next buttons, and an
 * auto-advance task posted on a main-looper handler 2500 ms after creation. finishIntro records
 * intro_completed in preferences, opens LanguageActivity and finishes, so the intro is not left on
 * the back stack. Remote config is initialised in onCreate and again in onResume. While
 * preferences are not ready, onResume defers its work to IntroResumeRunnable; once they are, it
 * starts the reward ad SDK and preloads native ads for non-premium users. Two handlers are kept
 * apart: slideHandler for the slide task, cleared in onDestroy, and handler for resume work,
 * cleared in onStop.
 */
package app.jt.passportphotomaker.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.jt.passportphotomaker.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

import np.NPFog;

import unnamed.ActivityIntroBinding;
import unnamed.AdHelper2;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.DataBindingUtil;
import unnamed.IntroClickListener;
import unnamed.IntroPagerAdapter;
import unnamed.IntroResumeRunnable;
import unnamed.IntroRunnable;
import unnamed.BannerSlot;
import unnamed.PaddingInsetsListener;
import unnamed.PrefsManager;
import unnamed.RewardAdApplication;
import unnamed.ViewCompatStore;
import unnamed.ViewPagerPageCallback;

public class IntroActivity extends BaseActivity {

    public ActivityIntroBinding binding;
    public IntroPagerAdapter pagerAdapter;

    public int currentPage = -1;
    /**
     * Created in onCreate on the main looper; it carries only the auto-slide task, which onDestroy
     * removes.
     */
    public Handler slideHandler;
    public IntroRunnable autoSlideRunnable;
    /**
     * Bound to the looper of the thread that creates the activity; it carries only resume work and
     * is emptied in onStop.
     */
    public final Handler handler = new Handler();
    public final static int DEFAULT_INT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityIntroBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_intro);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            // Paddings are captured before insets are applied. This screen turns off decor fitting
            // with WindowCompat instead of EdgeToEdge, and it gives both the main layout and the
            // toolbar a PaddingInsetsListener, with modes 5 and 6.
            int rellayPadding = binding.mainLayout.getPaddingLeft();
            int rellayPaddingTop = binding.mainLayout.getPaddingTop();
            int rellayPaddingRight = binding.mainLayout.getPaddingRight();
            int rellayPaddingBottom = binding.mainLayout.getPaddingBottom();

            int toolPadding = binding.toolbar.getPaddingLeft();
            int toolPaddingTop = binding.toolbar.getPaddingTop();
            int toolPaddingRight = binding.toolbar.getPaddingRight();
            int toolPaddingBottom = binding.toolbar.getPaddingBottom();

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

            getWindow().setStatusBarColor(Color.TRANSPARENT);

            Window window = getWindow();
            View viewController = getWindow().getDecorView();
            WindowInsetsControllerCompat barsController;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            }
            barsController.show(1);

            // read for its side effect of loading the view store
            WeakHashMap viewMap = ViewCompatStore.viewMap;
            ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout, new PaddingInsetsListener(rellayPadding, rellayPaddingTop, rellayPaddingRight, rellayPaddingBottom, 5));
            ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, new PaddingInsetsListener(toolPadding, toolPaddingTop, toolPaddingRight, toolPaddingBottom, 6));

            // Posted task index 0; the auto-slide task uses index 1 of the same class.
            binding.mainLayout.post(new IntroRunnable(this, 0));

        } else {
            // Older levels draw an opaque bar in the sign screen background colour rather than
            // going edge to edge.
            int color = ContextCompat.getColor(this, R.color.bg_sign_screen);
            getWindow().setStatusBarColor(color);

            Window window = getWindow();
            View viewController = getWindow().getDecorView();
            WindowInsetsControllerCompat barsController;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            } else {
                barsController = new WindowInsetsControllerCompat(window, viewController);
            }
            barsController.show(1);
            boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            barsController.setAppearanceLightStatusBars(!isNightMode);
        }

        // Also called from onResume, so on first launch it runs at least twice.
        AdHelper2.getInstance().initRemoteConfig();

        pagerAdapter = new IntroPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.pageIndicator.setViewPager2(binding.viewPager);

        // Sets the label for page 0 before any page-change callback has fired.
        updateNextButton(0);

        slideHandler = new Handler(Looper.getMainLooper());

        binding.skipButton.setOnClickListener(new IntroClickListener(this, 0));

        if (autoSlideRunnable != null) {
            slideHandler.removeCallbacks(autoSlideRunnable);
        }

        autoSlideRunnable = new IntroRunnable(this, 1);
        // The first auto-advance runs 2500 ms after creation, on slideHandler, so onStop does not
        // cancel it.
        slideHandler.postDelayed(autoSlideRunnable, 2500);

        binding.nextButton.setOnClickListener(new IntroClickListener(this, 1));

        // The page callback holds this activity with index 2.
        binding.viewPager.registerOnPageChangeCallback(new ViewPagerPageCallback(this, 2));
    }

    public final void updateNextButton(int position) {
        // Position 3 is the fourth page, counting from zero, and gets the alternate label; every
        // other position gets the default text.
        if (position == 3) {
            binding.nextButtonText.setText(getString(np.NPFog.d(2137554364)));
        } else {
            binding.nextButtonText.setText(getString(np.NPFog.d(2137554169)));
        }
    }

    public final void finishIntro() {
        // apply writes in the background, but the value is visible in memory at once, so the next
        // screen can read it straight away.
        PrefsManager.getInstance().prefs.edit().putBoolean("intro_completed", true).apply();

        startActivity(new Intent(this, LanguageActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // Removing the slide task stops it from running against a destroyed activity; clearing the
        // field records that none is pending.
        super.onDestroy();
        if (slideHandler != null) {
            if (autoSlideRunnable != null) {
                slideHandler.removeCallbacks(autoSlideRunnable);
                autoSlideRunnable = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdHelper2.getInstance().initRemoteConfig();

        // Until preferences are initialised, the resume work is deferred to IntroResumeRunnable on
        // handler; otherwise the SDK starts and ads load unless the user is premium.
        if(!PrefsManager.getInstance().isInitialized()) {
            handler.post(new IntroResumeRunnable(this, 0));

        } else {
            AdHelper2.getInstance().initRemoteConfig();
            RewardAdApplication.getInstance().initializeSdk();

            if(!PrefsManager.getInstance().isPremium()) loadAds();
        }
    }

    public final void loadAds() {
        // Each preload has its own gate: the small native ad needs canShowAds, and the language
        // native ad needs only the language_native_ad flag.
        if (AdHelper2.canShowAds()) AdHelper2.getInstance().preloadNativeAd(IntroActivity.this, BannerSlot.SMALL);
        if (AdHelper2.remoteConfig.isEnabled("language_native_ad")) AdHelper2.getInstance().preloadLanguageNativeAd(IntroActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passing null removes every callback and message on handler, including a pending
        // IntroResumeRunnable; slideHandler is separate and is not touched here.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // The system back press is logged before being handed to the default handling.
        Analytics.logNavigation("back_pressed", "back", "IntroScreen", "system_click");
        super.onBackPressed();
    }
}
