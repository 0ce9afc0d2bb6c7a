/*
 * Runs the paywall screen: it shows subscription and one-time plans in a list, starts the purchase
 * flow for the chosen plan and returns RESULT_OK when a purchase has succeeded. onCreate builds
 * the screen's own BillingClient, fills the list at once from static caches when both product
 * kinds are already loaded, and then starts the connection. Other screens also use an instance
 * only for setupBillingClient, which puts a separate client in the same billingClient field for
 * restore checks. Static fields (purchaseSuccess, the loaded flags and the caches) outlive each
 * instance and are shared by every opening of the screen.
 */
package app.jt.inapppurchase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.NewSettingActivity;

import java.util.ArrayList;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

import unnamed.DelayedAction;
import unnamed.LoadingDialog;
import unnamed.EventBuilder;
import unnamed.PurchaseTracker;
import unnamed.BaseActivity;
import unnamed.PurchaseCallback;
import unnamed.InAppPlanAdapter;
import unnamed.PrefsManager;
import unnamed.PurchaseClickListener;
import unnamed.AnimationEndListener;
import unnamed.WindowUtils;
import unnamed.ClickCallbackFactory;
import unnamed.Analytics;
import unnamed.RewardAdApplication;
import unnamed.BillingInitParams;
import unnamed.ProductCallback;
import unnamed.PurchaseListener;

public class InAppPurchase extends BaseActivity {
    /**
     * Set to this in onCreate; both launch methods pass it to launchBillingFlow, so they only work
     * after onCreate has run.
     */
    public InAppPurchase purchaseActivity;
    /**
     * Holds one client at a time: setupBillingClient and onCreate each replace it, and onDestroy
     * ends only the one stored last.
     */
    public BillingClient billingClient;
    public ArrayList subscriptionList;
    public ArrayList inAppList;

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public Handler handler;
    public Handler secondaryHandler;
    public InAppPlanAdapter adapter;
    public ImageView closeButton;
    public Button startTrialButton;
    public RelativeLayout shimmerButton;
    public NewSettingActivity settingActivity;
    /**
     * Static, so a success stays visible to handleBack until handleBack clears it.
     */
    public static Boolean purchaseSuccess = false;

    public int selectedPosition = -1; // Track selected position
    public LoadingDialog loadingDialog;
    public TextView headingText, descriptionText, adFreeText, hdPhotoText, cloudStorageText, downloadShareText;
    public Animation zoomInAnimation;
    public Animation zoomOutAnimation;
    /**
     * Together with inAppProductsLoaded and both caches, this decides whether onCreate can show
     * plans before the connection finishes; all four must be set.
     */
    public static boolean subscriptionsLoaded = false;
    public static boolean inAppProductsLoaded = false;

    /**
     * Static caches copied into the fresh lists in onCreate, so they are never handed to the
     * adapter directly.
     */
    public static ArrayList cachedSubscriptions = null;
    public static ArrayList cachedInAppProducts = null;

    public PurchaseTracker analyticsHelper;


    /**
     * Builds a new client that accepts pending one-time purchases and stores it in billingClient
     * before connecting. The work after the connection is set up in BillingInitParams, which
     * receives the client, the callback and the activity, so the callback runs only when that
     * object calls it.
     */
    public final void setupBillingClient(Activity activity, Runnable purchaseUpdateCallback) {
        BillingClient.Builder builder = BillingClient.newBuilder(activity);
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        builder.setListener(new ClickCallbackFactory(10));
        BillingClient client = builder.build();
        billingClient = client;

        client.startConnection(new BillingInitParams(this, client, purchaseUpdateCallback, activity));
    }

    /** The older settings screen's listener, told when its restore check has finished. */
    public PurchaseListener purchaseListener;

    /** The older screens' name for setupBillingClient. */
    public final void init(Activity activity, Runnable purchaseUpdateCallback) {
        setupBillingClient(activity, purchaseUpdateCallback);
    }

    /** The older settings screen's "Restore purchase": the check runs on a new client and then tells purchaseListener. */
    public final void restorePurchase(Activity activity) {
        // purchaseListener must be assigned before the check ends, because the callback calls it
        // without a null check.
        setupBillingClient(activity, () -> purchaseListener.onPurchaseUpdated());
    }

