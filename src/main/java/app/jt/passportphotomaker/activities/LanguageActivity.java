/*
 * Shows a language picker: onCreate binds the layout, applies the locale, sets up either
 * edge-to-edge insets or a coloured status bar depending on API level, marks the saved language's
 * row as chosen, and gives every row and button a LanguageClickListener carrying an index. The
 * chosen code is kept in languageCode, which trackLanguageSelected reports to analytics. onResume
 * refreshes remote config and, once prefs are initialized and the user is not premium, fills
 * nativeAdContainer through showNativeAd; before that it posts a ResumeRunnable on the shared
 * handler, whose pending work onStop discards. onDestroy releases the ad that showNativeAd stored
 * in the container's tag.
 */
package app.jt.passportphotomaker.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;

import androidx.core.view.WindowCompat;

import app.jt.passportphotomaker.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.WeakHashMap;

import np.NPFog;

import unnamed.ActivityLanguageBinding;
import unnamed.ResumeRunnable;
import unnamed.AdHelper2;
import unnamed.Analytics;
import unnamed.AnalyticsFactory;
import unnamed.AnalyticsLogger;
import unnamed.AppUtils;
import unnamed.BannerSlot;
import unnamed.BaseActivity;
import unnamed.CombineHolder;
import unnamed.DataBindingUtil;
import unnamed.DeferredStartRunnable;
import unnamed.ImageLoader;
import unnamed.IndexedRunnable;
import unnamed.LanguageClickListener;
import unnamed.PaddingInsetsListener;
import unnamed.PrefsManager;
import unnamed.PrefsWriter;
import unnamed.RewardAdApplication;
import unnamed.InsetsListener;
import unnamed.EventBuilder;
import unnamed.ViewCompatStore;

public class LanguageActivity extends BaseActivity {

    public ActivityLanguageBinding binding;
    public static final int defaultPosition = 0;
    /**
     * Stays "en" when no language is saved; onCreate overwrites it with the saved code, and
     * trackLanguageSelected reads it.
     */
    public String languageCode = "en";
    /**
     * Created on the thread that builds the activity; onResume posts the ResumeRunnable here and
     * onStop removes everything queued on it.
     */
    public final Handler handler = new Handler();

    /**
     * Logs only when Analytics reports the language_selected event as ready. The bundle carries
     * the screen, the action, the item (the current languageCode, e.g. "fr") and the category.
     */
    public final void trackLanguageSelected() {
        String str = languageCode;
        if (Analytics.isAnalyticsReady("language_selected")) {
            EventBuilder event = AnalyticsFactory.newEvent();
            event.setScreen("LanguageScreen");
            event.setAction("item_select");
            event.setItem(str);
            event.setCategory("language");
            Bundle bundle = event.params;

            AnalyticsLogger.logEvent(Analytics.analytics, "language_selected", bundle, "language_selected", bundle);
        }
    }

