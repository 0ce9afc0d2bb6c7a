/*
 * Shows a plan-purchase screen with two tabs: a Lite tab that lists subscription and one-time
 * products in a two-column grid, and a Pro tab that lists only the year and month subscriptions in
 * a single column. It also starts a Google Play purchase for the chosen plan. onCreate looks up
 * the views, applies the Lite styling, and reuses the static product cache if it is under 24 hours
 * old. It then builds a BillingClient and starts its connection. showProducts merges the instance
 * product lists, refilling them from the static cache when they are empty, and installs the
 * adapter for the current tab. The Continue button picks the product from selectedPlanIndex and
 * starts the billing flow. onResume queries owned subscriptions each time the screen returns, and
 * onDestroy dismisses the dialog and tooltip, clears both handlers and ends the billing
 * connection.
 */
package app.jt.inapppurchase.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.jt.passportphotomaker.R;
import np.NPFog;

import unnamed.ViewPagerPageCallback;
import unnamed.SubscriptionPopupDismissListener;
import unnamed.BillingInitParams;
import unnamed.AnimationEndCallback;
import unnamed.AnimatorUpdateListener;
import unnamed.BillingReadyCallback;
import unnamed.ColorBoxView;
import unnamed.LoadingDialog;
import unnamed.PassportAnimatorUpdate;
import unnamed.PurchaseTracker;
import unnamed.PassportAnimatorListener;
import unnamed.PassportAnimationView;
import unnamed.BaseActivity;
import unnamed.PurchaseCallback;
import unnamed.InAppPlanAdapter;
import unnamed.SpanSizeLookup;
import unnamed.PrefsManager;
import unnamed.AnimatorListenerAdapter2;
import unnamed.LitePlanAdapter;
import unnamed.ActivityTracker;
import unnamed.ItemAnimateRunnable;
import unnamed.ProductsCallback;
import unnamed.WindowUtils;
import unnamed.ViewRunnable;
import unnamed.ClickCallbackFactory;
import unnamed.Analytics;
import unnamed.AnimationListener2;
import unnamed.PlanViewHolder3;
import unnamed.AnimationUpdateListener;
import unnamed.PlanPagerAdapter;
import unnamed.RewardAdApplication;
import unnamed.BeforeAfterPersonView;

/**
 * A single onClick dispatches by view id for all six views that onCreate registers: close, both
 * tabs, both policy links and Continue.
 */