    /** The older screens' click event: the name is logged with the screen's class name. */
    public static void logEvent(android.content.Context context, String eventName) {
        Analytics.logScreenName(eventName, context.getClass().getSimpleName());
    }

    /**
     * Settings "Restore purchase": lists the one-time purchases on a new client; when the check is
     * done, the settings screen shows its restore dialog unless a subscription was found.
     */
    public final void restorePurchase(Activity activity, NewSettingActivity settingActivity) {
        this.settingActivity = settingActivity;
        // The settings screen is kept in a field as well as being the source of the callback.
        setupBillingClient(activity, settingActivity::showInterstitialAd);
    }

    public final void launchSubscriptionPurchase(ProductDetails productDetails) {
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder();
        productDetailsParams.setProductDetails(productDetails);

        // Only the first offer of the subscription is used, so the product must have at least one
        // offer; an empty token stops the flow with an exception before any billing call.
        ProductDetails.SubscriptionOfferDetails offerDetailsResult = productDetails.getSubscriptionOfferDetails().get(0);
        String offerToken = offerDetailsResult.getOfferToken();
        if (TextUtils.isEmpty(offerToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }

        productDetailsParams.setOfferToken(offerToken);

        List<BillingFlowParams.ProductDetailsParams> productParamsList = Collections.singletonList(productDetailsParams.build());


        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
        flowBuilder.setProductDetailsParamsList(new ArrayList<>(productParamsList));

        BillingFlowParams flowParams = flowBuilder.build();

        billingClient.launchBillingFlow(purchaseActivity, flowParams);
    }

    /**
     * One-time products need no offer token, so only the product details go into the flow
     * parameters.
     */
    public final void launchProductPurchase(ProductDetails productDetails) {
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder();
        productDetailsParams.setProductDetails(productDetails);
        List<BillingFlowParams.ProductDetailsParams> productParamsList = Collections.singletonList(productDetailsParams.build());


        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
        flowBuilder.setProductDetailsParamsList(new ArrayList<>(productParamsList));

        BillingFlowParams flowParams = flowBuilder.build();

        billingClient.launchBillingFlow(purchaseActivity, flowParams);
    }

    public InAppPurchase() {

    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and used below the API 34 branch; the API 34 branch reads the theme
        // again.
        boolean isLightTheme = WindowUtils.isLightTheme(InAppPurchase.this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // On API 34 and above the window draws edge to edge behind a transparent status bar; below
        // that the status bar takes the screen's background colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            Window window = getWindow();
            View viewWrapper = getWindow().getDecorView();
            WindowInsetsControllerCompat windowController;
            // Every branch of this version check builds the same controller, so the result does
            // not depend on the SDK level.
            if (Build.VERSION.SDK_INT >= 35) {
                windowController = new WindowInsetsControllerCompat(window, viewWrapper);
            } else if (Build.VERSION.SDK_INT >= 30) {
                windowController = new WindowInsetsControllerCompat(window, viewWrapper);
            } else if (Build.VERSION.SDK_INT >= 26) {
                windowController = new WindowInsetsControllerCompat(window, viewWrapper);
            } else {
                windowController = new WindowInsetsControllerCompat(window, viewWrapper);
            }
            // The light status bar appearance is the opposite of the light theme flag.
            windowController.setAppearanceLightStatusBars(!WindowUtils.isLightTheme(this));
            windowController.setSystemBarsBehavior(1);
        } else {
            int Color = ContextCompat.getColor(this, R.color.bg_purchase);
            getWindow().setStatusBarColor(Color);
            Window window = getWindow();
            View viewWrapper = getWindow().getDecorView();
            WindowInsetsControllerCompat windowController;
            if (Build.VERSION.SDK_INT >= 35) {
                windowController = new WindowInsetsControllerCompat(window, viewWrapper);
            } else if (Build.VERSION.SDK_INT >= 30) {
                windowController = new WindowInsetsControllerCompat(window, viewWrapper);
            } else if (Build.VERSION.SDK_INT >= 26) {
                windowController = new WindowInsetsControllerCompat(window, viewWrapper);
            } else {
                windowController = new WindowInsetsControllerCompat(window, viewWrapper);
            }
            windowController.setAppearanceLightStatusBars(!isLightTheme);
            windowController.show(WindowInsetsCompat.Type.systemBars());

            // Below API 30 the legacy flags are added to whatever flags the decor view already
            // has, after FLAG_FULLSCREEN was cleared above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                getWindow().getDecorView().setSystemUiVisibility(
                        getWindow().getDecorView().getSystemUiVisibility() |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_FULLSCREEN
                );
            }
        }

