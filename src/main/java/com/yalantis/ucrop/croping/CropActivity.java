/*
 * Lets the user fit a photo to a print or pixel size and hands the cropped file back to the screen
 * that launched it. onCreate reads the mode flags, the requested size and the saved size
 * selection. It then wires the gesture image and overlay of the UCropView through setupViews and
 * initiateRootViews. setImageData runs processOptions, which turns the requested size into pixels
 * and a target aspect ratio, and then loads the input URI. The size dialogs (passport/visa,
 * universal, social, custom and the previous-size history) share one set of selection fields:
 * ratioX/ratioY, setUnit, CountryName, mAspectRatioX/Y and bitmapWidth/Height. Each one rewrites
 * those fields, the labels, the preferences and the target ratio, and premium entries first pass
 * through a reward or purchase step. cropAndSaveImage reads those fields last: it snapshots the
 * view, cuts out the overlay rectangle, writes the file and returns the size as result extras.
 */
package com.yalantis.ucrop.croping;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yalantis.ucrop.R;
import com.yalantis.ucrop.adapter.PassportVisaItemAdapter;
import com.yalantis.ucrop.adapter.SocialItemAdapter;
import com.yalantis.ucrop.adapter.UniversalSizeItemAdapter;
import com.yalantis.ucrop.modal.MostCommonModal;
import com.yalantis.ucrop.modal.PassportVisaModal;
import com.yalantis.ucrop.modal.SocialNetworkModal;
import com.yalantis.ucrop.modal.UniversalSizeModel;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.util.Constants;
import com.yalantis.ucrop.util.CustomDialogHelper;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import np.NPFog;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Analytics;
import androidx.appcompat.app.ActionBar;
import unnamed.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.Checks;
import androidx.core.content.ContextCompat;
import androidx.transition.Fade;
import androidx.core.view.WindowInsetsCompat;
import unnamed.PrefsManager;
import unnamed.RewardAdApplication;
import unnamed.SizeMatcher;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import unnamed.ViewCompatStore;
import unnamed.ViewStateHelper;
import unnamed.WindowUtils;

/**
 * Every size path ends by writing the same group of fields, so whichever handler ran last decides
 * what is returned. ratioX/ratioY with setUnit hold the size in the unit the user picked.
 * mAspectRatioX/Y and bitmapWidth/Height hold the pixel values. CountryName is the label. Each
 * dialog has a matching last...DismissMethod string; its button, back or outside-touch handler
 * writes the string before dismiss, and its dismiss listener logs it and resets it.
 */
public class CropActivity extends BaseActivity {

    private static final String TAG = "CropActivity";

    /**
     * Read from the launch intent in onCreate and passed to setImageUri. Because it is static, any
     * code reading CropActivity.isFromCamera sees the value of the most recently created instance.
     */
    public static boolean isFromCamera = false;
    /**
     * Assigned in onCreate and returned by getInstance, so it refers to the most recently created
     * activity of this class.
     */
    private static CropActivity instance;
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    /**
     * Length in milliseconds of the Fade transition built in setupViews and started by
     * changeSelectedTab.
     */
    private static final long CONTROLS_ANIMATION_DURATION = 50;
    /**
     * Request code for the purchase screen started in onGetPremiumClick; onActivityResult acts
     * only on this code together with RESULT_OK. The literal 000 is an octal zero, so the value is
     * 0.
     */
    private static final int NEXT_ACTIVITY_REQUEST = 000;
    /**
     * Each of these strings names how its dialog is closing. A button handler, the dialog's
     * onBackPressed override or its outside-touch check sets the string just before dismiss. The
     * dialog's dismiss listener then logs it and sets it back to "unspecified", so a dismiss with
     * no recorded cause is logged as "unspecified".
     */
    private String lastDialogCropGuideDismissMethod = "unspecified";
    private String lastSelSizeDialogDismissMethod = "unspecified";
    private String lastPassportVisaDialogDismissMethod = "unspecified";
    private String lastPremiumDialogDismissMethod = "unspecified";
    private String lastCustomDialogDismissMethod = "unspecified";
    private String lastMostCommonDialogDismissMethod = "unspecified";
    private String lastSocialNetworkDialogDismissMethod = "unspecified";
    private String lastDialogCancelDismissMethod = "unspecified";
    /**
     * The three static mode flags are read from the intent in onCreate. They choose the branch
     * that processOptions takes and what setWidgetState shows; rotate and ratio mode share the
     * same size-conversion path.
     */
    public static boolean isForEdit;
    public static boolean isForRotate;
    public static boolean isForRatio;
    /**
     * The chosen size in the unit held by setUnit, for example 2 and 2 with "in". It is returned
     * as txtRatioX/txtRatioY.
     */
    public float ratioX;
    public float ratioY;
    /**
     * Start as the intent's PreviousRatioX/Y extras and are replaced by a history entry in
     * onPreviousSizeClick.
     */
    public float previousRatioX;
    public float previousRatioY;
    /**
     * Pixel equivalents of the chosen size, returned as ratiox/ratioy. processOptions can instead
     * leave the raw aspect extras of the intent in them.
     */
    public float mAspectRatioX;
    public float mAspectRatioY;
    /**
     * Each pair keeps the last size picked in one dialog (passport/visa, social, universal) before
     * it is copied into ratioX/ratioY.
     */
    float passportRatioX;
    float passportRatioY;
    float SocialRatioX;
    float SocialRatioY;
    float commonRatioX;
    float commonRatioY;
    String unit;
    /**
     * Unit of the previous-size entry. It starts as the intent's trimmed setUnit, or "in" when
     * that is blank, and is replaced by a history entry's unitTypes.
     */
    public String oldUnit;
    String unitTypes;
    String unitCommon;
    /**
     * Unit string returned as txtUnit. It also selects the conversion in processOptions; outside
     * rotate and ratio mode it is only set by the size dialogs.
     */
    public String setUnit;
    public String previousUnit;
    public String CountryName;
    public String CountryNamePrevious;
    /**
     * Target output size in whole pixels, returned both as bitmapWidth/bitmapHeight and as
     * pixelRatioX/pixelRatioY.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Only one of the two billing objects is initialised in onCreate and onResume; the
     * remote-config flag "enable_subscription_screen" decides which one.
     */
    public InAppPurchase inAppPurchase;
    /**
     * Size labels under the crop area. They are assigned only in setupViews when bottom controls
     * are shown, and every size handler writes them.
     */
    public TextView txtViewWidth;
    public TextView txtViewHeight;
    /**
     * Intent flags that processOptions hands to the overlay in rotate and ratio mode; isCropGrid
     * defaults to true and isHeadChin to false.
     */
    Boolean isHeadChin;
    Boolean isCropGrid;
    /**
     * Working copy of the saved size selection. onCreate loads it from preferences and
     * onPreviousSizeClick replaces it from the history entry before writing it back.
     */
    String sizeName;
    float RatioX;
    float RatioY;
    float circelSize;
    String countryCode;
    float convertedWidth;
    float convertedHeight;
    String typesSizeCategory;
    String imageFlagPath;
    String countryName;
    private final View.OnClickListener mStateClickListener = this::onControlTabClick;
    List<MostCommonModal> mostCommonList = new ArrayList<>();
    List<UniversalSizeModel> universalList = new ArrayList<>();
    List<PassportVisaModal> passportVisaList = new ArrayList<>();
    /**
     * Unit labels. selectedParameters is reset to the first entry in onCreate and again each time
     * the custom-size dialog is opened.
     */
    String[] parameters = {"Millimeters (mm)", "Pixels (px)", "Centimeters (cm)", "Inches (in)"};
    String selectedParameters;
    /**
     * True from the moment a second finger lands on the overlay until that gesture ends. While it
     * is true, handleOverlayMultiTouch sends every overlay event to the gesture image instead.
     */
    private boolean isForwardingMultiTouch = false;
    public String outPutUri;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;
    private View mBlockingView;
    ImageView ivCropGuide;
    private int mRootViewBackgroundColor;
    private int mActiveControlsWidgetColor;
    private boolean mShowBottomControls;
    /**
     * Drives the loader menu item through onPrepareOptionsMenu. It starts true, is cleared when
     * the image finishes loading, and is set again when saving starts.
     */
    private boolean mShowLoader = true;
    private ViewGroup layout_rotate_flip_wheel;
    boolean crop_state_restore;
    RelativeLayout rlGuideTwoFinger;
    private Transition mControlsTransition;
    private int mToolbarWidgetColor;
    private int mStatusBarColor;
    private int mToolbarColor;
    /**
     * Gesture code for each control tab, as setAllowedGestures reads it: 1 enables scaling, 2
     * enables rotation, 3 enables both. processOptions replaces it only with an intent array of
     * exactly three entries.
     */
    private int[] mAllowedGestures = {1, 2, 3};
    PassportVisaItemAdapter passportVisaItemAdapter;
    UniversalSizeItemAdapter universalSizeItemAdapter;
    List<SocialNetworkModal> socialNetworkList = new ArrayList<>();
    /**
     * Registered on the gesture image in initiateRootViews. Only rotation, load completion and
     * load failure do anything here; the scale and adjustment callbacks are empty.
     */
    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {
            setAngleText(currentAngle);
        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onLoadComplete() {
            // The image view starts hidden and fades in over 300 ms once the bitmap is ready.
            // Clearing clickable on the blocking view lets touches reach the crop views again.
            mUCropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            mBlockingView.setClickable(false);
            mShowLoader = false;
            btnNext.setVisibility(View.VISIBLE);
            // Rebuilds the menu so that onPrepareOptionsMenu hides the loader, now that
            // mShowLoader is false.
            supportInvalidateOptionsMenu();
            btnNext.setEnabled(true);
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            // The error result is set before finish() so that the caller receives it.
            setResultError(e);
            finish();
            btnNext.setEnabled(true);
        }

        @Override
        public void onBrightness(float value) {
        }

        @Override
        public void onContrast(float value) {
        }

        @Override
        public void onSharpness(float value) {
        }

        @Override
        public void onSaturation(float value) {
        }

        @Override
        public void onHighlight(float value) {
        }

        @Override
        public void onShadow(float value) {
        }
    };
    private UCropView mUCropView;
    public LinearLayout btnNext;
    public FrameLayout wrapper_controls;
    /**
     * Index of the locked item waiting for premium access, or -1 when there is none.
     * pendingPremiumFlow says which list the index belongs to.
     */
    private int pendingPremiumIndex = -1;
    private TextView mTextViewRotateAngle;

    private String mToolbarTitle;
    private PremiumFlow pendingPremiumFlow = PremiumFlow.NONE;
    BottomSheetDialog customSizeBottomSheetDialog;
    BottomSheetDialog backSheetDialog;
    /**
     * Tells onActivityResult whether to apply the pending index through grantAccessReward
     * (passport/visa list) or grantAccessRewardUniversal (universal list).
     */
    public enum PremiumFlow {NONE, PASSPORT, UNIVERSAL}
    private BottomSheetDialog passportVisaBottomSheetDialog;
    // Drawables
    private int mToolbarCancelDrawable;
    private int mToolbarCropDrawable;
    /**
     * Milliseconds between polls in startFbFetchFirst while the remote values are not ready.
     */
    final int delay = 5000;
    @ColorInt
    private int mLogoColor;
    public String previousCountryName;
    /**
     * Its attemptCount is reset whenever the reward dialog opens or closes and when the activity
     * is destroyed, and it is logged with each unlock tap.
     */
    ViewStateHelper rewardDialogHelper = new ViewStateHelper();
    BottomSheetDialog rewardDialog;
    private String lastRewardDialogDismissMethod = "unspecified";
    private BottomSheetDialog changeSizeDialog;
    BottomSheetDialog mostCommonBottomSheetDialog;
    private BottomSheetDialog socialBottomSheetDialog;
    private BottomSheetDialog cropGuideBottomSheetDialog;
    public SubscriptionActivity subscriptionActivity;
    @Retention(RetentionPolicy.SOURCE)
    public @interface GestureTypes {
    }

    /**
     * Blocks a second reward-ad request while one is running. It is set in onUnlockClick and
     * cleared when the reward dialog is dismissed.
     */
    boolean isRewardAdShowing = false;
    /**
     * Refreshed in onResume from Checks.isRewardSuppressed and passed to the size adapters
     * whenever they exist or are rebuilt.
     */
    private boolean isRewardSuppressedSnapshot = true;


    /**
     * Overlay touch listener. Returning false lets the overlay handle single-finger drags itself;
     * returning true hides the event from it.
     */
    private boolean onOverlayTouch(View v, MotionEvent event) {
        return handleOverlayMultiTouch(event);
    }


    private void onMostCommonDismiss(DialogInterface dialog) {
        Analytics.logInteraction("most_common_sizes_dialog_dismiss", "CropScreen", "dialog_dismiss", lastMostCommonDialogDismissMethod);
        lastMostCommonDialogDismissMethod = "unspecified";
    }

    private void onPassportVisaDismiss(DialogInterface dialog) {
        Analytics.logInteraction("passport_visa_sizes_dialog_dismiss", "CropScreen", "dialog_dismiss", lastPassportVisaDialogDismissMethod);
        lastPassportVisaDialogDismissMethod = "unspecified";
    }

    /**
     * Runs on every menu click in the passport/visa toolbar. For the search item it colours the
     * SearchView, connects the query to the adapter filter, and sets up the search icon,
     * expand/collapse handling and the dialog's back key. These listeners are installed again on
     * each click, and each one replaces the one set before. Returning false in both branches
     * leaves the toolbar's own handling in place.
     */
    private boolean onPassportSearchMenuItem(Toolbar customToolbar, RecyclerView rvPassportViseSize, MenuItem item) {
        if (item.getItemId() == R.id.ivPassportSearch) {
            SearchView searchView = (SearchView) item.getActionView();
            int textColor = ContextCompat.getColor(this, R.color.ucrop_text_close);

            // Set text colors
            TextView searchEditText = (AutoCompleteTextView) searchView.findViewById(NPFog.d(2138143421));
            // The inner text and icon views are found by id through NPFog.d and each one is
            // checked for null before use, so missing child views only skip the styling.
            if (searchEditText != null) {
                searchEditText.setTextColor(textColor);
                searchEditText.setHintTextColor(textColor);
            }

            // Tint search icon
            ImageView searchIcon = (ImageView) searchView.findViewById(NPFog.d(2138143392));
            if (searchIcon != null && searchIcon.getDrawable() != null) {
                searchIcon.getDrawable().setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            }

            // Handle query text changes
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // The trimmed text becomes the adapter filter. The adapter data observer then
                    // shows the no-results text whenever the filtered count reaches zero.
                    passportVisaItemAdapter.getFilter().filter(newText.trim());
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {

                    return false;
                }
            });