public class SubscriptionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance and outlives this screen. When it is true, the
     * next back press finishes with RESULT_OK and then resets it, so one true value affects one
     * back press only.
     */
    public static Boolean finishOnBack = false;

    public ViewPager2 viewPager;
    public DotsIndicator dotsIndicator;
    public PlanPagerAdapter pagerAdapter;

    /**
     * Static product cache shared across instances. onCreate copies it into the instance lists,
     * and showProducts reuses it whenever an instance list is empty.
     */
    public static ArrayList cachedSubsProducts = null;
    public static ArrayList cachedInAppProducts = null;
    /**
     * Both loaded flags must be true, together with a fresh timestamp and non-null lists, before
     * onCreate shows products without waiting for billing.
     */
    public static boolean cachedSubsLoaded = false;
    public static boolean cachedInAppLoaded = false;
    /**
     * Zero means there is no cache. onCreate treats the cache as fresh only when this is positive
     * and less than 86,400,000 ms (24 h) old.
     */
    public static long cacheTimestamp = 0;

    public ProgressBar progressBar;
    public BillingClient billingClient;
    public LoadingDialog loadingDialog;
    public boolean isReady = false;
    public Animation zoomInAnimation, zoomOutAnimation;
    public RecyclerView plansRecyclerView;
    public TextView tvYearlyTitle;
    public TextView tvMonthlyTitle;
    /**
     * Starts true and is set again by selectLiteTab; a Pro tab click sets it to false. It decides
     * whether in-app products join the combined list and which adapter showProducts installs.
     */
    public boolean isLiteSelected = true;
    public int selectionIndex = 0;
    public ArrayList subsProducts;
    public ArrayList inAppProducts;
    public InAppPlanAdapter inAppAdapter;
    public ImageView ivClose;
    public TextView tvProTab, tvLiteTab;
    public TextView tvPrivacyPolicy, tvTermsOfUse;
    public TextView tvProLabel, tvLiteLabel;
    public ImageView ivLiteIcon1, ivLiteIcon2, ivLiteIcon3, ivLiteIcon4;
    public ImageView ivProIcon1, ivProIcon2, ivProIcon3, ivProIcon4;
    public RelativeLayout rlHeader;
    public RelativeLayout rlContinue;
    public LinearLayout llLiteCard;
    public LinearLayout llProCard;

    public Balloon tooltip;
    public PurchaseTracker analyticsHelper;
    public Handler uiHandler;
    public Handler delayHandler;
    /**
     * -1 means no plan is chosen. showProducts sets it to the position of year_pro in the combined
     * list (subscriptions first). Continue maps 0 and 1 to subsProducts entries, 2 to the first
     * in-app product, and any other value to a toast.
     */
    public int selectedPlanIndex = -1;
    /**
     * Set to "year_pro" whenever showProducts has products to show, even if no product carries
     * that id.
     */
    public String selectedProductId = "";

    /** The older screens' name for initBillingClient. */
    public final void init(Activity activity, Runnable onReady) {
        initBillingClient(activity, onReady);
    }

    /**
     * Builds a fresh BillingClient and overwrites the field, so later launchBillingFlow and
     * consumeAsync calls go through this client. The activity and onReady runnable travel inside
     * the listener object given to startConnection.
     */
    public final void initBillingClient(Activity activity, Runnable onReady) {
        BillingClient.Builder builder = BillingClient.newBuilder(activity);
        // Lets one-time products be bought in a pending state that completes later, as the billing
        // library expects when building a client.
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        builder.setListener(new ClickCallbackFactory(19));
        billingClient = builder.build();

        BillingInitParams params = new BillingInitParams();
        params.context = this;
        params.billingClient = billingClient;
        params.onReady = onReady;
        params.activity = activity;
        billingClient.startConnection(params);
    }

    /**
     * Does nothing when the screen is finishing, destroyed or being recreated, or when the dialog
     * is absent or hidden. This avoids touching a dialog whose window may be going away.
     */
    public final void dismissLoadingDialog() {
        // Check if activity is still valid before dismissing dialog
        if (isActivityAlive()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Returns false in all three teardown states, including a configuration change, so callers
     * skip UI work while the activity is being recreated.
     */
    public final boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed() && !isChangingConfigurations();
    }

    /**
     * Precondition: the product must be a subscription with at least one offer, and the first
     * offer (index 0) is always the one bought. One-time products are launched inline in onClick
     * instead, without an offer token.
     */
    public final void launchPurchaseFlow(ProductDetails product) {
        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        productParamsBuilder.setProductDetails(product);
        String offerToken = product.getSubscriptionOfferDetails().get(0).getOfferToken();
        // An empty offer token stops the flow with IllegalArgumentException before anything
        // reaches Play.
        if (TextUtils.isEmpty(offerToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }
        productParamsBuilder.setOfferToken(offerToken);

        // The flow always carries exactly one product. The singleton list is copied into an
        // ArrayList before it is handed to the builder.
        List<BillingFlowParams.ProductDetailsParams> productList = Collections.singletonList(productParamsBuilder.build());

        BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
        flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productList));
        BillingFlowParams billingFlowParams = flowParamsBuilder.build();
        // Returns immediately; the purchase outcome arrives later through the purchases listener
        // set on whichever builder created billingClient.
        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    /**
     * Both the system back button and the close icon end here, after each has logged its own
     * analytics source.
     */
    public final void handleBackPress() {
        if (finishOnBack) {
            Log.e("Subscriptions", "onBackPressed: if");
            setResult(RESULT_OK, new Intent());
            finish();
            // Cleared after finish so that a later visit to this screen goes back through the
            // normal path.
            finishOnBack = false;
        } else {
            Log.e("Subscriptions", "onBackPressed: else");
            // If a purchase-related loading dialog is up, it is closed and a toast is shown before
            // leaving; the toast is skipped when the activity is already tearing down.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                dismissLoadingDialog();
                // Check if activity is still valid before showing toast
                if (isActivityAlive()) {
                    Toast.makeText(this, getResources().getString(NPFog.d(2137554572)), Toast.LENGTH_SHORT).show();
                }
            }
            // Hands off to the inherited back handling in every case on this branch, whether or
            // not the dialog was showing.
            super.onBackPressed();
        }
    }

    /**
     * Gives the Lite tab, card, icons and label the active styling and the Pro ones the inactive
     * styling. The Pro branch of onClick repeats the same calls with the roles swapped, so a
     * styling change must be made in both places. It needs the view fields assigned first, which
     * onCreate does before calling it.
     */
    public final void selectLiteTab() {
        isLiteSelected = true;
        tvLiteTab.setTextColor(getResources().getColor(NPFog.d(2138929785)));
        tvLiteTab.setBackgroundDrawable(getResources().getDrawable(NPFog.d(2138275571)));
        llLiteCard.setBackgroundDrawable(getResources().getDrawable(NPFog.d(2138274903)));
        ivLiteIcon1.setColorFilter(getResources().getColor(NPFog.d(2138931058)));
        ivLiteIcon2.setColorFilter(getResources().getColor(NPFog.d(2138931058)));
        ivLiteIcon3.setColorFilter(getResources().getColor(NPFog.d(2138931058)));
        ivLiteIcon4.setColorFilter(getResources().getColor(NPFog.d(2138931058)));
        tvLiteLabel.setTextColor(getResources().getColor(NPFog.d(2138931058)));

        // The Pro side loses its tab and card backgrounds (set to null) and takes the inactive
        // colours.
        tvProTab.setTextColor(getResources().getColor(NPFog.d(2138929909)));
        tvProTab.setBackgroundDrawable(null);
        llProCard.setBackgroundDrawable(null);
        ivProIcon1.setColorFilter(getResources().getColor(NPFog.d(2138930963)));
        ivProIcon2.setColorFilter(getResources().getColor(NPFog.d(2138930963)));
        ivProIcon3.setColorFilter(getResources().getColor(NPFog.d(2138930963)));
        ivProIcon4.setColorFilter(getResources().getColor(NPFog.d(2138930963)));
        tvProLabel.setTextColor(getResources().getColor(NPFog.d(2138930963)));
    }

    /**
     * Rebuilds the plan list for the current tab. It is called from onCreate when the cache is
     * fresh and after each tab click. Nothing is replaced when there are no products, so the
     * previous adapter stays on screen.
     */
    public final void showProducts() {
        // Check if activity is still valid before updating UI
        if (isFinishing() || isDestroyed()) return;

        // Check if we have cached data and use it if current data is null or empty
        if ((subsProducts == null || subsProducts.isEmpty()) && cachedSubsProducts != null && !cachedSubsProducts.isEmpty()) {
            subsProducts = new ArrayList<>(cachedSubsProducts);
        }
        if ((inAppProducts == null || inAppProducts.isEmpty()) && cachedInAppProducts != null && !cachedInAppProducts.isEmpty()) {
            inAppProducts = new ArrayList<>(cachedInAppProducts);
        }

        // Show combined products from both subsProducts and inAppProducts
        ArrayList combinedProducts = new ArrayList<>();
        if (subsProducts != null) {
            combinedProducts.addAll(subsProducts);
        }
        if (isLiteSelected) {
            if (inAppProducts != null) {
                combinedProducts.addAll(inAppProducts);
            }
        }

        // Debug logging
        Log.e("showCombinedProducts", "showCombinedProducts: " + combinedProducts);

        // The finishing and destroyed checks are repeated here because the method can run again
        // long after its first guard.
        if (!combinedProducts.isEmpty() && plansRecyclerView != null && !isFinishing() && !isDestroyed()) {
            // Pre-select Year Pro by default
            selectedProductId = "year_pro";

            // Find the index of Year Pro
            for (int i = 0; i < combinedProducts.size(); i++) {
                ProductDetails product = (ProductDetails) combinedProducts.get(i);
                if (selectedProductId.equals(product.getProductId())) {
                    selectedPlanIndex = i;
                    break;
                }
            }

            // Lite tab: a grid adapter is built and no position is selected until year_pro is
            // found.
            if (isLiteSelected) {
                // Reorder: Year PRO, Month PRO, Lifetime PRO, then any others
                getApplicationContext();
                LitePlanAdapter adapter = new LitePlanAdapter(1);
                adapter.selectedPosition = -1;

                // Puts the first year_pro, month_pro and lifetime_pro at the front, in that order,
                // and skips any that are absent. Other ids then follow in their original order.
                // For example, [month_pro, lifetime_pro, year_pro, x] becomes [year_pro,
                // month_pro, lifetime_pro, x].
                ArrayList<ProductDetails> ordered = new ArrayList<>();
                for (Object o : combinedProducts)
                    if ("year_pro".equals(((ProductDetails) o).getProductId())) {
                        ordered.add((ProductDetails) o);
                        break;
                    }
                for (Object o : combinedProducts)
                    if ("month_pro".equals(((ProductDetails) o).getProductId())) {
                        ordered.add((ProductDetails) o);
                        break;
                    }
                for (Object o : combinedProducts)
                    if ("lifetime_pro".equals(((ProductDetails) o).getProductId())) {
                        ordered.add((ProductDetails) o);
                        break;
                    }
                // The tail skips every copy of the three known ids, so a duplicate year_pro is
                // dropped rather than listed twice.
                for (Object o : combinedProducts) {
                    ProductDetails p = (ProductDetails) o;
                    String id = p.getProductId();
                    if (!("year_pro".equals(id) || "month_pro".equals(id) || "lifetime_pro".equals(id))) {
                        ordered.add(p);
                    }
                }

                adapter.items = ordered;
                Log.e("TAG", "SubscriptionPlanImageAdapter: " + ordered);
                adapter.listener = this;

                // year_pro is placed first whenever it exists, so this ends as 0 or stays -1 and
                // leaves nothing highlighted.
                int yearIndex = -1;
                // Pre-select Year Pro
                for (int i = 0; i < ordered.size(); i++) {
                    ProductDetails p = (ProductDetails) ordered.get(i);
                    if ("year_pro".equals(p.getProductId())) {
                        yearIndex = i;
                        break;
                    }
                }
                if (yearIndex >= 0) adapter.selectedPosition = yearIndex;
                // Grid with 2 columns
                GridLayoutManager layoutManager = new GridLayoutManager(plansRecyclerView.getContext(), 2);
                layoutManager.setSpanSizeLookup(new SpanSizeLookup(adapter));
                plansRecyclerView.setLayoutManager(layoutManager);
                // Of the two setHasFixedSize calls below, the later one wins, so the grid ends
                // with fixed size true.
                plansRecyclerView.setHasFixedSize(false);
                plansRecyclerView.setNestedScrollingEnabled(false);
                plansRecyclerView.setHasFixedSize(true);
                plansRecyclerView.setAdapter(adapter);
            } else {
                // Setup RecyclerView with combined products using InAppPlanAdapter
                Context context = getApplicationContext();
                InAppPlanAdapter combinedAdapter = new InAppPlanAdapter(2);

                // Set selection to no selection initially
                combinedAdapter.selectedPosition = -1;

                // Show only Year Pro and Month Pro; build desired order
                ArrayList<ProductDetails> inAppList = new ArrayList<>();

                for (Object obj : combinedProducts) {
                    ProductDetails product = (ProductDetails) obj;
                    if ("year_pro".equals(product.getProductId())) {
                        inAppList.add(product);
                        break;
                    }
                }
                for (Object obj : combinedProducts) {
                    ProductDetails product = (ProductDetails) obj;
                    if ("month_pro".equals(product.getProductId())) {
                        inAppList.add(product);
                        break;
                    }
                }

                // Only the first match for each id is kept, so the list has zero to two entries,
                // with year_pro first when present.
                combinedAdapter.items = inAppList;
                Log.e("TAG", "InAppPurchaseAdapter: " + inAppList);
                combinedAdapter.context = context;
                combinedAdapter.listener = this;
                RewardAdApplication.getInstance().initializeSdk();

                int yearIndex = -1;
                // Pre-select Year Pro
                for (int i = 0; i < inAppList.size(); i++) {
                    ProductDetails p = (ProductDetails) inAppList.get(i);
                    if ("year_pro".equals(p.getProductId())) {
                        yearIndex = i;
                        break;
                    }
                }
                if (yearIndex >= 0) combinedAdapter.selectedPosition = yearIndex;

                // Only the Pro adapter is kept in a field; the Lite adapter is reachable only
                // through the RecyclerView.
                inAppAdapter = combinedAdapter;

                plansRecyclerView.setHasFixedSize(true);
                // The Pro list is a single vertical column, unlike the two-column Lite grid.
                plansRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                plansRecyclerView.setAdapter(inAppAdapter);
            }
        }
    }

    /**
     * Restarts the intro animation of the pager page at the given position. ViewPager2's first
     * child is its internal RecyclerView. If that child or the page's holder is not ready yet, an
     * ItemAnimateRunnable for the same position is posted 100 ms later, with 0 or 1 marking which
     * case caused the retry.
     */
    public final void animateItemAt(final int position) {
        RecyclerView rv = (RecyclerView) viewPager.getChildAt(0);
        if (rv == null) {
            viewPager.postDelayed(new ItemAnimateRunnable(this, position, 0), 100);
            return;
        }
        // The holder is null when that page is not bound, for example before the first layout; the
        // else branch then retries.
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        if (vh instanceof PlanViewHolder3) {
            PlanViewHolder3 holder = (PlanViewHolder3) vh;
            // View type 0 holds a PassportAnimationView and 1 a ColorBoxView; every other type
            // holds a BeforeAfterPersonView.
            switch (holder.viewType) {
                case 0: {
                    // The progress values are zeroed and the animators cancelled both before and
                    // after the completion listener is attached. This ensures the new run starts
                    // from 0 whatever state an earlier run left behind.
                    PassportAnimationView view = (PassportAnimationView) holder.holderView;
                    view.revealProgress = 0f;
                    view.transitionProgress = 0f;
                    view.secondImageAlpha = 0f;
                    view.stampProgress = 0f;
                    view.cancelAnimators();
                    view.invalidate();
                    view.setOnPassportAnimationCompleteListener(new AnimationEndCallback(holder, 17));
                    view.cancelAnimators();
                    view.revealProgress = 0f;
                    view.transitionProgress = 0f;
                    view.secondImageAlpha = 0f;
                    view.stampProgress = 0f;

                    // The reveal runs from 0 to 1 over revealDuration, cast to long, with the
                    // view's shared accelerate-decelerate interpolator.
                    view.revealAnimator = ValueAnimator.ofFloat(0f, 1f);
                    view.revealAnimator.setDuration((long) view.revealDuration);
                    view.revealAnimator.setInterpolator(PassportAnimationView.ACCELERATE_DECELERATE_INTERPOLATOR);

                    view.revealAnimator.addUpdateListener(new PassportAnimatorUpdate(view, 0));

                    view.revealAnimator.addListener(new PassportAnimatorListener(view, 0));

                    view.revealAnimator.start();
                }
                break;
                case 1: {
                    ColorBoxView view = (ColorBoxView) holder.holderView;
                    // An old animator is cancelled and stripped of listeners before it is dropped,
                    // so its callbacks cannot fire into the new run.
                    view.reset();
                    view.setOnSecondAnimationCompleteListener(new AnimationEndCallback(holder, 18));
                    if (view.boxAnimator != null) {
                        if (view.boxAnimator.isRunning()) {
                            view.boxAnimator.cancel();
                        }
                        view.boxAnimator.removeAllListeners();
                        view.boxAnimator.removeAllUpdateListeners();
                        view.boxAnimator = null;
                    }
                    view.progress = 0f;
                    // Clears the first four box alphas, so boxAlphas must hold at least four
                    // entries.
                    for (int i = 0; i < 4; i++) {
                        view.boxAlphas[i] = 0f;
                    }

                    view.boxAnimator = ValueAnimator.ofFloat(0f, 1f);
                    view.boxAnimator.setDuration((long) view.colorBoxAnimationDuration);
                    view.boxAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    view.boxAnimator.addUpdateListener(new AnimatorUpdateListener(view, 0));
                    view.boxAnimator.addListener(new AnimatorListenerAdapter2(view, 9));
                    view.boxAnimator.start();
                }
                break;
                default: {
                    BeforeAfterPersonView view = (BeforeAfterPersonView) holder.holderView;
                    view.reset();
                    view.setOnThirdAnimationCompleteListener(new AnimationEndCallback(holder, 19));
                    // Without a before image, the view is reset and given its listener but no
                    // animation starts.
                    if (view.beforeBitmap == null) return;
                    // A running animator is cancelled before being replaced, so its callbacks stop
                    // driving the view.
                    if (view.mainAnimator != null && view.mainAnimator.isRunning()) {
                        view.mainAnimator.cancel();
                    }
                    view.progress = 0f;
                    // Animates progress from 0 to 1 over beforeImageDuration, decelerating.
                    view.mainAnimator = ValueAnimator.ofFloat(0f, 1f);
                    view.mainAnimator.setDuration((long) view.beforeImageDuration);
                    view.mainAnimator.setInterpolator(new DecelerateInterpolator());
                    view.mainAnimator.addUpdateListener(new AnimationUpdateListener(view, 0));
                    view.mainAnimator.addListener(new AnimatorListenerAdapter2(view, 11));
                    view.mainAnimator.start();
                }
                break;
            }
        } else {
            viewPager.postDelayed(new ItemAnimateRunnable(this, position, 1), 100);
        }
    }

    /**
     * Despite the method name, this consumes the purchase through consumeAsync, which lets the
     * product be bought again. The result goes to PurchaseCallback along with the purchase.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();
        // A null token throws before any request is sent.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
        consumeParams.setPurchaseToken(purchaseToken);
        billingClient.consumeAsync(consumeParams.build(), new PurchaseCallback(23, this, purchase));
    }

    @Override
    public final void onBackPressed() {
        Analytics.logNavigation("back_pressed", "back", "SubscriptionScreen", "system_click");
        handleBackPress();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            Analytics.logNavigation("back_pressed", "back", "SubscriptionScreen", "button_click");
            handleBackPress();
        } else if (v.getId() == R.id.tvPro) {
            Analytics.logNavigation("pro_text_button", "pro_text", "SubscriptionScreen", "button_click");
            isLiteSelected = false;
            tvProTab.setTextColor(getResources().getColor(NPFog.d(2138929785)));
            tvProTab.setBackgroundDrawable(getResources().getDrawable(NPFog.d(2138275571)));
            llProCard.setBackgroundDrawable(getResources().getDrawable(NPFog.d(2138274903)));
            ivProIcon1.setColorFilter(getResources().getColor(NPFog.d(2138931058)));
            ivProIcon2.setColorFilter(getResources().getColor(NPFog.d(2138931058)));
            ivProIcon3.setColorFilter(getResources().getColor(NPFog.d(2138931058)));
            ivProIcon4.setColorFilter(getResources().getColor(NPFog.d(2138931058)));
            tvProLabel.setTextColor(getResources().getColor(NPFog.d(2138931058)));

            tvLiteTab.setTextColor(getResources().getColor(NPFog.d(2138929909)));
            tvLiteTab.setBackgroundDrawable(null);
            llLiteCard.setBackgroundDrawable(null);
            ivLiteIcon1.setColorFilter(getResources().getColor(NPFog.d(2138930963)));
            ivLiteIcon2.setColorFilter(getResources().getColor(NPFog.d(2138930963)));
            ivLiteIcon3.setColorFilter(getResources().getColor(NPFog.d(2138930963)));
            ivLiteIcon4.setColorFilter(getResources().getColor(NPFog.d(2138930963)));
            tvLiteLabel.setTextColor(getResources().getColor(NPFog.d(2138930963)));
            showProducts();
        } else if (v.getId() == R.id.tvLite) {
            Analytics.logNavigation("lite_text_button", "lite_text", "SubscriptionScreen", "button_click");
            // Lite restyling and the list rebuild happen in the same order as on the Pro branch.
            selectLiteTab();
            showProducts();
        } else if (v.getId() == R.id.tvPolicy) {
            Analytics.logNavigation("privacy_policy_text_button", "privacy_policy_text", "SubscriptionScreen", "button_click");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/home"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.no_suitable_app_found, Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.tvTermsOfUse) {
            Analytics.logNavigation("terms_of_use_text_button", "terms_of_use_text", "SubscriptionScreen", "button_click");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/home"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.no_suitable_app_found, Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.rlContinue) {
            if (selectedPlanIndex == 0) {
                if (!Analytics.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(this, getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Get product details from selected index
                if (subsProducts != null && !subsProducts.isEmpty() && selectedPlanIndex >= 0 && selectedPlanIndex < subsProducts.size()) {
                    ProductDetails selectedProduct = (ProductDetails) subsProducts.get(selectedPlanIndex);
                    String productName = selectedProduct.getTitle();
                    String price = "";
                    String productId = selectedProduct.getProductId();

                    // Try to get price from formatted price
                    List<ProductDetails.SubscriptionOfferDetails> offerDetails = selectedProduct.getSubscriptionOfferDetails();
                    if (offerDetails != null && !offerDetails.isEmpty()) {
                        // The shown price is the formatted price of the first pricing phase of the
                        // first offer. It stays empty when the product has no offers.
                        price = offerDetails.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    }

                    // Log analytics event based on current selection
                    if (isLiteSelected) {
                        Analytics.logSubscriptionContinue(productName, price, "lite_text_button");
                    } else {
                        Analytics.logSubscriptionContinue(productName, price, "pro_text_button");
                    }

                    // Log purchase start
                    Analytics.logCheckout(productId, productName, "SubscriptionScreen", price);

                    launchPurchaseFlow(selectedProduct);

                    Log.e("Price", " Price: " + price);
                }
            } else if (selectedPlanIndex == 1) {
                if (!Analytics.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(this, getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Get product details from selected index
                if (subsProducts != null && !subsProducts.isEmpty() && selectedPlanIndex >= 0 && selectedPlanIndex < subsProducts.size()) {
                    ProductDetails selectedProduct = (ProductDetails) subsProducts.get(selectedPlanIndex);
                    String productName = selectedProduct.getTitle();
                    String price = "";
                    String productId = selectedProduct.getProductId();

                    // Try to get price from formatted price
                    List<ProductDetails.SubscriptionOfferDetails> offerDetails = selectedProduct.getSubscriptionOfferDetails();
                    if (offerDetails != null && !offerDetails.isEmpty()) {
                        price = offerDetails.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    }

                    // Log analytics event based on current selection
                    if (isLiteSelected) {
                        Analytics.logSubscriptionContinue(productName, price, "lite_text_button");
                    } else {
                        Analytics.logSubscriptionContinue(productName, price, "pro_text_button");
                    }

                    // Log purchase start
                    Analytics.logCheckout(productId, productName, "SubscriptionScreen", price);

                    launchPurchaseFlow(selectedProduct);
                    Log.e("Price", " Price: " + price);
                }
            } else if (selectedPlanIndex == 2) {
                if (!Analytics.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(this, getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Get product details from selected index
                if (inAppProducts != null && !inAppProducts.isEmpty() && selectedPlanIndex == 2) {
                    if (inAppProducts.size() > 0) {
                        ProductDetails selectedProduct = (ProductDetails) inAppProducts.get(0);
                        String productName = selectedProduct.getTitle();
                        String price = "";
                        String productId = selectedProduct.getProductId();

                        // Try to get price from formatted price
                        if (selectedProduct.getOneTimePurchaseOfferDetails() != null) {
                            price = selectedProduct.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        }

                        // Log analytics event based on current selection
                        if (isLiteSelected) {
                            Analytics.logSubscriptionContinue(productName, price, "lite_text_button");
                        } else {
                            Analytics.logSubscriptionContinue(productName, price, "pro_text_button");
                        }

                        // Log purchase start
                        Analytics.logCheckout(productId, productName, "SubscriptionScreen", price);

                        // Built inline because launchPurchaseFlow insists on a subscription offer
                        // token, which one-time products lack.
                        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        productParamsBuilder.setProductDetails(selectedProduct);

                        List<BillingFlowParams.ProductDetailsParams> productList = Collections.singletonList(productParamsBuilder.build());

                        BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                        flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productList));
                        BillingFlowParams billingFlowParams = flowParamsBuilder.build();
                        billingClient.launchBillingFlow(this, billingFlowParams);
                        Log.e("Price", " Price: " + price);
                    }
                }
            } else {
                if (!Analytics.isNetworkConnected(getApplicationContext())) {
                    Toast.makeText(this, getResources().getString(R.string.No_internet_connection_Please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getResources().getString(NPFog.d(2137554663)), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is applied before the layout is inflated; edge-to-edge is applied
        // right after it.
        WindowUtils.applyStatusBar(this, R.color.bg_purchase, WindowUtils.isLightTheme(this));
        setContentView(NPFog.d(2138471959));
        WindowUtils.applyEdgeToEdge(this);
        // Initialize helpers and handlers
        analyticsHelper = new PurchaseTracker(this);
        uiHandler = new Handler();
        delayHandler = new Handler();

        progressBar = findViewById(NPFog.d(2138144113));

        // Initialize product lists and load cached ones immediately
        subsProducts = new ArrayList<>();
        inAppProducts = new ArrayList<>();

        // Load cached products immediately if available
        if (cachedSubsProducts != null && !cachedSubsProducts.isEmpty()) {
            subsProducts.addAll(cachedSubsProducts);
        }
        if (cachedInAppProducts != null && !cachedInAppProducts.isEmpty()) {
            inAppProducts.addAll(cachedInAppProducts);
        }

        tvYearlyTitle = findViewById(NPFog.d(2138143631));
        tvMonthlyTitle = findViewById(NPFog.d(2138143630));
        plansRecyclerView = findViewById(NPFog.d(2138143299));
        ivClose = findViewById(NPFog.d(2138144761));
        tvProTab = findViewById(NPFog.d(2138143621));
        findViewById(NPFog.d(2138143562));
        tvLiteTab = findViewById(NPFog.d(2138143663));
        tvProLabel = findViewById(NPFog.d(2138143622));
        tvLiteLabel = findViewById(NPFog.d(2138143656));
        ivLiteIcon1 = findViewById(NPFog.d(2138143783));
        ivLiteIcon2 = findViewById(NPFog.d(2138143776));
        ivLiteIcon3 = ivLiteIcon3 = findViewById(NPFog.d(2138143778));
        ivLiteIcon4 = findViewById(NPFog.d(2138143777));
        ivProIcon1 = findViewById(NPFog.d(2138143750));
        ivProIcon2 = findViewById(NPFog.d(2138143751));
        ivProIcon3 = ivProIcon3 = findViewById(NPFog.d(2138143745));
        ivProIcon4 = findViewById(NPFog.d(2138143744));
        rlHeader = findViewById(NPFog.d(2138143352));
        rlContinue = findViewById(NPFog.d(2138143235));
        tvPrivacyPolicy = findViewById(NPFog.d(2138143628));
        tvTermsOfUse = findViewById(NPFog.d(2138143695));
        llProCard = findViewById(NPFog.d(2138144032));
        llLiteCard = findViewById(NPFog.d(2138143940));
        // Initialize default selection to Lite and apply proper colors/backgrounds
        selectLiteTab();

        ivClose.setOnClickListener(this);
        tvProTab.setOnClickListener(this);
        tvLiteTab.setOnClickListener(this);
        rlContinue.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
        tvTermsOfUse.setOnClickListener(this);

        // ViewPager2 setup
        viewPager = findViewById(NPFog.d(2138142735));
        if (viewPager != null) {
            // setOffscreenPageLimit(3) keeps up to three pages on each side of the current one
            // bound. This gives animateItemAt holders to find for nearby positions.
            pagerAdapter = new PlanPagerAdapter(new ProductsCallback(this, 4));
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(3);
            viewPager.setUserInputEnabled(true);

            // Dots indicator
            dotsIndicator = findViewById(NPFog.d(2138144512));
            if (dotsIndicator != null) {
                dotsIndicator.setViewPager2(viewPager);
            }

            // Posted so that it runs after the pager has been attached and laid out.
            viewPager.post(new ViewRunnable(this, 5));

            // Listen for page changes
            viewPager.registerOnPageChangeCallback(new ViewPagerPageCallback(this, 3));
        }

        // Animate main card appear
        zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);

        // The zoom-in and zoom-out animations each get their own AnimationListener2, marked 0 and
        // 1.
        zoomInAnimation.setAnimationListener(new AnimationListener2(this, 0));

        zoomOutAnimation.setAnimationListener(new AnimationListener2(this, 1));

        rlHeader.startAnimation(zoomInAnimation);

        final PrefsManager prefs = PrefsManager.getInstance();
        final String KEY_SUBSCRIPTION_HINT = "subscription_hint";
        // The hint tooltip is built only while this preference is false. Dismissing the tooltip
        // sets the preference (ClickCallbackFactory 20).
        if (!prefs.prefs.getBoolean(KEY_SUBSCRIPTION_HINT, false)) {
            // Initialize builder params
            Balloon.Builder tooltipBuilder = new Balloon.Builder(this);
            // Size, text, padding, corner and arrow settings for the one-time hint tooltip.
            tooltipBuilder.setWidth(BalloonSizeSpec.WRAP);
            tooltipBuilder.setHeight(BalloonSizeSpec.WRAP);
            tooltipBuilder.setText(getResources().getString(NPFog.d(2137554908)));
            tooltipBuilder.setTextColor(Color.BLACK);
            tooltipBuilder.setTextSize(13f);
            tooltipBuilder.setPadding(16);
            tooltipBuilder.setMargin(8);
            tooltipBuilder.setCornerRadius(12);
            tooltipBuilder.setArrowSize(8);
            tooltipBuilder.setArrowPosition(0.5f);
            tooltipBuilder.setAlpha(0.5f);
            tooltipBuilder.setBackgroundColor(Color.WHITE);
            tooltipBuilder.setArrowOrientation(ArrowOrientation.BOTTOM);
            tooltipBuilder.setBalloonAnimation(BalloonAnimation.ELASTIC);
            tooltipBuilder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
            tooltipBuilder.setDismissWhenTouchOutside(true);
            tooltipBuilder.setOverlayColor(-1291845632);
            tooltipBuilder.setOverlayPadding(3.0F);
            tooltipBuilder.setFocusable(true);
            tooltipBuilder.setLifecycleOwner(this);
            tooltipBuilder.setDismissWhenClicked(false);
            tooltipBuilder.setIsVisibleArrow(true);
            // Touching outside or tapping the overlay dismisses the tooltip; tapping the balloon
            // itself does not.
            tooltipBuilder.setDismissWhenOverlayClicked(true);
            tooltipBuilder.setIsVisibleOverlay(true);
            tooltipBuilder.setOnBalloonDismissListener(new ClickCallbackFactory(20));

            // Build tooltip
            tooltip = tooltipBuilder.build();
            // The body window's own dismiss listener also runs ClickCallbackFactory(20), which
            // covers dismissals that bypass the balloon's listener.
            tooltip.getBodyWindow().setOnDismissListener(new SubscriptionPopupDismissListener(tooltip, new ClickCallbackFactory(20)));

            // The tooltip is shown later through a post on the Pro tab, so it runs after that view
            // has been attached.
            tvProTab.post(new ViewRunnable(this, 4));
        }

        // Initialize loading dialog
        loadingDialog = new LoadingDialog(this, 2);
        loadingDialog.setCancelable(true);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Initialize Google Play Billing client
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        // Purchase updates from this client go to ProductsCallback with mode 2, until
        // initBillingClient replaces the client.
        builder.setListener(new ProductsCallback(this, 2));
        billingClient = builder.build();

        // Check if cache is still valid (not expired)
        boolean isCacheValid = cacheTimestamp > 0 && (System.currentTimeMillis() - cacheTimestamp) < (24 * 60 * 60 * 1000);

        // Load cached products if available and valid
        if (isCacheValid && cachedSubsLoaded && cachedInAppLoaded &&
                cachedSubsProducts != null && cachedInAppProducts != null) {
            // Use cached data immediately - no loading, no flickering
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
            showProducts();
        } else {
            // Cache is expired or invalid, clear it
            if (!isCacheValid) {
                cachedSubsProducts = null;
                cachedInAppProducts = null;
                cachedSubsLoaded = false;
                cachedInAppLoaded = false;
                cacheTimestamp = 0;
            }
        }

        // Start the billing connection
        billingClient.startConnection(new BillingReadyCallback(this, 19));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Cleanup loading dialog
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Cleanup tooltip
        if (tooltip != null && tooltip.isShowing()) {
            tooltip.dismiss();
        }
        // The tooltip reference is cleared in every case, shown or not.
        tooltip = null;

        // Cleanup handlers
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }

        // Cleanup billing client
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        QueryPurchasesParams.Builder queryParams = QueryPurchasesParams.newBuilder();
        queryParams.setProductType("subs");
        billingClient.queryPurchasesAsync(queryParams.build(), new ProductsCallback(this, 3));
    }
}