        RewardAdApplication.getInstance().initializeSdk();
        // The same flag later picks which button is looked up and wired, so only one of
        // shimmerButton and startTrialButton is ever non-null.
        if (RewardAdApplication.getInstance().isNewPremiumScreenEnabled()) {
            setContentView(R.layout.pm_new_purchase_screen);
        } else {
            setContentView(R.layout.pm_old_purchase_screen);
        }
        WindowUtils.applyInsets(this);
        analyticsHelper = new PurchaseTracker(this);
        subscriptionList = new ArrayList<>();
        inAppList = new ArrayList<>();
        /* Step 1 - Show Cached Subscription And Products */
        {
            // Empty or null caches are skipped, leaving the lists empty until fresh results
            // arrive.
            if (cachedSubscriptions != null && !cachedSubscriptions.isEmpty()) {
                subscriptionList.addAll(cachedSubscriptions);
            }

            if (cachedInAppProducts != null && !cachedInAppProducts.isEmpty()) {
                inAppList.addAll(cachedInAppProducts);
            }
        }

        recyclerView = findViewById(R.id.recyclerview);
        progressBar = findViewById(R.id.progress);
        closeButton = findViewById(R.id.ImgClose);
        if (RewardAdApplication.getInstance().isNewPremiumScreenEnabled()) {
            shimmerButton = findViewById(R.id.ShimmerButton);
        } else {
            startTrialButton = findViewById(R.id.BtnStartTrial);
        }


        headingText = findViewById(R.id.txtHeading);
        descriptionText = findViewById(R.id.txtDescription);
        adFreeText = findViewById(R.id.txtAdFreeExperience);
        hdPhotoText = findViewById(R.id.txtCreateHdPhoto);
        cloudStorageText = findViewById(R.id.txtCloudStorage);
        downloadShareText = findViewById(R.id.txtDownloadAndShare);

        handler = new Handler();
        secondaryHandler = new Handler();
        purchaseActivity = this;


        if (RewardAdApplication.getInstance().isNewPremiumScreenEnabled()) {
            ImageView gifBackground = findViewById(R.id.gif_bg);

            // The zoom animations are given end listeners with different indices, which makes the
            // button go on animating in and out through those listeners.
            shimmerButton.post(new DelayedAction(4, this, gifBackground));
            zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
            zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
            zoomInAnimation.setAnimationListener(new AnimationEndListener(this, 0));
            zoomOutAnimation.setAnimationListener(new AnimationEndListener(this, 1));
            shimmerButton.startAnimation(zoomInAnimation);
        }
        loadingDialog = new LoadingDialog(this, 2);
        loadingDialog.setCancelable(true);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        builder.setListener(new ProductCallback(this, 1));
        billingClient = builder.build();

        // Reads as: both kinds loaded and both caches non-null; only then does the spinner hide
        // and the cached plans show before the connection finishes.
        if (!(!subscriptionsLoaded || !inAppProductsLoaded || cachedSubscriptions == null || cachedInAppProducts == null)) {

            if (progressBar != null) progressBar.setVisibility(View.INVISIBLE);

            showCombinedProducts();

            if (RewardAdApplication.getInstance().remoteConfig.getBoolean("enable_default_pro_select")) {

                if (inAppList != null && !inAppList.isEmpty()) {
                    // Set only when one-time products exist and the remote flag is on;
                    // showCombinedProducts applies the same default to its adapter separately.
                    selectedPosition = 2;  // Select the default plan
                }
            }

        }
        // The connection is started on every opening, even when cached plans are already shown.
        billingClient.startConnection(new EventBuilder(this, 13));

        closeButton.setOnClickListener(new PurchaseClickListener(this, 0));