            // Tapping the search icon either clears the query or collapses the search; see
            // handleSearchIconClick.
            if (searchIcon != null) {
                searchIcon.setOnClickListener(v -> handleSearchIconClick(searchView, item, v));
            }

            // Handle SearchView expand and collapse actions
            item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    // Showing a navigation icon while search is expanded doubles as the marker
                    // that handlePassportVisaKey checks to see whether search is open.
                    Drawable icon = customToolbar.getNavigationIcon();
                    if (icon != null) {
                        Drawable tintedIcon = icon.mutate();
                        tintedIcon.setTint(ContextCompat.getColor(CropActivity.this, R.color.ucrop_text_close));
                        customToolbar.setNavigationIcon(tintedIcon);
                    }
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Clearing the query resets the filter through onQueryTextChange. Removing the
                    // navigation icon lets the next back press close the dialog, and the list is
                    // scrolled back to its first row.
                    searchView.setQuery("", false);
                    searchView.clearFocus();
                    customToolbar.setNavigationIcon(null);
                    rvPassportViseSize.scrollToPosition(0);
                    return true;
                }
            });

            // Back key closes the open search before the dialog
            passportVisaBottomSheetDialog.setOnKeyListener((dialog, keyCode, event) ->
                    handlePassportVisaKey(customToolbar, searchView, item, dialog, keyCode, event));

            return false; // Indicate that the menu item click is not fully handled
        }
        return false;
    }
    /**
     * First tap with text clears the query; a tap with an empty query drops focus and collapses
     * the action view, which fires onMenuItemActionCollapse.
     */
    public static void handleSearchIconClick(SearchView searchView, MenuItem item, View v) {
        if (!TextUtils.isEmpty(searchView.getQuery())) {
            searchView.setQuery("", false);
        } else {
            // If query is empty, collapse the SearchView
            searchView.clearFocus();
            item.collapseActionView();
        }
    }

    private static boolean handlePassportVisaKey(Toolbar customToolbar, SearchView searchView, MenuItem item, DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the ACTION_UP half of a back press is handled, so one press does not act twice.
        // When search is not open the key is left to the dialog, which closes normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Check if search is active (navigation icon is shown)
            if (customToolbar.getNavigationIcon() != null) {
                // Search is open, close it and consume the back press
                searchView.setQuery("", false);
                // Clearing the query before collapsing restores the full list even if the collapse
                // listener is not reached.
                searchView.clearFocus();
                item.collapseActionView();
                return true; // Consumed
            }
        }
        return false; // Not consumed, close dialog normally
    }
    /**
     * The label is set before dismiss because the change-size dismiss listener logs it
     * synchronously. The follow-up dialog opens only after this one is dismissed.
     */
    private void onSocialSizesClick(View view) {

        lastSelSizeDialogDismissMethod = "social_network_sizes_button";

        Analytics.logEventFull("social_network_sizes_button", "social_network_sizes", "CropScreen", "button_click", "change_size_dialog");
        changeSizeDialog.dismiss();
        setSocialBottomSheetDialog();
    }

    /**
     * super.onBackPressed() bypasses this class's override, which would show this same discard
     * dialog again, and closes the screen instead.
     */
    private void onDiscardClick(View view) {
        lastDialogCancelDismissMethod = "discard_button";

        Analytics.logEventFull("discard_button", "discard", "CropScreen", "button_click", "discard_dialog");
        backSheetDialog.dismiss();
        super.onBackPressed();
        setResult(RESULT_CANCELED, new Intent());
    }

    /**
     * Static helper that onCropGuideShow posts so the sheet expands only after it has been laid
     * out.
     */
    static void expandBottomSheetBehavior(final BottomSheetBehavior<?> behavior) {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Logs how the discard dialog closed; the label was set by onDiscardClick,
     * onCancelDiscardClick, the back override or the outside-touch check.
     */
    private void onBackDismiss(DialogInterface dialog) {
        Analytics.logInteraction("discard_dialog_dismiss", "CropScreen", "dialog_dismiss", lastDialogCancelDismissMethod);
        lastDialogCancelDismissMethod = "unspecified";
    }

    private void onCancelDiscardClick(View view) {
        lastDialogCancelDismissMethod = "cancel_button";

        Analytics.logEventFull("cancel_button", "cancel", "CropScreen", "button_click", "discard_dialog");
        backSheetDialog.dismiss();
    }

    /**
     * The guide WebView is paused, emptied and destroyed when the sheet closes, because each
     * showCropGuideBottomSheetDialog call creates a fresh one. The null check covers a layout
     * without that view.
     */
    private void onCropGuideDismiss(WebView webView, DialogInterface dialog) {
        // Release the WebView
        if (webView != null) {
            webView.onPause();
            webView.removeAllViews();
            webView.destroy();
        }

        Analytics.logInteraction("guide_dialog_dismiss", "CropScreen", "dialog_dismiss", lastDialogCropGuideDismissMethod);
        lastDialogCropGuideDismissMethod = "unspecified";
    }

    private void addBlockingView() {
        // The view is created once and reused. Removing it before adding it avoids adding a view
        // that already has a parent, and re-adding it makes it the last child, so it sits above
        // the other children of the photobox below the toolbar. Being clickable, it swallows taps
        // until onLoadComplete clears that, and cropAndSaveImage sets it again while saving.
        if (mBlockingView == null) {
            mBlockingView = new View(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.BELOW, R.id.toolbar);
            mBlockingView.setLayoutParams(lp);
            mBlockingView.setClickable(true);
        }

        ((RelativeLayout) findViewById(R.id.ucrop_photobox)).removeView(mBlockingView);
        ((RelativeLayout) findViewById(R.id.ucrop_photobox)).addView(mBlockingView);
    }

    private void changeSelectedTab(int newTab) {
        // Starts a delayed Fade transition on the photobox, so the visibility changes
        // setWidgetState makes after this call animate over CONTROLS_ANIMATION_DURATION.
        TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.ucrop_photobox), mControlsTransition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is styled before setContentView, and the window insets are applied after
        // it because they need the inflated layout.
        super.onCreate(savedInstanceState);
        WindowUtils.applyStatusBar(this, R.color.title_color_crop, true);
        setContentView(R.layout.ucrop_activity_photobox);
        WindowUtils.applyWindowInsets(this);
        inAppPurchase = new InAppPurchase();
        subscriptionActivity = new SubscriptionActivity();


        RewardAdApplication rewardAdApplication = RewardAdApplication.getInstance();
        // The remote-config flag decides which billing client is started; onResume repeats the
        // same choice.
        if (RewardAdApplication.remoteConfig.isEnabled("enable_subscription_screen")) {
            subscriptionActivity.initBillingClient(CropActivity.this, null);
        } else {
            inAppPurchase.setupBillingClient(CropActivity.this, null);
        }


        final Intent intent = getIntent();
        // The mode flags must be read before setupViews and setImageData, because processOptions
        // and setWidgetState branch on them.
        instance = this;

        isForRotate = intent.getBooleanExtra("isForRotate", false);
        isForRatio = intent.getBooleanExtra("isForRatio", false);
        isForEdit = intent.getBooleanExtra("isForEdit", false);
        isFromCamera = intent.getBooleanExtra("isFromCamera", false);

        // Only rotate and ratio mode take the requested size, unit and label from the intent. A
        // missing or blank unit becomes "in", so "  mm " becomes "mm" and "" becomes "in".
        if (isForRotate || isForRatio) {
            String rotateUnit = intent.getStringExtra("setUnit");
            setUnit = rotateUnit != null && !rotateUnit.trim().isEmpty() ? rotateUnit.trim() : "in";
            ratioX = intent.getFloatExtra("ratioX", 0);
            ratioY = intent.getFloatExtra("ratioY", 0);
            this.CountryName = intent.getStringExtra("CountryName");
            this.CountryNamePrevious = intent.getStringExtra("CountryName");
        }

        // isCropGrid defaults to true and isHeadChin to false when the extras are missing.
        isHeadChin = getIntent().getBooleanExtra("isHeadChin", false);
        isCropGrid = getIntent().getBooleanExtra("isCropGrid", true);
        previousRatioX = intent.getFloatExtra("PreviousRatioX", 0f);
        previousRatioY = intent.getFloatExtra("PreviousRatioY", 0f);
        String previousUnitValue = intent.getStringExtra("setUnit");
        // Same trim-or-"in" rule as above, stored as the previous unit for onPreviousSizeClick.
        oldUnit = previousUnitValue != null && !previousUnitValue.trim().isEmpty() ? previousUnitValue.trim() : "in";

        // rlGuideTwoFinger must be found before setupViews, because setupRotateFlipWidget changes
        // its visibility.
        rlGuideTwoFinger = findViewById(R.id.rlGuideTwoFinger);
        ivCropGuide = findViewById(R.id.ivCropGuide);
        ivCropGuide.setVisibility(View.VISIBLE);
        // The order matters. setupViews creates the size labels and controls that processOptions
        // writes to. setImageData runs processOptions and loads the image. The blocking view is
        // added last so it sits above the rest until loading completes.
        setupViews(intent);
        setImageData(intent);
        setInitialState();
        addBlockingView();
        selectedParameters = parameters[0];
        ivCropGuide.setOnClickListener(this::onGuideClick);
        // Loads the saved selection with defaults for a first run (2 x 2 in, the common flag
        // image, country code "Common"). onPreviousSizeClick later replaces these values and
        // writes them back.
        typesSizeCategory = PrefsManager.getInstance().getTypesSizeCategory();
        imageFlagPath = PrefsManager.getInstance().prefs.getString("ImagePath", "ic_common.webp");
        countryName = PrefsManager.getInstance().prefs.getString("CountryName", getResources().getString(R.string.ucrop_custom_size));
        sizeName = PrefsManager.getInstance().prefs.getString("SizeName", "2x2in");
        unitTypes = PrefsManager.getInstance().prefs.getString("UnitTypes", "in");
        RatioX = PrefsManager.getInstance().prefs.getFloat("RatioXTypes", 2.0f);
        RatioY = PrefsManager.getInstance().prefs.getFloat("RatioYTypes", 2.0f);
        circelSize = PrefsManager.getInstance().prefs.getFloat("CircleSize", 0.0f);
        countryCode = PrefsManager.getInstance().prefs.getString("countryCode", "Common");
        PrefsManager.getInstance().save();

    }

    public static CropActivity getInstance() {
        return instance;
    }

    /**
     * Reads the crop options from the received Intent and applies them to the crop views.
     */
    private void processOptions(@NonNull Intent intent) {

        // compressFormat is parsed from the name; Bitmap.CompressFormat.valueOf throws
        // IllegalArgumentException for a name it does not know.
        String compressionFormatName = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
        Bitmap.CompressFormat compressFormat = null;
        if (!TextUtils.isEmpty(compressionFormatName)) {
            compressFormat = Bitmap.CompressFormat.valueOf(compressionFormatName);
        }

        int mCompressQuality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 100);


        int[] allowedGestures = intent.getIntArrayExtra("com.yalantis.ucrop.AllowedGestures");
        // The array is accepted only when it has exactly three entries, because setAllowedGestures
        // reads it by tab index 0 to 2.
        if (allowedGestures != null && allowedGestures.length == 3) {
            mAllowedGestures = allowedGestures;
        }

        int mMaxResultImageSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int mMaxResultImageSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);


        // Result size limits are applied only when both are positive; with the default of 0 the
        // image view keeps its own limits.
        if (mMaxResultImageSizeX > 0 && mMaxResultImageSizeY > 0) {
            mGestureCropImageView.setMaxResultImageSizeX(mMaxResultImageSizeX);
            mGestureCropImageView.setMaxResultImageSizeY(mMaxResultImageSizeY);
        }

        // Get and init options for GestureCropImageView
        mGestureCropImageView.setMaxBitmapSize(intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0));
        // Defaults: max bitmap size 0, zoom up to 10 times, and a 500 ms animation when the image
        // snaps back into the crop bounds.
        mGestureCropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.yalantis.ucrop.MaxScaleMultiplier", 10.0F));
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 500));


        // In rotate and ratio mode the requested physical size is turned into a pixel size for the result
        // and the labels. For example, with "in" and ratioX 2, InchToPx(2) is rounded into
        // bitmapWidth. Units other than mm, cm and in are taken as pixels and truncated.
        if (CropActivity.isForRotate || isForRatio) {
            mOverlayView.setFreestyleCropEnabled(true);
            mOverlayView.isSizeCircle(isHeadChin);
            mOverlayView.isCropGrid(isCropGrid);
            txtViewHeight.setVisibility(View.VISIBLE);
            txtViewWidth.setVisibility(View.VISIBLE);

            // The unit is compared case-sensitively, so "MM" falls through to the pixel branch.
            if (setUnit.equals("mm")) {
                mAspectRatioX = Constants.MMToPx(ratioX);
                mAspectRatioY = Constants.MMToPx(ratioY);
                int roundedX = Math.round(mAspectRatioX);
                int roundedY = Math.round(mAspectRatioY);
                this.bitmapWidth = roundedX;
                this.bitmapHeight = roundedY;
                txtViewWidth.setText(formatSizeValue(ratioX) + " mm");
                txtViewHeight.setText(formatSizeValue(ratioY) + " mm");
            } else if (setUnit.equals("cm")) {
                mAspectRatioX = Constants.CMToPx(ratioX);
                mAspectRatioY = Constants.CMToPx(ratioY);
                int roundedX = Math.round(mAspectRatioX);
                int roundedY = Math.round(mAspectRatioY);
                this.bitmapWidth = roundedX;
                this.bitmapHeight = roundedY;
                txtViewWidth.setText(formatSizeValue(ratioX) + " cm");
                txtViewHeight.setText(formatSizeValue(ratioY) + " cm");
            } else if (setUnit.equals("in")) {
                mAspectRatioX = Constants.InchToPx(ratioX);
                mAspectRatioY = Constants.InchToPx(ratioY);
                int roundedX = Math.round(mAspectRatioX);
                int roundedY = Math.round(mAspectRatioY);
                this.bitmapWidth = roundedX;
                this.bitmapHeight = roundedY;
                // Unlike the other branches, the inch labels concatenate the raw float, so 2.0
                // shows "2.0 in" and 1.375 shows "1.375 in" instead of the two-decimal "1.38".
                txtViewWidth.setText(ratioX + " in");
                txtViewHeight.setText(ratioY + " in");
            } else {
                mAspectRatioX = ratioX;
                mAspectRatioY = ratioY;
                int roundedX = (int) ratioX;
                int roundedY = (int) ratioY;
                this.bitmapWidth = roundedX;
                this.bitmapHeight = roundedY;
                txtViewWidth.setText(formatSizeValue(ratioX) + " px");
                txtViewHeight.setText(formatSizeValue(ratioY) + " px");
            }

        } else if (isForEdit) {
            // Edit mode keeps the crop at its fixed ratio and hides the rotate controls and size
            // labels.
            mOverlayView.setFreestyleCropEnabled(false);
            wrapper_controls.setVisibility(View.GONE);
            txtViewHeight.setVisibility(View.GONE);
            txtViewWidth.setVisibility(View.GONE);

        }
        // Head/chin circle size, 0.75 when the extra is missing. The Head and Chin strings are
        // overlay captions.
        mOverlayView.setSizeCircle(intent.getFloatExtra("com.yalantis.ucrop.size", 0.75f));
        mOverlayView.setHead(getResources().getString(R.string.ucrop_Head));
        mOverlayView.setChin(getResources().getString(R.string.ucrop_Chin));
        mOverlayView.setDimmedColor(intent.getIntExtra("com.yalantis.ucrop.DimmedLayerColor", getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        mOverlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.yalantis.ucrop.CircleDimmedLayer", false));
        mOverlayView.setShowCropFrame(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropFrame", true));
        mOverlayView.setCropFrameColor(intent.getIntExtra("com.yalantis.ucrop.CropFrameColor", getResources().getColor(R.color.ucrop_color_toolbar_font)));
        mOverlayView.setCropFrameStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropFrameStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));
        mOverlayView.setShowCropGrid(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropGrid", true));
        mOverlayView.setCropGridRowCount(intent.getIntExtra("com.yalantis.ucrop.CropGridRowCount", 2));
        mOverlayView.setCropGridColumnCount(intent.getIntExtra("com.yalantis.ucrop.CropGridColumnCount", 2));
        mOverlayView.setCropGridColor(intent.getIntExtra("com.yalantis.ucrop.CropGridColor", getResources().getColor(R.color.ucrop_color_white)));
        mOverlayView.setCropGridCornerColor(intent.getIntExtra("com.yalantis.ucrop.CropGridCornerColor", getResources().getColor(R.color.white)));
        mOverlayView.setCropGridStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropGridStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));

        // Both extras default to 0, so the first branch below is taken unless one of them is
        // negative. That branch also replaces the mAspectRatioX/Y pixel values set above with
        // these raw extras; bitmapWidth and bitmapHeight keep the converted values. For example 3
        // and 4 give a target of 0.75, and 0 and 0 give NaN, which becomes 0 (no fixed ratio).
        float aspectRatioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0);
        float aspectRatioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0);
        Log.d("Height", " GetIntent  aspectRatioX " + aspectRatioX + " aspectRatioY " + aspectRatioY);
        // Reread here as well as in onCreate; previousUnit uses the same trim-or-"in"
        // normalisation.
        previousRatioX = intent.getFloatExtra("PreviousRatioX", 0f);
        previousRatioY = intent.getFloatExtra("PreviousRatioY", 0f);
        String unitValue = intent.getStringExtra("setUnit");
        previousUnit = unitValue != null && !unitValue.trim().isEmpty() ? unitValue.trim() : "in";
        int aspectRationSelectedByDefault = intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> ratiosList = intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");


        if (aspectRatioX >= 0 && aspectRatioY >= 0) {
            float aspectRatio = aspectRatioX / aspectRatioY;
            mGestureCropImageView.setTargetAspectRatio(Float.isNaN(aspectRatio) ? 0.0F : aspectRatio);
            mAspectRatioX = aspectRatioX;
            mAspectRatioY = aspectRatioY;

        } else if (ratiosList != null && aspectRationSelectedByDefault < ratiosList.size()) {
            float aspectRatio = ratiosList.get(aspectRationSelectedByDefault).getAspectRatioX() / ratiosList.get(aspectRationSelectedByDefault).getAspectRatioY();
            mGestureCropImageView.setTargetAspectRatio(Float.isNaN(aspectRatio) ? 0.0F : aspectRatio);

        } else {
            mGestureCropImageView.setTargetAspectRatio(0.0F);
        }

    }

    private boolean handleOverlayMultiTouch(MotionEvent event) {
        if (event == null) return false;

        // Single-finger events return false so the overlay handles them. Once forwarding has
        // started, later single-finger events keep going to the image until the gesture ends.
        final int action = event.getActionMasked();
        final int pointerCount = event.getPointerCount();

        // Not multi-touch and not in forwarding mode
        if (pointerCount <= 1 && !isForwardingMultiTouch) {
            return false; // allow overlay to handle it
        }

        // Enter forwarding mode and cancel overlay gesture
        if (!isForwardingMultiTouch) {
            // The overlay is cancelled twice over, by cancelCurrentGesture and by a copy of the
            // event turned into ACTION_CANCEL. This makes it drop a drag that started with the
            // first finger. The copy comes from MotionEvent.obtain and is recycled after use.
            isForwardingMultiTouch = true;
            mOverlayView.cancelCurrentGesture();

            MotionEvent cancelEvent = MotionEvent.obtain(event);
            cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
            mOverlayView.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
        }

        // Forward multi-touch to gesture view
        mGestureCropImageView.onTouchEvent(event);

        // Exit forwarding mode when gesture ends
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_CANCEL ||
                (action == MotionEvent.ACTION_POINTER_UP && pointerCount - 1 <= 1)) {
            // The gesture ends on ACTION_UP or ACTION_CANCEL, or on ACTION_POINTER_UP that leaves
            // one finger. With two fingers down, pointerCount - 1 is 1 and forwarding stops; with
            // three fingers it goes on.
            isForwardingMultiTouch = false;
        }

        return true; // consumed
    }


    private void setupViews(Intent intent) {
        // All colours and drawables are read from the intent before initiateRootViews, which uses
        // mLogoColor, mRootViewBackgroundColor and mShowBottomControls.
        mStatusBarColor = intent.getIntExtra("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.ucrop_color_statusbar));
        mToolbarColor = intent.getIntExtra("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.ucrop_color_toolbar));
        mActiveControlsWidgetColor = intent.getIntExtra("com.yalantis.ucrop.UcropColorControlsWidgetActive", ContextCompat.getColor(this, R.color.ucrop_color_toolbar_font));
        mToolbarWidgetColor = intent.getIntExtra("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(this, R.color.ucrop_color_white));
        mToolbarCancelDrawable = intent.getIntExtra("com.yalantis.ucrop.UcropToolbarCancelDrawable", R.drawable.ucrop_ic_cross);
        mToolbarCropDrawable = intent.getIntExtra("com.yalantis.ucrop.UcropToolbarCropDrawable", R.drawable.ucrop_done);

        mToolbarTitle = intent.getStringExtra("com.yalantis.ucrop.UcropToolbarTitleText");
        // Missing title text falls back to the ucrop_adjust string.
        mToolbarTitle = mToolbarTitle != null ? mToolbarTitle : getResources().getString(R.string.ucrop_adjust);


        mLogoColor = intent.getIntExtra("com.yalantis.ucrop.UcropLogoColor", ContextCompat.getColor(this, R.color.ucrop_color_default_logo));
        mShowBottomControls = !intent.getBooleanExtra("com.yalantis.ucrop.HideBottomControls", false);
        mRootViewBackgroundColor = intent.getIntExtra("com.yalantis.ucrop.UcropRootViewBackgroundColor", ContextCompat.getColor(this, R.color.app_bg_color_crop));

        initiateRootViews();

        if (mShowBottomControls) {
            final ViewGroup wrapper = findViewById(R.id.ucrop_photobox);
            // This local view is the controls_wrapper container. The field with the same name is
            // set below from R.id.wrapper_controls inside the inflated rotate layout.
            ViewGroup wrapper_controls = wrapper.findViewById(R.id.controls_wrapper);
            wrapper_controls.setVisibility(View.VISIBLE);
            LayoutInflater.from(this).inflate(R.layout.ucrop_rotated_controls, wrapper_controls, true);
            Transition controlsTransition = new Fade();
            mControlsTransition = controlsTransition;
            controlsTransition.setDuration(CONTROLS_ANIMATION_DURATION);
            layout_rotate_flip_wheel = findViewById(R.id.layout_rotate_flip_wheel);
            this.wrapper_controls = findViewById(R.id.wrapper_controls);
            // The size labels are assigned only here, so they exist only when bottom controls are
            // shown.
            txtViewWidth = findViewById(R.id.txtwidth);
            txtViewHeight = findViewById(R.id.txtHeight);
            setupRotateFlipWidget();
        }

        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this::onNextClick);

        ImageView ivBackCrop = findViewById(R.id.ivBackCrop);
        ivBackCrop.setOnClickListener(this::onBackButtonClick);

        // The toolbar becomes the action bar so that the loader menu and the home button work. Its
        // title is hidden.
        setSupportActionBar(findViewById(R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }


    }

    private void initiateRootViews() {
        mUCropView = findViewById(R.id.ucrop);
        // The crop image and the overlay both come from the one UCropView, and this class drives
        // both.
        mGestureCropImageView = mUCropView.getCropImageView();
        mOverlayView = mUCropView.getOverlayView();
        mGestureCropImageView.setTransformImageListener(mImageListener);
        // The overlay touch listener lets two-finger gestures reach the image through
        // handleOverlayMultiTouch.
        mOverlayView.setOnTouchListener(this::onOverlayTouch);
        ((ImageView) findViewById(R.id.image_view_logo)).setColorFilter(mLogoColor, PorterDuff.Mode.SRC_ATOP);
        // The logo is tinted and the frame background set before any image is shown.
        findViewById(R.id.ucrop_frame).setBackgroundColor(mRootViewBackgroundColor);
        // Without bottom controls, the frame's bottom margin is removed so the crop area fills the
        // freed space.
        if (!mShowBottomControls) {
            ((RelativeLayout.LayoutParams) findViewById(R.id.ucrop_frame).getLayoutParams()).bottomMargin = 0;
            findViewById(R.id.ucrop_frame).requestLayout();
        }
        // At start the image can be scaled but not rotated; rotation comes from the wheel and
        // buttons, or from setAllowedGestures.
        mGestureCropImageView.setGestureEnabled(true);
        mGestureCropImageView.setScaleEnabled(true);
        mGestureCropImageView.setRotateEnabled(false);
    }

    private void setInitialState() {
        // With bottom controls hidden, tab 0's code applies; with the default {1, 2, 3} that is 1,
        // so only scaling stays on.
        if (!mShowBottomControls) {
            setAllowedGestures(0);
        }
    }

    private void setupRotateFlipWidget() {
        mTextViewRotateAngle = findViewById(R.id.text_view_rotate);

        // The two-finger guide is shown on each launch until onGuideDismissClick stores false
        // under "adjust_screen_zoom".
        if (PrefsManager.getInstance().prefs.getBoolean("adjust_screen_zoom", true)) {
            rlGuideTwoFinger.setVisibility(View.VISIBLE);
            Analytics.logScreenInteraction("guide_shown", "CropScreen", "dialog_shown");
        }
        ((HorizontalProgressWheelView) findViewById(R.id.cvRotateScrollWheel)).setScrollingListener(new HorizontalProgressWheelView.ScrollingListener() {
            @Override
            public void onScroll(float delta, float totalDistance) {
                // The wheel's scroll delta is divided by 42 to get degrees, so a delta of 84
                // rotates the image by 2 degrees.
                mGestureCropImageView.postRotate(delta / 42.0F);
            }

            @Override
            public void onScrollEnd() {
                // When scrolling ends the angle is logged and the image is animated back inside
                // the crop bounds. onScrollStart cancels any such animation first so it does not
                // fight the new rotation.
                Analytics.logSliderMove((double) mGestureCropImageView.getCurrentAngle(), "adjust_straighten", "CropScreen", "slider_end");
                mGestureCropImageView.setImageToWrapCropBounds();
            }

            @Override
            public void onScrollStart() {
                Analytics.logSliderMove((double) mGestureCropImageView.getCurrentAngle(), "adjust_straighten", "CropScreen", "slider_start");
                mGestureCropImageView.cancelAllAnimations();
            }
        });
        ((HorizontalProgressWheelView) findViewById(R.id.cvRotateScrollWheel)).setMiddleLineColor(mActiveControlsWidgetColor);
        // Connects reset, flip, guide dismiss, quarter-turn and change-size controls, all of which
        // live in the inflated rotate layout.
        findViewById(R.id.wrapper_reset_rotate).setOnClickListener(this::onResetRotationClick);
        findViewById(R.id.llUCropFlip).setOnClickListener(this::onFlipClick);
        findViewById(R.id.rlGuideTwoFinger).setOnClickListener(this::onGuideDismissClick);
        findViewById(R.id.llUCropRotated).setOnClickListener(this::onRotateClick);
        findViewById(R.id.llUCropSize).setOnClickListener(this::onChangeSizeButtonClick);
        setAngleTextColor(mStatusBarColor);
    }

    private void setImageData(@NonNull Intent intent) {

        // processOptions runs before the image is loaded, so the target ratio and size limits are
        // in place when setImageUri lays it out.
        Uri inputUri = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        processOptions(intent);
        if (inputUri != null && outputUri != null) {
            try {
                mGestureCropImageView.setImageUri(inputUri, outputUri, isFromCamera);
                crop_state_restore = intent.getBooleanExtra("crop_state_restore", false);
                // Restore mode reapplies a saved image matrix and flip state, and a saved crop
                // rectangle when restoreCropRectLeft is present. The other three edges default to
                // 0 when absent.
                if (crop_state_restore) {
                    float[] matrix = intent.getFloatArrayExtra("matrixValues");
                    if (matrix != null) {
                        boolean isflip = intent.getBooleanExtra("isFlip", false);
                        mGestureCropImageView.setRestoreState(matrix, isflip);
                    }
                    if (intent.hasExtra("restoreCropRectLeft")) {
                        float left = intent.getFloatExtra("restoreCropRectLeft", 0);
                        float top = intent.getFloatExtra("restoreCropRectTop", 0);
                        float right = intent.getFloatExtra("restoreCropRectRight", 0);
                        float bottom = intent.getFloatExtra("restoreCropRectBottom", 0);

                        mOverlayView.setRestoreCropRect(new RectF(left, top, right, bottom));
                    }

                }

                Uri uri = outputUri;
                String val = uri.getPath();
                // The output URI's path string is kept, because cropAndSaveImage opens it with a
                // FileOutputStream and builds the returned file URI from it.
                outPutUri = val;

            } catch (Exception e) {
                // Any exception from loading ends the screen with an error result.
                setResultError(e);
                finish();
            }
        }
        else
        {
            // A missing input or output URI also ends the screen, with a NullPointerException
            // carrying the input-data-absent message.
            setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);

        // Tint the loader menu icon to match the rest of the screen
        MenuItem menuItemLoader = menu.findItem(R.id.menu_loader);
        // The icon is mutated before tinting so the colour filter does not change other users of
        // the same drawable. A failed mutate is only logged. The icon is then cast to Animatable
        // and started, so the menu resource must supply an animatable drawable.
        Drawable menuItemLoaderIcon = menuItemLoader.getIcon();
        if (menuItemLoaderIcon != null) {
            try {
                menuItemLoaderIcon.mutate();
                menuItemLoaderIcon.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
                menuItemLoader.setIcon(menuItemLoaderIcon);
            } catch (IllegalStateException e) {
                Log.i(CropActivity.TAG, (e.getMessage() + " - " + getString(R.string.ucrop_mutate_exception_hint)));
            }
            ((Animatable) menuItemLoader.getIcon()).start();
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItemLoader = menu.findItem(R.id.menu_loader);
        // Follows mShowLoader, which changes whenever supportInvalidateOptionsMenu is called after
        // loading or while saving.
        menuItemLoader.setVisible(mShowLoader);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button opens the discard dialog instead of closing the screen.
        if (item.getItemId() == android.R.id.home) {
            Analytics.logButtonClick("back_pressed", "back", "CropScreen", "button_click");
            showBackBottomSheetDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setResultError(Throwable throwable) {
        // The caller receives result code 96 with the throwable under the com.yalantis.ucrop.Error
        // extra.
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", throwable));
    }

    private void setAllowedGestures(int tabIndex) {
        // The tab's code sets the gestures: 3 turns on both, 1 only scaling, 2 only rotation. With
        // the default array, setWidgetState's tab 2 reads 3 and turns on both.
        mGestureCropImageView.setScaleEnabled(mAllowedGestures[tabIndex] == 3 || mAllowedGestures[tabIndex] == 1);
        mGestureCropImageView.setRotateEnabled(mAllowedGestures[tabIndex] == 3 || mAllowedGestures[tabIndex] == 2);
    }

    private void setAngleText(float angle) {
        // The label exists only after setupRotateFlipWidget; before that, and without bottom
        // controls, rotation updates are ignored. An angle of 12.345 shows as "12.3°" with the
        // default locale's decimal separator.
        if (mTextViewRotateAngle != null) {
            mTextViewRotateAngle.setText(String.format(Locale.getDefault(), "%.1f°", angle));
        }
    }

    private void setAngleTextColor(@ColorInt int textColor) {
        if (mTextViewRotateAngle != null) {
            mTextViewRotateAngle.setTextColor(textColor);
        }
    }

    /**
     * Crops the visible area, writes it to the output path and returns the result to the caller.
     */
    public void cropAndSaveImage() {

        // Touches are blocked and the loader shown before the crop work starts, so the user cannot
        // move the image during the save.
        mBlockingView.setClickable(true);
        mShowLoader = true;
        btnNext.setVisibility(View.GONE);
        rlGuideTwoFinger.setVisibility(View.GONE);
        supportInvalidateOptionsMenu();
        // The crop is taken from what the view draws on screen, so its pixel size is the on-screen
        // size of the crop rectangle, not the source resolution.
        Bitmap croppedBitmap = getCroppedBitmapFromGestureImageView(mGestureCropImageView, mOverlayView);
        if (croppedBitmap != null) {
            // The bitmap is written as PNG at quality 100 to the output path. If no bitmap could
            // be cut, only a toast is shown; the method still goes on to return RESULT_OK with
            // that path.
            try (FileOutputStream out = new FileOutputStream(outPutUri)) {
                croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else
        {
            Toast.makeText(this, getResources().getString(R.string.ucrop_Something_went_wrong_Try_Again), Toast.LENGTH_LONG).show();
        }
        // The result extras repeat the current selection fields, so the caller gets the size in
        // both pixels and the chosen unit, plus the label.
        try {
            Intent intent = new Intent();
            intent.putExtra("isChange", true);
            intent.putExtra("uri", Uri.fromFile(new File(outPutUri)).toString());
            intent.putExtra("ratiox", mAspectRatioX);
            intent.putExtra("ratioy", mAspectRatioY);
            intent.putExtra("bitmapWidth", this.bitmapWidth);
            intent.putExtra("bitmapHeight", this.bitmapHeight);
            intent.putExtra("pixelRatioX", this.bitmapWidth);
            intent.putExtra("pixelRatioY", this.bitmapHeight);
            intent.putExtra("txtUnit", this.setUnit);
            intent.putExtra("txtRatioX", ratioX);
            intent.putExtra("txtRatioY", ratioY);
            intent.putExtra("txtCountryName", CountryName);
            // In restore mode the matrix, flip, overlay flags and crop rectangle are returned. The
            // rectangle keys are cropRect..., while setImageData reads restoreCropRect... on the
            // way in.
            if (crop_state_restore) {
                intent.putExtra("matrixValues", mGestureCropImageView.getMatrixValues());
                intent.putExtra("isFlip", mGestureCropImageView.isFlipHorizontally());
                intent.putExtra("isHeadChin", mOverlayView.getIsSizeCircle());
                intent.putExtra("isCropGrid", mOverlayView.getIsCropGrid());
                intent.putExtra("sizeCircle", mOverlayView.getSizeCircle());
                RectF cropRect = mOverlayView.getCropViewRect();
                intent.putExtra("cropRectLeft", cropRect.left);
                intent.putExtra("cropRectTop", cropRect.top);
                intent.putExtra("cropRectRight", cropRect.right);
                intent.putExtra("cropRectBottom", cropRect.bottom);
            }
            setResult(RESULT_OK, intent);
            Log.d("Height", " SendIntent  mAspectRatioX " + mAspectRatioX + " mAspectRatioY " + mAspectRatioY);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Bitmap getBitmapFromView(GestureCropImageView view) {
        // Snapshots the view's drawing cache into a new bitmap and then turns the cache off again.
        // The snapshot includes the current zoom, rotation and flip.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public RectF getCropArea(OverlayView overlayView) {
        return overlayView.getCropViewRect();
    }

    public Bitmap getCroppedBitmap(Bitmap bitmap, RectF cropArea) {
        // Float edges are truncated to ints, so left 10.9 becomes 10.
        int x = (int) cropArea.left;
        int y = (int) cropArea.top;
        int width = (int) cropArea.width();
        int height = (int) cropArea.height();

        // Clamp to avoid going out of bounds
        int safeX = Math.max(0, x);
        // Clamping moves a negative origin to 0 without shrinking the requested size, and caps the
        // size at the bitmap edge. For example, left -5 and width 300 on a 1080-wide bitmap give x
        // 0 and width 300; left 900 and width 300 give width 180.
        int safeY = Math.max(0, y);
        int safeWidth = Math.min(bitmap.getWidth() - safeX, width);
        int safeHeight = Math.min(bitmap.getHeight() - safeY, height);

        // No overlap with the bitmap leaves a zero or negative size, and null is returned instead
        // of throwing.
        if (safeWidth <= 0 || safeHeight <= 0) return null;

        return Bitmap.createBitmap(bitmap, safeX, safeY, safeWidth, safeHeight);
    }

    public Bitmap getCroppedBitmapFromGestureImageView(GestureCropImageView gestureImageView, OverlayView overlayView) {
        // Snapshot, then the overlay's crop rectangle, then the cut. Both share view coordinates,
        // so no mapping is needed.
        Bitmap fullBmp = getBitmapFromView(gestureImageView);
        RectF cropRect = getCropArea(overlayView);
        return getCroppedBitmap(fullBmp, cropRect);
    }

    @Override
    public void onBackPressed() {
        // The system back key opens the discard dialog; only its discard button leaves the screen.
        Analytics.logButtonClick("back_pressed", "back", "CropScreen", "system_click");
        showBackBottomSheetDialog();
    }

    public boolean isInternetConnection() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connection that is still being set up also counts as available.
        NetworkInfo info = conMgr.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    public void startFbFetchFirst() {
        // While PrefsManager reports the remote values as not ready, the runnable calls
        // initializeSdk and reposts itself every delay milliseconds. Once they are ready it
        // initializes and, for non-premium users, loads a reward ad. onStop removes all pending
        // callbacks, which ends the polling, and onResume starts it again.
        if (!PrefsManager.getInstance().isRemoteReady()) {

            Runnable fbCallRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!PrefsManager.getInstance().isRemoteReady()) {

                        RewardAdApplication.getInstance().initializeSdk();

                        handler.postDelayed(this, delay);
                    } else {

                        RewardAdApplication.getInstance().initializeSdk();
                        if (!PrefsManager.getInstance().isPremium()) {
                            loadAdsReward();
                        }
                    }
                }
            };

            handler.post(fbCallRunnable);
        } else {
            RewardAdApplication.getInstance().initializeSdk();
            if (!PrefsManager.getInstance().isPremium()) {
                loadAdsReward();
            }
        }
    }

    /**
     * Created while the activity is being constructed, so its runnables run on the main thread.
     */
    Handler handler = new Handler();
    public void loadAdsReward() {
        RewardAdApplication.getInstance().loadRewardAd(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The suppression check is refreshed on each resume and passed to the adapters that exist;
        // they are created only when their dialog is first opened.
        isRewardSuppressedSnapshot = Checks.isRewardSuppressed(this);
        if (passportVisaItemAdapter != null)
            passportVisaItemAdapter.setRewardSuppressedSnapshot(isRewardSuppressedSnapshot);
        if (universalSizeItemAdapter != null)
            universalSizeItemAdapter.setRewardSuppressedSnapshot(isRewardSuppressedSnapshot);

        startFbFetchFirst();

        if (RewardAdApplication.remoteConfig.isEnabled("enable_subscription_screen")) {
            subscriptionActivity.initBillingClient(CropActivity.this, null);
        } else {
            inAppPurchase.setupBillingClient(CropActivity.this, null);
        }

    }

    /**
     * Dialog with Reward
     */
    private void showRewardDialog(final int position, final boolean isPassportFlow) {
        // Only one reward dialog is shown at a time.
        if (rewardDialog != null && rewardDialog.isShowing()) return;
        // The anonymous dialog records why it closed. A back press sets "system_back_click". An
        // ACTION_DOWN outside the decor view's on-screen bounds sets "outside_touch": with the
        // decor view at y 800 and 1120 high, a touch at y 500 counts as outside.
        rewardDialog = new BottomSheetDialog(this, R.style.ucrop_MyBottomSheetDialog) {
            @Override
            public void onBackPressed() {
                lastRewardDialogDismissMethod = "system_back_click";
                super.onBackPressed();
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                    Window window = getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        int[] location = new int[2];
                        decorView.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        if (rawX < x || rawX > x + decorView.getWidth() ||
                                rawY < y || rawY > y + decorView.getHeight()) {
                            // Outside touch or dismiss gesture
                            lastRewardDialogDismissMethod = "outside_touch";
                        }
                    }
                }
                return super.onTouchEvent(event);
            }
        };
        rewardDialog.setContentView(R.layout.ucrop_bottom_sheet_reward_dialog);
        rewardDialog.setCanceledOnTouchOutside(true);
        // The window background is made transparent so only the sheet layout's own shape shows.
        rewardDialog.getWindow().setBackgroundDrawableResource(app.jt.passportphotomaker.R.color.dialog_transparent);
        rewardDialog.show();
        // Each new dialog restarts the attempt count logged with the unlock button.
        rewardDialogHelper.attemptCount = 0;

        LinearLayout llGetPremium = rewardDialog.findViewById(R.id.llGetPremium);
        LinearLayout rlFreeTrail = rewardDialog.findViewById(R.id.rlFreeTrail);

        TextView tvUnlock = rewardDialog.findViewById(R.id.tvUnlock);
        ProgressBar progressBar = rewardDialog.findViewById(R.id.progressBar);
        ImageView ivUnlock = rewardDialog.findViewById(R.id.ivUnlock);
        ImageView ivPremiumClose = rewardDialog.findViewById(R.id.ivPremiumClose);

        // Puts both buttons, the progress bar, the unlock icon and the unlock text back into their
        // starting state.
        rewardDialogHelper.resetLayoutsCompact(llGetPremium, rlFreeTrail, progressBar, ivUnlock, tvUnlock, getString(R.string.ucrop_unlock));

        // The position and flow are captured by the unlock listener, which later decides which
        // grant method runs after the ad.
        rewardDialog.setOnDismissListener(this::onRewardDialogDismiss);

        Analytics.logScreenInteraction("reward_dialog_shown", "CropScreen", "dialog_shown");
        // Get Premium Button Listener
        llGetPremium.setOnClickListener(v -> onGetPremiumClick(llGetPremium, rlFreeTrail, v));
        // Free Trail button of Premium Dialog
        rlFreeTrail.setOnClickListener(v -> onUnlockClick(llGetPremium, rlFreeTrail, tvUnlock, ivUnlock, progressBar, position, isPassportFlow, v));
        // Premium Dialog Close Button Click Listener
        ivPremiumClose.setOnClickListener(this::onRewardCloseClick);
    }

    private void onRewardDialogDismiss(DialogInterface dialog) {
        // Closing the dialog clears the running-ad flag and the attempt count, and asks
        // RewardAdApplication to cancel a pending ad show. After that it logs the recorded dismiss
        // reason.
        isRewardAdShowing = false;

        rewardDialogHelper.attemptCount = 0;

        RewardAdApplication.getInstance().cancelPendingShow();

        Log.e("TAG_Dismiss", "onDismiss: " + lastPremiumDialogDismissMethod);
        Analytics.logInteraction("reward_dialog_dismiss", "CropScreen", "dialog_dismiss", lastRewardDialogDismissMethod);
        lastRewardDialogDismissMethod = "unspecified";
    }

    private void onGetPremiumClick(LinearLayout llGetPremium, LinearLayout rlFreeTrial, View view) {
        // The premium button is disabled and the trial button dimmed to 0.3 before the purchase
        // screen opens. pendingPremiumFlow and pendingPremiumIndex, set when the item was tapped,
        // stay in place for onActivityResult.
        llGetPremium.setEnabled(false);
        rlFreeTrial.setAlpha(0.3F);
        lastPremiumDialogDismissMethod = "get_premium_button";
        Analytics.logEventFull("get_premium_button", "get_premium", "CropScreen", "button_click", "reward_dialog");
        Intent intent = new Intent(this, InAppPurchase.class);
        intent.putExtra("passport_boolean", true);
        startActivityForResult(intent, NEXT_ACTIVITY_REQUEST);
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }
    }

    private void onUnlockClick(LinearLayout llGetPremium, LinearLayout rlFreeTrial, TextView tvUnlock, ImageView ivUnlock, ProgressBar progressBar, int position, boolean isPassportFlow, View view) {
        // A tap while an ad request is running is ignored.
        if (isRewardAdShowing) return;
        lastPremiumDialogDismissMethod = "unlock_button";
        // Without a connection only a toast is shown and both buttons stay usable. With one, both
        // are disabled, a loading text and progress bar replace the unlock icon, and the ad is
        // requested.
        if (isInternetConnection()) {
            llGetPremium.setEnabled(false);
            llGetPremium.setAlpha(1.0F);
            rlFreeTrial.setEnabled(false);
            rlFreeTrial.setAlpha(0.3F);
            isRewardAdShowing = true;
            Analytics.logIntValueButton(rewardDialogHelper.attemptCount, "unlock_button", "unlock", "CropScreen", "reward_dialog");
            tvUnlock.setText(getResources().getText(app.jt.passportphotomaker.R.string.loading));
            ivUnlock.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            showRewardAdBottom(position, progressBar, ivUnlock, tvUnlock, llGetPremium, rlFreeTrial, isPassportFlow);
        } else {
            Toast.makeText(this, getResources().getString(R.string.ucrop_Network_Error_Please_connect_to_the_internet), Toast.LENGTH_SHORT).show();
        }
    }

    final void grantAccessReward(int position) {
        // position indexes the adapter's current filtered list, so it must still match the filter
        // that was active when the item was tapped. The selection fields, the saved preferences,
        // the labels and the overlay are all updated from that item.
        try {
            passportVisaItemAdapter.setPositionRewarded(position);
            PassportVisaModal data = passportVisaItemAdapter.getFilterList().get(position);
            passportRatioX = data.getRatiox();
            passportRatioY = data.getRatioy();
            CountryName = data.getCountryName();
            unit = data.getUnit();
            setUnit = unit;
            ratioX = passportRatioX;
            ratioY = passportRatioY;

            PrefsManager.getInstance().setTypesSizeCategory(data.getTypesSizeCategory());
            PrefsManager.getInstance().setCountryName(data.getCountryName());
            PrefsManager.getInstance().setSizeName(data.getRatio());
            PrefsManager.getInstance().setImagePath(data.getImageName());
            PrefsManager.getInstance().setUnitTypes(data.getUnit());
            PrefsManager.getInstance().setRatioX(data.getRatiox());
            PrefsManager.getInstance().setRatioY(data.getRatioy());
            PrefsManager.getInstance().setCircleSize(data.getPassportSize());
            PrefsManager.getInstance().setCountryCode(data.getCountryCode());
            PrefsManager.getInstance().save();

            // Here the mm and inch branches truncate the pixel value with (int) while the cm
            // branch rounds, so a converted width of 590.6 gives 590 or 591 depending on the unit.
            // Any unit other than mm or cm is treated as inches.
            if (unit.equals("mm")) {
                mAspectRatioX = Constants.MMToPx(passportRatioX);
                mAspectRatioY = Constants.MMToPx(passportRatioY);
                bitmapWidth = (int) mAspectRatioX;
                bitmapHeight = (int) mAspectRatioY;
                txtViewWidth.setText(formatSizeValue(passportRatioX) + " mm");
                txtViewHeight.setText(formatSizeValue(passportRatioY) + " mm");
            } else if (unit.equals("cm")) {
                mAspectRatioX = Constants.CMToPx(passportRatioX);
                mAspectRatioY = Constants.CMToPx(passportRatioY);
                int roundedX = Math.round(mAspectRatioX);
                int roundedY = Math.round(mAspectRatioY);
                bitmapWidth = roundedX;
                bitmapHeight = roundedY;
                txtViewWidth.setText(formatSizeValue(passportRatioX) + " cm");
                txtViewHeight.setText(formatSizeValue(passportRatioY) + " cm");
            } else {
                mAspectRatioX = Constants.InchToPx(passportRatioX);
                mAspectRatioY = Constants.InchToPx(passportRatioY);
                bitmapWidth = (int) mAspectRatioX;
                bitmapHeight = (int) mAspectRatioY;
                txtViewWidth.setText(formatSizeValue(passportRatioX) + " in");
                txtViewHeight.setText(formatSizeValue(passportRatioY) + " in");
            }


            // Passport sizes switch the overlay to the head/chin circle with the item's circle
            // size and hide the grid.
            mOverlayView.isSizeCircle(true);
            mOverlayView.isCropGrid(false);
            mOverlayView.setSizeCircle(data.getPassportSize());


            Log.d("Height", "Passport  ratioX " + passportRatioX + " ratioY " + passportRatioY);
            // The target ratio comes from the item's own width and height, then the image is
            // animated to fill the new crop bounds.
            mGestureCropImageView.setTargetAspectRatio(passportRatioX / passportRatioY);
            mGestureCropImageView.setImageToWrapCropBounds();
            Log.d("Height", "PassportAspect  ratioX " + mAspectRatioX + " ratioY " + mAspectRatioY);

        } catch (Exception e) {
            // Any exception is printed and swallowed; fields assigned before it keep their new
            // values.
            e.printStackTrace();
        }
    }

    final void grantAccessRewardUniversal(int position) {
        try {
            // Indexes universalList directly, which setMostCommonBottomSheetDialog rebuilt when
            // the dialog opened, so the pending position refers to that list.
            universalSizeItemAdapter.setPositionRewarded(position);
            UniversalSizeModel data = universalList.get(position);
            commonRatioX = data.getRatioX();
            commonRatioY = data.getRatioY();
            unitCommon = data.getUnit();
            CountryName = data.getLabel();
            ratioX = commonRatioX;
            ratioY = commonRatioY;
            unit = unitCommon;
            setUnit = unit;

            String eventTitle1 = CountryName;
            String eventName = "universal_size_selected";
            String screenName = "passport";
            String screenId = ratioX + "x" + ratioY + setUnit;
            String dialogIdentifier = "most_common_sizes_dialog";

            Analytics.logCropItemSelect(eventName, position, eventTitle1, screenName, screenId, dialogIdentifier);

            // Only mm, in and cm are converted. Any other unit leaves mAspectRatioX/Y,
            // bitmapWidth/Height and the labels at their earlier values.
            if (unitCommon.equals("mm")) {
                mAspectRatioX = Constants.MMToPx(commonRatioX);
                mAspectRatioY = Constants.MMToPx(commonRatioY);
                int roundedX = Math.round(mAspectRatioX);
                int roundedY = Math.round(mAspectRatioY);
                bitmapWidth = roundedX;
                bitmapHeight = roundedY;
                txtViewWidth.setText(formatSizeValue(commonRatioX) + " mm");
                txtViewHeight.setText(formatSizeValue(commonRatioY) + " mm");
            } else if (unitCommon.equals("in")) {
                mAspectRatioX = Constants.InchToPx(commonRatioX);
                mAspectRatioY = Constants.InchToPx(commonRatioY);
                int roundedX = Math.round(mAspectRatioX);
                int roundedY = Math.round(mAspectRatioY);
                bitmapWidth = roundedX;
                bitmapHeight = roundedY;
                txtViewWidth.setText(formatSizeValue(commonRatioX) + " in");
                txtViewHeight.setText(formatSizeValue(commonRatioY) + " in");
            } else if (unitCommon.equals("cm")) {
                mAspectRatioX = Constants.CMToPx(commonRatioX);
                mAspectRatioY = Constants.CMToPx(commonRatioY);
                int roundedX = Math.round(mAspectRatioX);
                int roundedY = Math.round(mAspectRatioY);
                bitmapWidth = roundedX;
                bitmapHeight = roundedY;
                txtViewWidth.setText(formatSizeValue(commonRatioX) + " cm");
                txtViewHeight.setText(formatSizeValue(commonRatioY) + " cm");
            }


            // Universal sizes are saved with the fixed category "universal", the common image,
            // circle size 0 and an empty country code.
            PrefsManager.getInstance().setTypesSizeCategory("universal");
            PrefsManager.getInstance().setCountryName(data.getLabel());
            PrefsManager.getInstance().setSizeName(data.getSizeName());
            PrefsManager.getInstance().setImagePath("ic_common.webp");
            PrefsManager.getInstance().setUnitTypes(data.getUnit());
            PrefsManager.getInstance().setRatioX(data.getRatioX());
            PrefsManager.getInstance().setRatioY(data.getRatioY());
            PrefsManager.getInstance().setCircleSize(0);
            PrefsManager.getInstance().setCountryCode("");
            PrefsManager.getInstance().save();

            // Universal sizes hide the head/chin circle and show the grid.
            mOverlayView.isSizeCircle(false);
            mOverlayView.isCropGrid(true);
            mGestureCropImageView.setTargetAspectRatio(commonRatioX / commonRatioY);
            mGestureCropImageView.setImageToWrapCropBounds();
            this.mostCommonBottomSheetDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A purchase result is applied only if PrefsManager now reports premium. In that case the
        // pending item is granted through its flow and the pending state cleared; otherwise it
        // stays set.
        if (requestCode == NEXT_ACTIVITY_REQUEST && resultCode == RESULT_OK) {
            if (PrefsManager.getInstance().isPremium()) {
                if (pendingPremiumIndex >= 0) {

                    if (pendingPremiumFlow == PremiumFlow.PASSPORT) {
                        grantAccessReward(pendingPremiumIndex);
                    } else if (pendingPremiumFlow == PremiumFlow.UNIVERSAL) {
                        grantAccessRewardUniversal(pendingPremiumIndex);
                    }
                }

                pendingPremiumFlow = PremiumFlow.NONE;
                pendingPremiumIndex = -1;
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pending crop animations and every queued handler runnable, including the polling in
        // startFbFetchFirst, are cancelled while the screen is stopped.
        if (mGestureCropImageView != null) {
            mGestureCropImageView.cancelAllAnimations();
        }

        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        // Resets the reward attempt count before the activity is torn down.
        rewardDialogHelper.attemptCount = 0;
        super.onDestroy();
    }

    private void setChangeSizeBottomSheet() {
        // Only one change-size dialog is shown at a time.
        if (changeSizeDialog != null && changeSizeDialog.isShowing()) {
            return;
        }

        // Same back and outside-touch tracking as the other sheets, writing into
        // lastSelSizeDialogDismissMethod.
        changeSizeDialog = new BottomSheetDialog(CropActivity.this, R.style.ucrop_MyBottomSheetDialog) {
            @Override
            public void onBackPressed() {
                lastSelSizeDialogDismissMethod = "system_back_click";
                super.onBackPressed();
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                    Window window = getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        int[] location = new int[2];
                        decorView.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        if (rawX < x || rawX > x + decorView.getWidth() ||
                                rawY < y || rawY > y + decorView.getHeight()) {
                            // Outside touch or dismiss gesture
                            lastSelSizeDialogDismissMethod = "outside_touch";
                        }
                    }
                }
                return super.onTouchEvent(event);
            }
        };
        changeSizeDialog.getWindow().setBackgroundDrawableResource(app.jt.passportphotomaker.R.color.dialog_transparent);
        changeSizeDialog.setContentView(R.layout.ucrop_bottom_sheet_change_size_dialog);
        changeSizeDialog.show();

        // The listener is set after show(); it is still in place for any later dismiss.
        changeSizeDialog.setOnDismissListener(this::onChangeSizeDismiss);

        ImageView ivClose = changeSizeDialog.findViewById(R.id.ivClose);
        LinearLayout llPassportSize = changeSizeDialog.findViewById(R.id.llPassportSize);
        LinearLayout llCommonSize = changeSizeDialog.findViewById(R.id.llCommonSize);
        LinearLayout llSocialNetworkSize = changeSizeDialog.findViewById(R.id.llSocialNetworkSize);
        LinearLayout llPreviousSize = changeSizeDialog.findViewById(R.id.llPreviousSize);
        LinearLayout llCustomSize = changeSizeDialog.findViewById(R.id.llCustomSize);
        TextView tvCommonUniversal = changeSizeDialog.findViewById(R.id.tvCommonUniversal);
        // The common-size row's caption is set in code to the universal-sizes string.
        tvCommonUniversal.setText(getResources().getString(R.string.ucrop_universal_sizes));

        Analytics.logScreenInteraction("change_size_dialog_shown", "CropScreen", "dialog_shown");
        // Each option records its label, dismisses this sheet and opens the follow-up dialog,
        // except previous size, which applies the size at once.
        ivClose.setOnClickListener(this::onChangeSizeCloseClick);
        llPassportSize.setOnClickListener(this::onPassportSizesClick);
        llCommonSize.setOnClickListener(this::onMostCommonClick);
        llSocialNetworkSize.setOnClickListener(this::onSocialSizesClick);
        llCustomSize.setOnClickListener(this::onCustomSizesClick);
        llPreviousSize.setOnClickListener(this::onPreviousSizeClick);
    }

    private void onChangeSizeDismiss(DialogInterface dialog) {
        Analytics.logInteraction("change_size_dialog_dismiss", "CropScreen", "dialog_dismiss", lastSelSizeDialogDismissMethod);
        lastSelSizeDialogDismissMethod = "unspecified";
    }

    private void onChangeSizeCloseClick(View view) {
        lastSelSizeDialogDismissMethod = "close_button";
        Analytics.logEventFull("close_button", "close", "CropScreen", "button_click", "change_size_dialog");
        changeSizeDialog.dismiss();
    }

    private void onPassportSizesClick(View view) {
        lastSelSizeDialogDismissMethod = "passport_visa_sizes_button";
        Analytics.logEventFull("passport_visa_sizes_button", "passport_visa_sizes", "CropScreen", "button_click", "change_size_dialog");
        changeSizeDialog.dismiss();
        setPassportVisaBottomSheetDialog();
    }

    private void onMostCommonClick(View view) {
        lastSelSizeDialogDismissMethod = "most_common_sizes_button";
        Analytics.logEventFull("most_common_sizes_button", "most_common_sizes", "CropScreen", "button_click", "change_size_dialog");
        changeSizeDialog.dismiss();
        setMostCommonBottomSheetDialog();
    }

    private void onCustomSizesClick(View view) {
        lastSelSizeDialogDismissMethod = "custom_sizes_button";

        Analytics.logEventFull("custom_sizes_button", "custom_sizes", "CropScreen", "button_click", "change_size_dialog");
        changeSizeDialog.dismiss();
        // Resets the unit choice before the custom dialog is created.
        selectedParameters = parameters[0];

        if (customSizeBottomSheetDialog != null && customSizeBottomSheetDialog.isShowing()) {
            return;
        }
        // CustomDialogHelper reports the entered unit, width and height back through
        // proceedWithCustomSizeCrop.
        customSizeBottomSheetDialog = new CustomDialogHelper(this, "CropScreen", this::proceedWithCustomSizeCrop);
        customSizeBottomSheetDialog.show();
    }

    private void proceedWithCustomSizeCrop(String unit, float ratioX, float ratioY) {

        // The entered values are converted to pixels by unit; any unit other than mm, cm and in is
        // used as pixels unchanged. For example 35 x 45 mm gives MMToPx(35) and MMToPx(45), and
        // the labels show "35.0 mm" and "45.0 mm".
        switch (unit) {
            case "mm":
                this.convertedWidth = Constants.MMToPx(ratioX);
                this.convertedHeight = Constants.MMToPx(ratioY);
                break;
            case "cm":
                this.convertedWidth = Constants.CMToPx(ratioX);
                this.convertedHeight = Constants.CMToPx(ratioY);
                break;
            case "in":
                this.convertedWidth = Constants.InchToPx(ratioX);
                this.convertedHeight = Constants.InchToPx(ratioY);
                break;
            default:
                this.convertedWidth = ratioX;
                this.convertedHeight = ratioY;
                break;
        }
        txtViewWidth.setText(formatSizeValue(ratioX) + " " + unit);
        txtViewHeight.setText(formatSizeValue(ratioY) + " " + unit);
        this.unit = unit;
        setUnit = unit;
        CountryName = getResources().getString(R.string.ucrop_custom_size);
        this.ratioX = ratioX;
        this.ratioY = ratioY;

        mOverlayView.isSizeCircle(false);
        mOverlayView.isCropGrid(true);
        // The ratio is a float division, so a zero height gives Infinity (or NaN for 0 by 0)
        // instead of throwing.
        mGestureCropImageView.setTargetAspectRatio(this.convertedWidth / this.convertedHeight);
        mGestureCropImageView.setImageToWrapCropBounds();
        mAspectRatioX = this.convertedWidth;
        mAspectRatioY = this.convertedHeight;
        // The pixel size is rounded to whole pixels for the returned bitmap size.
        int roundedX = Math.round(convertedWidth);
        int roundedY = Math.round(convertedHeight);
        bitmapWidth = roundedX;
        bitmapHeight = roundedY;
        // Float concatenation gives a size name like "35.0 x 45.0 mm". The saved country name is
        // the custom-size string followed by that name.
        String getSizeName = "" + ratioX + " x " + ratioY + " " + unit;
        PrefsManager.getInstance().setTypesSizeCategory("customSize");
        PrefsManager.getInstance().setCountryName(getResources().getString(R.string.ucrop_custom_size) + " " + getSizeName);
        PrefsManager.getInstance().setSizeName(getSizeName);
        PrefsManager.getInstance().setImagePath("ic_common.webp");
        PrefsManager.getInstance().setUnitTypes(unit);
        PrefsManager.getInstance().setRatioX(ratioX);
        PrefsManager.getInstance().setRatioY(ratioY);
        PrefsManager.getInstance().setCountryCode("");
        PrefsManager.getInstance().save();
    }

    private void onSocialDismiss(DialogInterface dialog) {
        Analytics.logInteraction("social_network_sizes_dialog_dismiss", "CropScreen", "dialog_dismiss", lastSocialNetworkDialogDismissMethod);
        lastSocialNetworkDialogDismissMethod = "unspecified";
    }

    private void onSocialSizeSelected(int position) {
        // Social sizes are already pixels, so setUnit is fixed to "px" and the values are used
        // without conversion; 1080.4 x 1350.6 rounds to 1080 x 1351.
        lastSocialNetworkDialogDismissMethod = "social_network_size_selected";

        SocialRatioX = socialNetworkList.get(position).getRatioX();
        SocialRatioY = socialNetworkList.get(position).getRatioY();
        CountryName = socialNetworkList.get(position).getSocialNetworkName();
        setUnit = "px";
        ratioX = SocialRatioX;
        ratioY = SocialRatioY;
        String eventParam1 = CountryName;
        String eventName = "social_media_size_selected";
        String screenName = "social_media_size";
        String screenId = ratioX + "x" + ratioY + setUnit;
        String dialogIdentifier = "social_media_sizes_dialog";

        Analytics.logCropItemSelect(eventName, position, eventParam1, screenName, screenId, dialogIdentifier);
        SocialNetworkModal data = socialNetworkList.get(position);
        PrefsManager.getInstance().setTypesSizeCategory("social");
        PrefsManager.getInstance().setCountryName(socialNetworkList.get(position).getSocialNetworkName());
        PrefsManager.getInstance().setSizeName(socialNetworkList.get(position).getRatioDescription());
        PrefsManager.getInstance().setImagePath(socialNetworkList.get(position).getImageName());
        PrefsManager.getInstance().setUnitTypes("px");
        PrefsManager.getInstance().setRatioX(socialNetworkList.get(position).getRatioX());
        PrefsManager.getInstance().setRatioY(socialNetworkList.get(position).getRatioY());
        PrefsManager.getInstance().setCountryCode("");
        PrefsManager.getInstance().save();

        // Social sizes show the grid and hide the head/chin circle.
        mOverlayView.isSizeCircle(false);
        mOverlayView.isCropGrid(true);

        mGestureCropImageView.setTargetAspectRatio(SocialRatioX / SocialRatioY);
        mGestureCropImageView.setImageToWrapCropBounds();
        mAspectRatioX = SocialRatioX;
        mAspectRatioY = SocialRatioY;
        int roundedX = Math.round(SocialRatioX);
        int roundedY = Math.round(SocialRatioY);
        bitmapWidth = roundedX;
        bitmapHeight = roundedY;
        txtViewWidth.setText(formatSizeValue(socialNetworkList.get(position).getRatioX()) + " px");
        txtViewHeight.setText(formatSizeValue(socialNetworkList.get(position).getRatioY()) + " px");

        // The sheet is dismissed last, after the dismiss reason, the preferences and the crop are
        // all updated.
        this.socialBottomSheetDialog.dismiss();
    }

    private void onPreviousSizeClick(View view) {
        lastSelSizeDialogDismissMethod = "previous_selection_button";
        Analytics.logEventFull("previous_size_button", "previous_size", "CropScreen", "button_click", "change_size_dialog");

        PrefsManager manager = PrefsManager.getInstance();

        // Read queue, fetch current index, and move cursor in circular manner.
        SharedPreferences prefs = manager.prefs;
        // Sizes stored as JSON objects under "SizeCircularQueue" are stepped through one per tap.
        // The stored index moves forward and wraps: with 3 entries and index 2, the next tap gives
        // 3, which wraps to 0.
        JSONObject currentItem = null;
        try {
            String historyStr = prefs.getString("SizeCircularQueue", "[]");
            JSONArray historyArray = new JSONArray(historyStr);

            // With one entry or fewer nothing is read, so currentItem stays null. The fields then
            // keep their earlier values: the intent's previous size and the preferences loaded in
            // onCreate.
            if (historyArray.length() > 1) {
                int currentIndex = prefs.getInt("SizeCircularQueueIndex", 0);

                // If we reach the end (most recent), wrap to start (oldest)
                currentIndex += 1;
                if (currentIndex >= historyArray.length()) {
                    currentIndex = 0;
                }

                // The new index is saved at once, so the next tap continues from this entry.
                prefs.edit().putInt("SizeCircularQueueIndex", currentIndex).apply();

                currentItem = historyArray.getJSONObject(currentIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing keys fall back to 0, "px" or an empty string, and the entry replaces the working
        // copy loaded in onCreate.
        if (currentItem != null) {
            previousRatioX = (float) currentItem.optDouble("ratioX", 0);
            previousRatioY = (float) currentItem.optDouble("ratioY", 0);
            oldUnit = currentItem.optString("unitTypes", "px").trim();
            previousCountryName = currentItem.optString("countryName", "");
            typesSizeCategory = currentItem.optString("typesSizeCategory", "");
            imageFlagPath = currentItem.optString("imagePath", "");
            countryName = previousCountryName;
            sizeName = currentItem.optString("sizeName", "");
            unitTypes = oldUnit;
            RatioX = previousRatioX;
            RatioY = previousRatioY;
            circelSize = (float) currentItem.optDouble("circleSize", 0.0);
            countryCode = currentItem.optString("countryCode", "");
        }
        // Unlike the other handlers, "px" has its own case here, and any unrecognised unit is
        // treated as inches with setUnit forced to "in".
        switch (oldUnit) {
            case "mm":
                mAspectRatioX = Constants.MMToPx(previousRatioX);
                mAspectRatioY = Constants.MMToPx(previousRatioY);
                int roundedX = Math.round(mAspectRatioX);
                int roundedY = Math.round(mAspectRatioY);
                bitmapWidth = roundedX;
                bitmapHeight = roundedY;
                txtViewWidth.setText(formatSizeValue(previousRatioX) + " mm");
                setUnit = "mm";
                txtViewHeight.setText(formatSizeValue(previousRatioY) + " mm");
                break;
            case "cm":
                mAspectRatioX = Constants.CMToPx(previousRatioX);
                mAspectRatioY = Constants.CMToPx(previousRatioY);
                int roundedXCm = Math.round(mAspectRatioX);
                int roundedYCm = Math.round(mAspectRatioY);
                bitmapWidth = roundedXCm;
                bitmapHeight = roundedYCm;
                txtViewWidth.setText(formatSizeValue(previousRatioX) + " cm");
                setUnit = "cm";
                txtViewHeight.setText(formatSizeValue(previousRatioY) + " cm");
                break;
            case "px":
                mAspectRatioX = previousRatioX;
                mAspectRatioY = previousRatioY;
                int roundedXPx = Math.round(mAspectRatioX);
                int roundedYPx = Math.round(mAspectRatioY);
                bitmapWidth = roundedXPx;
                bitmapHeight = roundedYPx;
                txtViewWidth.setText(formatSizeValue(previousRatioX) + " px");
                setUnit = "px";
                txtViewHeight.setText(formatSizeValue(previousRatioY) + " px");
                break;
            default:
                mAspectRatioX = Constants.InchToPx(previousRatioX);
                mAspectRatioY = Constants.InchToPx(previousRatioY);
                int roundedXIn = Math.round(mAspectRatioX);
                int roundedYIn = Math.round(mAspectRatioY);
                bitmapWidth = roundedXIn;
                bitmapHeight = roundedYIn;
                setUnit = "in";
                txtViewWidth.setText(formatSizeValue(previousRatioX) + " in");
                txtViewHeight.setText(formatSizeValue(previousRatioY) + " in");
                break;
        }

        // The chosen entry becomes the current saved selection.
        PrefsManager.getInstance().setTypesSizeCategory(typesSizeCategory);
        PrefsManager.getInstance().setCountryName(countryName);
        PrefsManager.getInstance().setSizeName(sizeName);
        PrefsManager.getInstance().setImagePath(imageFlagPath);
        PrefsManager.getInstance().setUnitTypes(unitTypes);
        PrefsManager.getInstance().setRatioX(RatioX);
        PrefsManager.getInstance().setRatioY(RatioY);
        PrefsManager.getInstance().setCircleSize(circelSize);
        PrefsManager.getInstance().setCountryCode(countryCode);

        ratioX = previousRatioX;
        ratioY = previousRatioY;
        CountryName = previousCountryName;
        // The common, social, universal, customSize and custom categories (in any letter case) get
        // the grid. Any other category, including an empty one, gets the head/chin circle.
        if (typesSizeCategory != null && (typesSizeCategory.equalsIgnoreCase("common") || typesSizeCategory.equalsIgnoreCase("social") || typesSizeCategory.equalsIgnoreCase("universal") || typesSizeCategory.equalsIgnoreCase("customSize") || typesSizeCategory.equalsIgnoreCase("custom"))) {
            mOverlayView.isSizeCircle(false);
            mOverlayView.isCropGrid(true);
        } else {
            mOverlayView.isSizeCircle(true);
            mOverlayView.isCropGrid(false);

        }
        // The target ratio comes from the entry's own width and height, and the change-size sheet
        // closes after the image is wrapped into the new bounds.
        mGestureCropImageView.setTargetAspectRatio(previousRatioX / previousRatioY);
        mGestureCropImageView.setImageToWrapCropBounds();
        this.changeSizeDialog.dismiss();
    }

    private void onCropGuideShow(DialogInterface dialog) {
        // The sheet container is found by id through NPFog.d. A null result skips the resizing.
        View bottomSheet = cropGuideBottomSheetDialog.findViewById(NPFog.d(2138144567));
        if (bottomSheet != null) {
            // Force height to wrap content
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            // Forcing wrap-content height and skipping the collapsed state lets the guide open
            // fully expanded.
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                bottomSheet.setLayoutParams(layoutParams);
            }

            // The expansion is posted so it runs after the sheet has been laid out with its new
            // height.
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setSkipCollapsed(true);
            // Defer expansion until the sheet has been laid out.
            bottomSheet.post(() -> expandBottomSheetBehavior(bottomSheetBehavior));
        }
    }

    /**
     * start, top, end and bottom are the view's padding captured before the listener was attached.
     * Because of that, repeated inset dispatches do not stack up: a bottom padding of 16 with a 48
     * inset always gives 64.
     */
    private static WindowInsetsCompat computeInsetPadding(int start, int top, int end, int bottom, View v, @NonNull WindowInsetsCompat p) {
        // Bottom inset of the system bars
        int bottomInset = p.getInsets(7).bottom;

        // Apply padding, adding bottom inset to the existing bottom padding
        v.setPadding(start, top, end, bottom + bottomInset);

        return p;
    }

    private void onGuideDismissClick(View view) {
        Analytics.logInteraction("guide_dismiss", "CropScreen", "dialog_dismiss", "touch");
        // Storing false stops setupRotateFlipWidget from showing the two-finger guide on later
        // launches.
        PrefsManager.getInstance().prefs.edit().putBoolean("adjust_screen_zoom", false).apply();
        rlGuideTwoFinger.setVisibility(View.GONE);
    }

    private void onBackButtonClick(View view) {
        Analytics.logButtonClick("back_pressed", "back", "CropScreen", "button_click");
        showBackBottomSheetDialog();
    }

    private void onNextClick(View view) {
        Analytics.logButtonClick("next_button", "next", "CropScreen", "button_click");
        // The Next button only starts the save; cropAndSaveImage finishes the activity itself.
        cropAndSaveImage();
    }

    private void onResetRotationClick(View view) {
        resetRotation();
    }

    private void onFlipClick(View view) {
        Analytics.logButtonClick("flip_button", "flip", "CropScreen", "button_click");
        // postFlip mirrors the image; cropAndSaveImage reads the flip state back in restore mode.
        mGestureCropImageView.postFlip();
    }

    private void onRotateClick(View view) {
        Analytics.logButtonClick("rotate_button", "rotate", "CropScreen", "button_click");
        // Each tap turns the image by -90 degrees and snaps it back into the crop bounds.
        rotateByAngle(-90);
    }

    private void onGuideClick(View view) {
        Analytics.logButtonClick("guide_button", "guide", "CropScreen", "button_click");
        showCropGuideBottomSheetDialog();
    }

    private void onChangeSizeButtonClick(View view) {
        Analytics.logButtonClick("change_size_button", "change_size", "CropScreen", "button_click");
        setChangeSizeBottomSheet();
    }

    private void onControlTabClick(View view) {
        // A tab that is already selected is ignored. Otherwise the widget state is applied and the
        // controls wrapper is shown if it was hidden.
        if (!view.isSelected()) {
            int viewId = view.getId();
            setWidgetState(viewId);
            if (wrapper_controls.getVisibility() == View.GONE) {
                wrapper_controls.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onCropGuideOkClick(View view) {
        lastDialogCropGuideDismissMethod = "ok_button";
        Analytics.logEventFull("ok_button", "ok", "CropScreen", "button_click", "guide_dialog");
        cropGuideBottomSheetDialog.dismiss();

    }

    private void onRewardCloseClick(View view) {
        lastPremiumDialogDismissMethod = "close_button";
        Analytics.logEventFull("close_button", "close", "CropScreen", "button_click", "reward_dialog");
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }
    }


    /**
     * Shows or hides the rotate/flip controls depending on the current mode.
     */
    private void setWidgetState(final int stateViewId) {
        // Does nothing when bottom controls are hidden, because the wheel layout was never
        // inflated.
        if (!mShowBottomControls) return;

        // Rotate mode shows the wheel. Edit mode hides it and turns off gestures on the image.
        if (isForRotate) {
            layout_rotate_flip_wheel.setVisibility(View.VISIBLE);
        } else if (isForEdit) {
            layout_rotate_flip_wheel.setVisibility(View.GONE);
            mGestureCropImageView.setGestureEnabled(false);
        }

        changeSelectedTab(stateViewId);
        // Tab 2 is always applied, which with the default array turns on both scaling and
        // rotation. Edit mode then turns scaling off again.
        setAllowedGestures(2);
        if (isForEdit) {
            mGestureCropImageView.setScaleEnabled(false);
        }

    }

    /**
     * Rotates the image by the given angle and wraps it back into the crop bounds.
     */
    private void rotateByAngle(int angle) {
        // Used by the quarter-turn button. Wrapping afterwards keeps the crop area covered after
        // the turn.
        mGestureCropImageView.postRotate(angle);
        mGestureCropImageView.setImageToWrapCropBounds();
    }

    private void resetRotation() {
        // Rotates by the negative of the current angle, so 37.5 degrees turns by -37.5 back to 0,
        // then the image is wrapped into the bounds.
        mGestureCropImageView.postRotate(-mGestureCropImageView.getCurrentAngle());
        mGestureCropImageView.setImageToWrapCropBounds();
    }


    public void showBackBottomSheetDialog() {
        // Only one discard dialog is shown at a time.
        if (this.backSheetDialog != null && this.backSheetDialog.isShowing()) {
            return;
        }
        // Same tracking as the other sheets; the reasons end up in lastDialogCancelDismissMethod
        // and are logged by onBackDismiss.
        this.backSheetDialog = new BottomSheetDialog(CropActivity.this, R.style.ucrop_MyBottomSheetDialog) {
            @Override
            public void onBackPressed() {
                lastDialogCancelDismissMethod = "system_back_click";
                super.onBackPressed();
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                    Window window = getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        int[] location = new int[2];
                        decorView.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        if (rawX < x || rawX > x + decorView.getWidth() ||
                                rawY < y || rawY > y + decorView.getHeight()) {
                            // Outside touch or dismiss gesture
                            lastDialogCancelDismissMethod = "outside_touch";
                        }
                    }
                }
                return super.onTouchEvent(event);
            }
        };
        backSheetDialog.getWindow().setBackgroundDrawableResource(app.jt.passportphotomaker.R.color.dialog_transparent);
        backSheetDialog.setContentView(R.layout.ucrop_bottom_sheet_back_dialog);
        backSheetDialog.show();
        RelativeLayout rlExit = backSheetDialog.findViewById(R.id.rlExit);
        RelativeLayout rlClose = backSheetDialog.findViewById(R.id.rlClose);

        backSheetDialog.setOnDismissListener(this::onBackDismiss);
        Analytics.logScreenInteraction("discard_dialog_shown", "CropScreen", "dialog_shown");

        // Exit discards and leaves the screen; close only dismisses the dialog.
        rlExit.setOnClickListener(this::onDiscardClick);
        rlClose.setOnClickListener(this::onCancelDiscardClick);

    }

    private void showRewardAdBottom(int position, ProgressBar progressBar, ImageView ivUnlock, TextView tvUnlock, LinearLayout llGetPremium, LinearLayout rlFreeTrial, boolean isPassportFlow) {
        // A new one-element array is made for each request, so a handled flag set during one ad
        // request never carries over to the next.
        final boolean[] isRewardHandled = {false};
        // The callback receives the activity, the item position, the flow and the dialog views, so
        // the outcome of the ad can be applied and shown.
        RewardAdApplication.getInstance().requestShowRewardAd(CropActivity.this, new CropRewardCallback(CropActivity.this, isRewardHandled, isPassportFlow, position, llGetPremium, rlFreeTrial, progressBar, ivUnlock, tvUnlock));
    }

    private String formatSizeValue(float sizeValue) {
        // Shows one decimal when that is exact and two otherwise. 2 rounds to 2.0 and prints
        // "2.0". 1.25 rounds to 1.3, which is off by 0.05, so it prints "1.25". Locale.US keeps
        // the decimal point a dot.
        float roundedTenth = Math.round(sizeValue * 10f) / 10f;
        boolean onePlaceEnough = Math.abs(roundedTenth - sizeValue) < 0.0001f;
        return onePlaceEnough ? String.format(Locale.US, "%.1f", sizeValue) : String.format(Locale.US, "%.2f", sizeValue);
    }

    private void setMostCommonBottomSheetDialog() {
        // Only one universal-size dialog is shown at a time; the list and the adapter are rebuilt
        // each time it opens.
        if (mostCommonBottomSheetDialog != null && mostCommonBottomSheetDialog.isShowing()) {
            return;
        }
        mostCommonBottomSheetDialog = new BottomSheetDialog(CropActivity.this, R.style.ucrop_MyBottomSheetDialog) {
            @Override
            public void onBackPressed() {
                lastMostCommonDialogDismissMethod = "system_back_click";
                super.onBackPressed();
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                    Window window = getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        int[] location = new int[2];
                        decorView.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        if (rawX < x || rawX > x + decorView.getWidth() ||
                                rawY < y || rawY > y + decorView.getHeight()) {
                            // Outside touch or dismiss gesture
                            lastMostCommonDialogDismissMethod = "outside_touch";
                        }
                    }
                }
                return super.onTouchEvent(event);
            }
        };
        mostCommonBottomSheetDialog.setCancelable(true);
        mostCommonBottomSheetDialog.setContentView(R.layout.ucrop_bottom_sheet_universal_size);

        mostCommonBottomSheetDialog.setOnDismissListener(this::onMostCommonDismiss);

        mostCommonBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mostCommonBottomSheetDialog.show();
        Analytics.logScreenInteraction("most_common_sizes_dialog_shown", "CropScreen", "dialog_shown");

        RecyclerView rvMostCommonSize = mostCommonBottomSheetDialog.findViewById(R.id.rvMostCommonSize);
        // Rebuilding universalList here is what lets grantAccessRewardUniversal find a pending
        // position later.
        this.universalList = Constants.universalSizeList(CropActivity.this);
        this.universalSizeItemAdapter = new UniversalSizeItemAdapter(this, universalList, new UniversalSizeItemAdapter.UniversalSizeItemSetOnListener() {
            @Override
            public void onUniversalSizeClick(int position, UniversalSizeModel filteredList) {
                // A free item is applied at once: the fields, the labels, the preferences, the
                // grid overlay and the target ratio are updated, and the sheet closes.
                lastMostCommonDialogDismissMethod = "universal_size_selected";
                commonRatioX = filteredList.getRatioX();
                commonRatioY = filteredList.getRatioY();
                unitCommon = filteredList.getUnit();
                CountryName = filteredList.getLabel();
                ratioX = commonRatioX;
                ratioY = commonRatioY;
                unit = unitCommon;
                setUnit = unit;

                String eventTitle1 = CountryName;
                String eventName = "universal_size_selected";
                String screenName = "passport";
                String screenId = ratioX + "x" + ratioY + setUnit;
                String dialogIdentifier = "most_common_sizes_dialog";

                Analytics.logCropItemSelect(eventName, position, eventTitle1, screenName, screenId, dialogIdentifier);
                // Units other than mm, in and cm leave the pixel size and labels at their earlier
                // values.
                if (unitCommon.equals("mm")) {
                    mAspectRatioX = Constants.MMToPx(commonRatioX);
                    mAspectRatioY = Constants.MMToPx(commonRatioY);
                    int roundedX = Math.round(mAspectRatioX);
                    int roundedY = Math.round(mAspectRatioY);
                    bitmapWidth = roundedX;
                    bitmapHeight = roundedY;
                    txtViewWidth.setText(formatSizeValue(commonRatioX) + " mm");
                    txtViewHeight.setText(formatSizeValue(commonRatioY) + " mm");
                } else if (unitCommon.equals("in")) {
                    mAspectRatioX = Constants.InchToPx(commonRatioX);
                    mAspectRatioY = Constants.InchToPx(commonRatioY);
                    int roundedX = Math.round(mAspectRatioX);
                    int roundedY = Math.round(mAspectRatioY);
                    bitmapWidth = roundedX;
                    bitmapHeight = roundedY;
                    txtViewWidth.setText(formatSizeValue(commonRatioX) + " in");
                    txtViewHeight.setText(formatSizeValue(commonRatioY) + " in");
                } else if (unitCommon.equals("cm")) {
                    mAspectRatioX = Constants.CMToPx(commonRatioX);
                    mAspectRatioY = Constants.CMToPx(commonRatioY);
                    int roundedX = Math.round(mAspectRatioX);
                    int roundedY = Math.round(mAspectRatioY);
                    bitmapWidth = roundedX;
                    bitmapHeight = roundedY;
                    txtViewWidth.setText(formatSizeValue(commonRatioX) + " cm");
                    txtViewHeight.setText(formatSizeValue(commonRatioY) + " cm");
                }

                PrefsManager.getInstance().setTypesSizeCategory("universal");
                PrefsManager.getInstance().setCountryName(filteredList.getLabel());
                PrefsManager.getInstance().setSizeName(filteredList.getSizeName());
                PrefsManager.getInstance().setImagePath("ic_common.webp");
                PrefsManager.getInstance().setUnitTypes(filteredList.getUnit());
                PrefsManager.getInstance().setRatioX(filteredList.getRatioX());
                PrefsManager.getInstance().setRatioY(filteredList.getRatioY());
                PrefsManager.getInstance().setCircleSize(0);
                PrefsManager.getInstance().setCountryCode("");
                PrefsManager.getInstance().save();

                mOverlayView.isSizeCircle(false);
                mOverlayView.isCropGrid(true);
                mGestureCropImageView.setTargetAspectRatio(commonRatioX / commonRatioY);
                mGestureCropImageView.setImageToWrapCropBounds();
                mostCommonBottomSheetDialog.dismiss();
            }

            @Override
            public void onUniversalSizePremiumClick(int position, UniversalSizeModel filteredList) {
                // A locked item only records the text fields and the pending universal flow. The
                // pixel size and crop are applied later by grantAccessRewardUniversal once access
                // is granted through the reward or the purchase.
                lastMostCommonDialogDismissMethod = "universal_size_selected";
                commonRatioX = filteredList.getRatioX();
                commonRatioY = filteredList.getRatioY();
                unitCommon = filteredList.getUnit();
                CountryName = filteredList.getLabel();
                ratioX = commonRatioX;
                ratioY = commonRatioY;
                unit = unitCommon;
                setUnit = unit;
                Log.e("CropActivity", "commonRatioY: " + commonRatioY);
                Log.e("CropActivity", "commonRatioX: " + commonRatioX);
                Log.e("CropActivity", "unitCommon: " + unitCommon);

                String eventTitle1 = CountryName;
                String eventName = "universal_size_selected";
                String screenName = "passport";
                String screenId = ratioX + "x" + ratioY + setUnit;
                String dialogIdentifier = "most_common_sizes_dialog";

                Analytics.logCropItemSelect(eventName, position, eventTitle1, screenName, screenId, dialogIdentifier);
                pendingPremiumFlow = PremiumFlow.UNIVERSAL;
                pendingPremiumIndex = position;
                showRewardDialog(position, false);
                mostCommonBottomSheetDialog.dismiss();
            }
        });
        // The adapter gets the latest reward-suppression state before it is attached.
        universalSizeItemAdapter.setRewardSuppressedSnapshot(isRewardSuppressedSnapshot);
        rvMostCommonSize.setLayoutManager(new LinearLayoutManager(CropActivity.this, LinearLayoutManager.VERTICAL, false));
        rvMostCommonSize.setHasFixedSize(true);
        rvMostCommonSize.setAdapter(universalSizeItemAdapter);

    }

    private void setPassportVisaBottomSheetDialog() {
        // Only one passport/visa dialog is shown at a time.
        if (passportVisaBottomSheetDialog != null && passportVisaBottomSheetDialog.isShowing()) {
            return;
        }
        passportVisaBottomSheetDialog = new BottomSheetDialog(CropActivity.this, R.style.ucrop_MyBottomSheetDialog) {
            @Override
            public void onBackPressed() {
                lastPassportVisaDialogDismissMethod = "system_back_click";
                super.onBackPressed();
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                    Window window = getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        int[] location = new int[2];
                        decorView.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        if (rawX < x || rawX > x + decorView.getWidth() ||
                                rawY < y || rawY > y + decorView.getHeight()) {
                            // Outside touch or dismiss gesture
                            lastPassportVisaDialogDismissMethod = "outside_touch";
                        }
                    }
                }
                return super.onTouchEvent(event);
            }
        };
        // initializeSdk and SizeMatcher.prepare are called each time before the list is built.
        RewardAdApplication.getInstance().initializeSdk();

        SizeMatcher.prepare();
        passportVisaBottomSheetDialog.setContentView(R.layout.ucrop_bottom_sheet_passport_visa_dialog);
        passportVisaBottomSheetDialog.getWindow().setBackgroundDrawableResource(app.jt.passportphotomaker.R.color.dialog_transparent);
        passportVisaBottomSheetDialog.setCancelable(true);

        // The list is rebuilt and a new adapter created on each open, so filter state from an
        // earlier open is not kept.
        passportVisaList = Constants.passportVisaList(CropActivity.this);
        passportVisaBottomSheetDialog.show();
        RecyclerView rvPassportViseSize = passportVisaBottomSheetDialog.findViewById(R.id.rvPassportViseSize);
        Analytics.logScreenInteraction("passport_visa_sizes_dialog_shown", "CropScreen", "dialog_shown");

        passportVisaBottomSheetDialog.setOnDismissListener(this::onPassportVisaDismiss);

        TextView tvNoPassportResults = passportVisaBottomSheetDialog.findViewById(R.id.tvNoPassportResults);

        passportVisaItemAdapter = new PassportVisaItemAdapter(this, passportVisaList, new PassportVisaItemAdapter.PassportVisaItemListener() {
            @Override
            public void onPassportVisaItemClick(int position) {
                lastPassportVisaDialogDismissMethod = "passport_visa_size_selected";
                // position indexes the filtered list, so it matches what the user sees while a
                // search is active.
                PassportVisaModal data = passportVisaItemAdapter.getFilterList().get(position);
                passportRatioX = data.getRatiox();
                passportRatioY = data.getRatioy();
                CountryName = data.getCountryName();
                unit = data.getUnit();
                setUnit = data.getUnit();
                ratioX = passportRatioX;
                ratioY = passportRatioY;
                String eventTitle1 = CountryName;
                String eventName = "passport_visa_size_selected";
                String screenName = "passport";
                String screenId = ratioX + "x" + ratioY + setUnit;
                String dialogIdentifier = "passport_visa_size_dialog";

                Analytics.logCropItemSelect(eventName, position, eventTitle1, screenName, screenId, dialogIdentifier);
                // Any unit other than mm or cm is converted as inches, and all three branches
                // round to whole pixels.
                if (unit.equals("mm")) {
                    mAspectRatioX = Constants.MMToPx(passportRatioX);
                    mAspectRatioY = Constants.MMToPx(passportRatioY);
                    int roundedX = Math.round(mAspectRatioX);
                    int roundedY = Math.round(mAspectRatioY);
                    bitmapWidth = roundedX;
                    bitmapHeight = roundedY;
                    txtViewWidth.setText(formatSizeValue(passportRatioX) + " mm");
                    txtViewHeight.setText(formatSizeValue(passportRatioY) + " mm");
                } else if (unit.equals("cm")) {
                    mAspectRatioX = Constants.CMToPx(passportRatioX);
                    mAspectRatioY = Constants.CMToPx(passportRatioY);
                    int roundedX = Math.round(mAspectRatioX);
                    int roundedY = Math.round(mAspectRatioY);
                    bitmapWidth = roundedX;
                    bitmapHeight = roundedY;
                    txtViewWidth.setText(formatSizeValue(passportRatioX) + " cm");
                    txtViewHeight.setText(formatSizeValue(passportRatioY) + " cm");
                } else {
                    mAspectRatioX = Constants.InchToPx(passportRatioX);
                    mAspectRatioY = Constants.InchToPx(passportRatioY);
                    int roundedX = Math.round(mAspectRatioX);
                    int roundedY = Math.round(mAspectRatioY);
                    bitmapWidth = roundedX;
                    bitmapHeight = roundedY;
                    txtViewWidth.setText(formatSizeValue(passportRatioX) + " in");
                    txtViewHeight.setText(formatSizeValue(passportRatioY) + " in");
                }

                PrefsManager.getInstance().setTypesSizeCategory(data.getTypesSizeCategory());
                PrefsManager.getInstance().setCountryName(data.getCountryName());
                PrefsManager.getInstance().setSizeName(data.getRatio());
                PrefsManager.getInstance().setImagePath(data.getImageName());
                PrefsManager.getInstance().setUnitTypes(data.getUnit());
                PrefsManager.getInstance().setRatioX(data.getRatiox());
                PrefsManager.getInstance().setRatioY(data.getRatioy());
                PrefsManager.getInstance().setCircleSize(data.getPassportSize());
                PrefsManager.getInstance().setCountryCode(data.getCountryCode());
                PrefsManager.getInstance().save();


                // Passport sizes show the head/chin circle at the item's size and hide the grid.
                mOverlayView.isSizeCircle(true);
                mOverlayView.isCropGrid(false);
                mOverlayView.setSizeCircle(data.getPassportSize());

                mGestureCropImageView.setTargetAspectRatio(passportRatioX / passportRatioY);
                mGestureCropImageView.setImageToWrapCropBounds();

                passportVisaBottomSheetDialog.dismiss();
            }

            @Override
            public void onProSizeItemClick(int position) {
                lastPassportVisaDialogDismissMethod = "passport_visa_size_selected_premium";
                PassportVisaModal data = passportVisaItemAdapter.getFilterList().get(position);
                // passportRatioX/Y are not read from this item here; grantAccessReward sets them
                // from the item once access is granted. Until then ratioX/ratioY hold the previous
                // passport size.
                CountryName = data.getCountryName();
                unit = data.getUnit();
                setUnit = data.getUnit();
                ratioX = passportRatioX;
                ratioY = passportRatioY;
                String eventTitle1 = CountryName;
                String eventName = "passport_visa_size_selected";
                String screenName = "passport";
                String screenId = ratioX + "x" + ratioY + setUnit;
                String dialogIdentifier = "passport_visa_size_dialog";

                Analytics.logCropItemSelect(eventName, position, eventTitle1, screenName, screenId, dialogIdentifier);
                // The pending passport flow and position are kept for onActivityResult, and the
                // reward dialog gets the same position for its own grant path.
                pendingPremiumFlow = PremiumFlow.PASSPORT;
                pendingPremiumIndex = position;

                showRewardDialog(position, true);
                passportVisaBottomSheetDialog.dismiss();
            }
        });
        // The current suppression state is passed in before the adapter is attached.
        passportVisaItemAdapter.setRewardSuppressedSnapshot(isRewardSuppressedSnapshot);

        rvPassportViseSize.setLayoutManager(new LinearLayoutManager(CropActivity.this, LinearLayoutManager.VERTICAL, false));
        rvPassportViseSize.setHasFixedSize(false);
        rvPassportViseSize.setAdapter(passportVisaItemAdapter);
        // After each filter pass the no-results text is shown when the adapter has no items and
        // hidden otherwise.
        passportVisaItemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (tvNoPassportResults != null)
                    tvNoPassportResults.setVisibility(passportVisaItemAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        // The toolbar's search menu is inflated here; its click handling is in
        // onPassportSearchMenuItem.
        final Toolbar customToolbar = passportVisaBottomSheetDialog.findViewById(R.id.customToolbar);
        // The navigation icon stays null until search expands, which is how handlePassportVisaKey
        // tells whether search is open.
        customToolbar.inflateMenu(R.menu.ucrop_menu_passport_search);

        // Make sure navigation icon is hidden initially
        customToolbar.setNavigationIcon(null);

        // Handle menu item click
        customToolbar.setOnMenuItemClickListener(item -> onPassportSearchMenuItem(customToolbar, rvPassportViseSize, item));
    }

    private void setSocialBottomSheetDialog() {
        // Only one social-size dialog is shown at a time.
        if (socialBottomSheetDialog != null && socialBottomSheetDialog.isShowing()) {
            return;
        }
        socialBottomSheetDialog = new BottomSheetDialog(CropActivity.this, R.style.ucrop_MyBottomSheetDialog) {
            @Override
            public void onBackPressed() {
                lastSocialNetworkDialogDismissMethod = "system_back_click";
                super.onBackPressed();
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                    Window window = getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        int[] location = new int[2];
                        decorView.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        if (rawX < x || rawX > x + decorView.getWidth() ||
                                rawY < y || rawY > y + decorView.getHeight()) {
                            // Outside touch or dismiss gesture
                            lastSocialNetworkDialogDismissMethod = "outside_touch";
                        }
                    }
                }
                return super.onTouchEvent(event);
            }
        };

        socialBottomSheetDialog.setCancelable(true);
        socialBottomSheetDialog.setContentView(R.layout.ucrop_bottom_sheet_social_dialog);
        socialBottomSheetDialog.getWindow().setBackgroundDrawableResource(app.jt.passportphotomaker.R.color.dialog_transparent);
        socialBottomSheetDialog.show();
        // The social list is rebuilt on each open, and onSocialSizeSelected indexes this list by
        // position.
        socialNetworkList = Constants.newsocialNetworkList(CropActivity.this);
        RecyclerView rvSocialSize = socialBottomSheetDialog.findViewById(R.id.rvSocialSize);
        Analytics.logScreenInteraction("social_network_sizes_dialog_shown", "CropScreen", "dialog_shown");
        socialBottomSheetDialog.setOnDismissListener(this::onSocialDismiss);


        // Picking a row goes straight to onSocialSizeSelected; social sizes have no locked items
        // here.
        SocialItemAdapter itemAdapter = new SocialItemAdapter(this, socialNetworkList, this::onSocialSizeSelected);

        rvSocialSize.setLayoutManager(new LinearLayoutManager(CropActivity.this, LinearLayoutManager.VERTICAL, false));
        rvSocialSize.setHasFixedSize(true);
        rvSocialSize.setAdapter(itemAdapter);
    }

    public void showCropGuideBottomSheetDialog() {
        // Only one guide dialog is shown at a time.
        if (cropGuideBottomSheetDialog != null && cropGuideBottomSheetDialog.isShowing()) {
            return;
        }
        cropGuideBottomSheetDialog = new BottomSheetDialog(CropActivity.this, R.style.ucrop_MyBottomSheetDialog) {
            @Override
            public void onBackPressed() {
                lastDialogCropGuideDismissMethod = "system_back_click";
                super.onBackPressed();
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                    Window window = getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        int[] location = new int[2];
                        decorView.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        if (rawX < x || rawX > x + decorView.getWidth() ||
                                rawY < y || rawY > y + decorView.getHeight()) {
                            // Outside touch or dismiss gesture
                            lastDialogCropGuideDismissMethod = "outside_touch";
                        }
                    }
                }
                return super.onTouchEvent(event);
            }
        };
        cropGuideBottomSheetDialog.getWindow().setBackgroundDrawableResource(app.jt.passportphotomaker.R.color.dialog_transparent);
        cropGuideBottomSheetDialog.setContentView(R.layout.ucrop_bottom_sheet_crop_guide);
        // The show listener resizes and expands the sheet once it is on screen.
        cropGuideBottomSheetDialog.setOnShowListener(this::onCropGuideShow);
        View cropGuideRoot = cropGuideBottomSheetDialog.findViewById(R.id.crop_guide_root);
        // The root's original padding is captured once, so the inset listener adds the system-bar
        // bottom inset to the same base each time.
        if (cropGuideRoot != null) {

            final int start = cropGuideRoot.getPaddingLeft();
            final int top = cropGuideRoot.getPaddingTop();
            final int end = cropGuideRoot.getPaddingRight();
            final int bottom = cropGuideRoot.getPaddingBottom();
            ViewCompatStore.setOnApplyInsets(cropGuideRoot, (v, insets) -> computeInsetPadding(start, top, end, bottom, v, insets));

        }
        cropGuideBottomSheetDialog.show();
        WebView wvCropGuide = cropGuideBottomSheetDialog.findViewById(R.id.wvCropGuide);

        // JavaScript is on for the guide page. Zoom, scrollbars, extra windows, long press,
        // caching, DOM storage and the database are all switched off.
        if (wvCropGuide != null) {
            WebSettings settings = wvCropGuide.getSettings();

            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            settings.setSupportZoom(false);

            wvCropGuide.setHorizontalScrollBarEnabled(false);
            wvCropGuide.setVerticalScrollBarEnabled(false);
            wvCropGuide.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            wvCropGuide.setBackgroundColor(getResources().getColor(R.color.ucrop_language_bg));

            settings.setSupportMultipleWindows(false);
            wvCropGuide.setLongClickable(false);

            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            settings.setDomStorageEnabled(false);
            settings.setDatabaseEnabled(false);

            // shouldOverrideUrlLoading returns true, so any navigation away from the guide page is
            // cancelled; the loadUrl call below loads the asset directly.
            wvCropGuide.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Block all navigation
                    return true;
                }
            });

            // Load the HTML file with error handling
            try {
                // Loads the bundled guide animation. If loadUrl throws, the error is logged and
                // the WebView is hidden so the sheet still shows its text and OK button.
                wvCropGuide.loadUrl("file:///android_asset/passport_photo_guide_animation.html");
            } catch (Exception e) {
                Log.e("CropActivity", "Error loading HTML animation: " + e.getMessage(), e);
                wvCropGuide.setVisibility(View.GONE);
            }
        }
        CardView cvOkDialog = cropGuideBottomSheetDialog.findViewById(R.id.cvOkDialog);
        // The dismiss listener captures this WebView, so each sheet destroys its own WebView when
        // it closes.
        cropGuideBottomSheetDialog.setOnDismissListener(dialog -> onCropGuideDismiss(wvCropGuide, dialog));
        Analytics.logScreenInteraction("guide_dialog_shown", "CropScreen", "dialog_shown");
        // The OK button records "ok_button" as the reason and dismisses the sheet.
        cvOkDialog.setOnClickListener(this::onCropGuideOkClick);


    }


}