    /**
     * Returns at once if the activity is finishing or destroyed, so a late call never touches a
     * dead view tree. It may first prefetch the small start banner. Then, only when the
     * language_native_ad flag is on and the container exists, it takes one of three paths: it
     * hides the container for premium users, fills it with the preloaded ad, or reserves the space
     * with an invisible placeholder.
     */
    public final void showNativeAd() {
        if (!isFinishing() && !isDestroyed()) {
            if (AdHelper2.shouldShowStartBanner()) {
                AdHelper2.getInstance().prefetchBanner(this, BannerSlot.SMALL);
            }
            if (AdHelper2.remoteConfig.isEnabled("language_native_ad") && binding != null && binding.nativeAdContainer != null) {
                AdHelper2.getInstance();
                FrameLayout container = binding.nativeAdContainer;
                // Premium users get the container collapsed with GONE, so no space is reserved for
                // an ad.
                if (PrefsManager.getInstance().isPremium()) {
                    Log.e("MyAdHelper", "Native Ad show cancelled - Premium User");
                    container.setVisibility(View.GONE);
                    return;
                }
                // AdHelper2.nativeAd is a shared single-use slot: when it holds an ad, the ad is
                // shown here and the slot is cleared further down.
                if (AdHelper2.nativeAd != null) {
                    Log.e("MyAdHelper", "Showing Native Ad from preloaded instance");
                    View adLayout = getLayoutInflater().inflate(R.layout.ad_unified_new, null);
                    NativeAdView adView = (NativeAdView) adLayout.findViewById(NPFog.d(2138144157));
                    if (adView != null) {
                        NativeAd nativeAd = AdHelper2.nativeAd;
                        Log.e("MyAdHelper", "Populating Native Ad Views");
                        // Each asset view is registered with the NativeAdView before any content
                        // is set, so the getters below return these views. An id missing from the
                        // layout makes its getter null, and that asset's block is skipped.
                        adView.setHeadlineView(adView.findViewById(NPFog.d(2138144380)));
                        adView.setCallToActionView(adView.findViewById(NPFog.d(2138144354)));
                        adView.setIconView(adView.findViewById(NPFog.d(2138144353)));
                        adView.setMediaView((MediaView) adView.findViewById(NPFog.d(2138144381)));
                        adView.setStarRatingView(adView.findViewById(NPFog.d(2138144382)));
                        adView.setAdvertiserView(adView.findViewById(NPFog.d(2138144352)));
                        if (adView.getHeadlineView() != null) {
                            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                        }
                        // A missing call-to-action keeps its space with INVISIBLE, while a missing
                        // icon, rating or advertiser below collapses with GONE. The media view is
                        // never hidden; it only gets a log line when it or its content is absent.
                        if (adView.getCallToActionView() != null && nativeAd.getCallToAction() != null) {
                            adView.getCallToActionView().setVisibility(View.VISIBLE);
                            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                        } else if (adView.getCallToActionView() != null) {
                            adView.getCallToActionView().setVisibility(View.INVISIBLE);
                        }
                        if (adView.getIconView() != null && nativeAd.getIcon() != null) {
                            adView.getIconView().setVisibility(View.VISIBLE);
                            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        } else if (adView.getIconView() != null) {
                            adView.getIconView().setVisibility(View.GONE);
                        }
                        if (adView.getMediaView() != null && nativeAd.getMediaContent() != null) {
                            Log.e("MyAdHelper", "Setting MediaContent to MediaView");
                            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                        } else {
                            Log.e("MyAdHelper", "MediaView or MediaContent is NULL!");
                        }
                        if (adView.getStarRatingView() != null && nativeAd.getStarRating() != null) {
                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                        } else if (adView.getStarRatingView() != null) {
                            adView.getStarRatingView().setVisibility(View.GONE);
                        }
                        if (adView.getAdvertiserView() != null && nativeAd.getAdvertiser() != null) {
                            adView.getAdvertiserView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                        } else if (adView.getAdvertiserView() != null) {
                            adView.getAdvertiserView().setVisibility(View.GONE);
                        }
                        // setNativeAd runs only after every asset view has been filled, so the ad
                        // is bound to a complete view.
                        adView.setNativeAd(nativeAd);
                        Log.e("MyAdHelper", "Native Ad population complete");
                    } else {
                        // Even without the NativeAdView, the inflated layout is still added to the
                        // container below and the shared slot is still cleared.
                        Log.e("MyAdHelper", "NativeAdView (R.id.native_ad_view) not found in layout!");
                    }
                    container.removeAllViews();
                    container.addView(adLayout);
                    container.setVisibility(View.VISIBLE);
                    // The tag keeps the displayed ad so that onDestroy can destroy it and the
                    // placeholder branch can see that a real ad is already on screen. Clearing the
                    // shared slot afterwards stops the same ad from being shown a second time.
                    container.setTag(AdHelper2.nativeAd);
                    AdHelper2.nativeAd = null;
                    return;
                }
                Log.e("MyAdHelper", "Native Ad not ready to show yet.");
                // Reserve the ad space with an invisible placeholder until an ad is available
                if (!(container.getTag() instanceof NativeAd)) {
                    container.removeAllViews();
                    View placeholder = getLayoutInflater().inflate(R.layout.ad_unified_new, null);
                    placeholder.setVisibility(View.INVISIBLE);
                    container.addView(placeholder);
                    container.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Puts the unselected drawable on all seven language icons; callers then put the selected
     * drawable on one icon, so exactly one row looks chosen.
     */
    public final void resetLanguageIcons() {
        ImageLoader.setImage(this, R.drawable.ic_unsel_language, binding.ivEnglish);
        ImageLoader.setImage(this, R.drawable.ic_unsel_language, binding.ivHindi);
        ImageLoader.setImage(this, R.drawable.ic_unsel_language, binding.ivFrench);
        ImageLoader.setImage(this, R.drawable.ic_unsel_language, binding.ivPortuguese);
        ImageLoader.setImage(this, R.drawable.ic_unsel_language, binding.ivSpanish);
        ImageLoader.setImage(this, R.drawable.ic_unsel_language, binding.ivMalay);
        ImageLoader.setImage(this, R.drawable.ic_unsel_language, binding.ivPersian);
    }

    @Override
    public final void onBackPressed() {
        // The navigation event is logged before the default back handling finishes the screen.
        Analytics.logNavigation("back_pressed", "back", "LanguageScreen", "system_click");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before anything below reads binding's views.
        binding = (ActivityLanguageBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_language);
        
        PrefsWriter.applyLocale();

        // On API 34 and above the screen is drawn edge to edge. The original paddings of the root,
        // toolbar and content layouts are captured here, before any insets listener runs, and are
        // passed to the listeners as base values.
        if (Build.VERSION.SDK_INT >= 34) {
            int rootPaddingLeft = binding.rootLayout.getPaddingLeft();
            int rootPaddingTop = binding.rootLayout.getPaddingTop();
            int rootPaddingRight = binding.rootLayout.getPaddingRight();
            int rootPaddingBottom = binding.rootLayout.getPaddingBottom();

            int toolbarPaddingLeft = binding.toolbarLayout.getPaddingLeft();
            int toolbarPaddingTop = binding.toolbarLayout.getPaddingTop();
            int toolbarPaddingRight = binding.toolbarLayout.getPaddingRight();
            int toolbarPaddingBottom = binding.toolbarLayout.getPaddingBottom();

            int contentPaddingLeft = binding.contentLayout.getPaddingLeft();
            int contentPaddingRight = binding.contentLayout.getPaddingRight();
            int contentPaddingBottom = binding.contentLayout.getPaddingBottom();

            android.util.TypedValue typedValue = new android.util.TypedValue();
            // Toolbar height comes from the theme's actionBarSize. If that attribute does not
            // resolve, it falls back to 56dp times the display density, e.g. 56 × 2.75 = 154 px.
            int toolbarHeight = getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
                    ? android.util.TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics())
                    : (int) (56 * getResources().getDisplayMetrics().density);

            // Clearing fullscreen and turning off decor fitting lets content draw under the
            // transparent status bar; the inset listeners below then supply the spacing.
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
            Window window = getWindow();
            View decorViewWrapper = getWindow().getDecorView();
            int sdkInt = Build.VERSION.SDK_INT;
            // Every branch builds the same controller, so the API level does not change the
            // result.
            WindowInsetsControllerCompat barsController = sdkInt >= 35 ? new WindowInsetsControllerCompat(window, decorViewWrapper)
                    : sdkInt >= 30 ? new WindowInsetsControllerCompat(window, decorViewWrapper)
                    : sdkInt >= 26 ? new WindowInsetsControllerCompat(window, decorViewWrapper)
                    : new WindowInsetsControllerCompat(window, decorViewWrapper);
            barsController.show(1);

            RelativeLayout rootLayout = binding.rootLayout;
            WeakHashMap viewMap = ViewCompatStore.viewMap;
            // The root gets its captured paddings through PaddingInsetsListener. The toolbar's
            // InsetsListener also receives the content paddings and the toolbar height.
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout,
                    new PaddingInsetsListener(rootPaddingLeft, rootPaddingTop, rootPaddingRight, rootPaddingBottom, 7));
            ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarLayout,
                    new InsetsListener(this, toolbarPaddingLeft, toolbarPaddingTop, toolbarPaddingRight, toolbarPaddingBottom, contentPaddingLeft, toolbarHeight, contentPaddingRight, contentPaddingBottom, 2));

            // Posted to the root layout's queue, so it runs later on the UI thread rather than
            // inside onCreate.
            binding.rootLayout.post(new DeferredStartRunnable(this, 29));
        } else {
            // Below API 34 the window is not made edge to edge; the status bar takes app_bg_color
            // instead.
            int color = ContextCompat.getColor(this,R.color.app_bg_color);
            getWindow().setStatusBarColor(color);

            Window window = getWindow();
            View decorViewWrapper = getWindow().getDecorView();
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat windowInsetsController;
            if (sdkInt >= 35) {
                windowInsetsController = new WindowInsetsControllerCompat(window, decorViewWrapper);
            } else if (sdkInt >= 30) {
                windowInsetsController = new WindowInsetsControllerCompat(window, decorViewWrapper);
            } else if (sdkInt >= 26) {
                windowInsetsController = new WindowInsetsControllerCompat(window, decorViewWrapper);
            } else {
                windowInsetsController = new WindowInsetsControllerCompat(window, decorViewWrapper);
            }
            windowInsetsController.show(1);

            // Set status bar icon color
            int nightModeFlags = getResources().getConfiguration().uiMode & 
                                 android.content.res.Configuration.UI_MODE_NIGHT_MASK;
            // Light-status-bar appearance (dark icons) is requested unless the night mode is
            // UI_MODE_NIGHT_YES, so the icons contrast in both themes.
            windowInsetsController.setAppearanceLightStatusBars(nightModeFlags != android.content.res.Configuration.UI_MODE_NIGHT_YES);
        }

        // If the layout has no such scroll view, both the scroll listener and the posted runnable
        // are skipped.
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById(NPFog.d(2138144228));
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new CombineHolder(this, 24));
            nestedScrollView.post(new IndexedRunnable(6, this, nestedScrollView));
        }
        // An empty saved value leaves languageCode at "en" and every icon as the layout defines
        // it. Any non-empty code that is not listed, e.g. "de", falls to the last branch and
        // selects English.
        String savedLanguage = PrefsManager.getInstance().getLanguage();
        if (!savedLanguage.isEmpty()) {
            if (savedLanguage.equals("fr")) {
                resetLanguageIcons();
                ImageLoader.setImage(this, R.drawable.ic_sel_language, binding.ivFrench);
                languageCode = "fr";
            } else if (savedLanguage.equals("pt")) {
                resetLanguageIcons();
                ImageLoader.setImage(this, R.drawable.ic_sel_language, binding.ivPortuguese);
                languageCode = "pt";
            } else if (savedLanguage.equals("es")) {
                resetLanguageIcons();
                ImageLoader.setImage(this, R.drawable.ic_sel_language, binding.ivSpanish);
                languageCode = "es";
            } else if (savedLanguage.equals("fa")) {
                resetLanguageIcons();
                ImageLoader.setImage(this, R.drawable.ic_sel_language, binding.ivPersian);
                languageCode = "fa";
            } else if (savedLanguage.equals("ms")) {
                resetLanguageIcons();
                ImageLoader.setImage(this, R.drawable.ic_sel_language, binding.ivMalay);
                languageCode = "ms";
            } else if (savedLanguage.equals("hi")) {
                resetLanguageIcons();
                ImageLoader.setImage(this, R.drawable.ic_sel_language, binding.ivHindi);
                languageCode = "hi";
            } else {
                resetLanguageIcons();
                ImageLoader.setImage(this, R.drawable.ic_sel_language, binding.ivEnglish);
                languageCode = "en";
            }
        }