        if (RewardAdApplication.getInstance().isNewPremiumScreenEnabled()) {
            shimmerButton.setOnClickListener(new PurchaseClickListener(this, 1));
        } else {
            startTrialButton.setOnClickListener(new PurchaseClickListener(this, 2));
        }


    }

    public final void handleBack() {
        // After a successful purchase the screen closes with RESULT_OK and the static flag is
        // cleared so the next opening starts unpurchased.
        if (purchaseSuccess) {

            Log.e("Subscriptions", "onBackPressed: if");
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();

            purchaseSuccess = false;

        } else {
            Log.e("Subscriptions", "onBackPressed: else");
            // If the loading dialog is still up, a purchase was in progress; it is dismissed and a
            // cancelled toast shown before the normal back handling.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                Toast.makeText(this, purchaseActivity.getResources().getString(R.string.canceled), Toast.LENGTH_SHORT).show();
            }

            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Clearing both handlers keeps posted work from running against a destroyed activity.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (secondaryHandler != null) secondaryHandler.removeCallbacksAndMessages(null);
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }


    /**
     * Rebuilds the adapter from scratch on each call. The finishing check is repeated so a screen
     * closing in the meantime gets no adapter. When both lists are empty nothing is set and any
     * earlier adapter stays.
     */
    public final void showCombinedProducts() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Combine the lists (subscriptions first, then in-apps at end)
        ArrayList combinedList = new ArrayList();
        // Subscriptions come first; with two subscriptions and one in-app product the positions
        // are 0 and 1 for subscriptions and 2 for the in-app product, so the default position 2
        // selects that product.
        if (subscriptionList != null) combinedList.addAll(subscriptionList);
        if (inAppList != null) combinedList.addAll(inAppList);

        Log.e("showCombinedProducts", "showCombinedProducts: " + combinedList);

        if (!combinedList.isEmpty() && recyclerView != null) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            InAppPlanAdapter planAdapter = new InAppPlanAdapter(1);
            planAdapter.selectedPosition = -1;
            planAdapter.items = combinedList;
            Log.e("TAG", "InAppPurchaseAdapter: " + combinedList);
            planAdapter.context = getApplicationContext();
            planAdapter.listener = this;
            RewardAdApplication.getInstance().initializeSdk();

            // Unlike onCreate, this does not check that in-app products exist before choosing
            // position 2.
            if (RewardAdApplication.getInstance().remoteConfig.getBoolean("enable_default_pro_select")) {
                // Preselect the default plan
                planAdapter.selectedPosition = 2;
            }
            adapter = planAdapter;

            recyclerView.setHasFixedSize(true);

            // Vertical LinearLayoutManager
            recyclerView.setLayoutManager(new LinearLayoutManager(InAppPurchase.this, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * A null token stops with an exception before any call; the result is handled in
     * PurchaseCallback, which is given the purchase.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgePurchaseParams.Builder acknowledgeParams = AcknowledgePurchaseParams.newBuilder();
        acknowledgeParams.setPurchaseToken(purchaseToken);
        billingClient.acknowledgePurchase(acknowledgeParams.build(), new PurchaseCallback(11, this, purchase));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Subscriptions are queried again on every resume, using the client built in onCreate.
        QueryPurchasesParams.Builder queryParams = QueryPurchasesParams.newBuilder();
        queryParams.setProductType("subs");
        billingClient.queryPurchasesAsync(queryParams.build(), new ProductCallback(this, 0));

        // An empty saved language leaves the locale alone; otherwise it is written back under
        // "LANGUAGES" with a synchronous commit and applied as both the default locale and the
        // resources locale.
        String consumeLocaleChange = PrefsManager.getInstance().getLanguage();
        if (!consumeLocaleChange.isEmpty()) {

            PrefsManager.getInstance().prefs.edit().putString("LANGUAGES", consumeLocaleChange).commit();

            Locale locale = new Locale(consumeLocaleChange);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            // The texts are reloaded only when these four views exist, so that the labels follow
            // the language just applied.
            if (headingText != null && descriptionText != null && cloudStorageText != null && downloadShareText != null) {
                headingText.setText(getResources().getString(R.string.text_ad_heading));
                descriptionText.setText(getResources().getString(R.string.text_ad_description));


                adFreeText.setText(getResources().getString(R.string.text_ad_free_service));
                hdPhotoText.setText(getResources().getString(R.string.text_create_hd_photos));
                cloudStorageText.setText(getResources().getString(R.string.text_cloud_storage));
                downloadShareText.setText(getResources().getString(R.string.text_download_and_share));
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // The system back press is logged before handleBack decides between returning a result and
        // closing normally.
        Analytics.logNavigation("back_pressed", "back", "InAppPurchaseScreen", "system_click");

        handleBack();
    }


}