        // The Done button is shown and the loading view hidden on every path; nothing else would
        // reveal them on the first run (AppUtils.enabled true).
        {
            binding.btnDone.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
        }
        // The index tells the shared listener which control was tapped: 8 is Done, 1 to 7 are the
        // language rows in this order, and 0 is Back.
        binding.btnDone.setOnClickListener(new LanguageClickListener(this, 8));
        binding.llEnglish.setOnClickListener(new LanguageClickListener(this, 1));
        binding.llHindi.setOnClickListener(new LanguageClickListener(this, 2));
        binding.llFrench.setOnClickListener(new LanguageClickListener(this, 3));
        binding.llPortuguese.setOnClickListener(new LanguageClickListener(this, 4));
        binding.llSpanish.setOnClickListener(new LanguageClickListener(this, 5));
        binding.llPersian.setOnClickListener(new LanguageClickListener(this, 6));
        binding.llMalay.setOnClickListener(new LanguageClickListener(this, 7));
        binding.btnBack.setOnClickListener(new LanguageClickListener(this, 0));
    }

    /**
     * Destroys only the ad this screen displayed, found through the container tag that
     * showNativeAd set, and clears the tag. A container holding only the placeholder has no
     * NativeAd tag and is left alone. super.onDestroy runs last, so binding is still usable here.
     */
    @Override
    public final void onDestroy() {
        AdHelper2.getInstance();
        View adContainer = binding.nativeAdContainer;
        if (adContainer != null && adContainer.getTag() instanceof NativeAd) {
            ((NativeAd) adContainer.getTag()).destroy();
            adContainer.setTag(null);
            Log.e("MyAdHelper", "Native Ad destroyed successfully for this specific screen");
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Remote config is refreshed on every resume.
        AdHelper2.getInstance().initRemoteConfig();
        // Once prefs are initialized, config is refreshed again, the app's ad SDK is initialized
        // and, for non-premium users, showNativeAd runs. Until then the work is deferred to a
        // ResumeRunnable on the handler.
        if (PrefsManager.getInstance().isInitialized()) {
            AdHelper2.getInstance().initRemoteConfig();
            RewardAdApplication.getInstance().initializeSdk();
            if (!PrefsManager.getInstance().isPremium()) {
                showNativeAd();
                return;
            }
            return;
        }
        ResumeRunnable runnable = new ResumeRunnable(this, 2);
        handler.post(runnable);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A null token removes every pending callback and message, so a ResumeRunnable that has
        // not yet run is dropped when the screen stops.
        handler.removeCallbacksAndMessages(null);
    }
}
