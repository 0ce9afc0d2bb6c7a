/*
 * Robolectric tests for the in-app purchase flow: they drive the real Play Billing client with no
 * store, then feed store answers straight into the app's billing callbacks. Each test resets
 * shared static state first, builds product and purchase objects from JSON, and advances the main
 * looper so posted work runs. It then checks the purchase, subscription, colour and premium flags
 * in PrefsManager together with what the screens show.
 */
package app.jt.inapppurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;
import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.jt.passportphotomaker.R;
import unnamed.AdHelper2;
import unnamed.ColorItem;
import unnamed.PassportSizeAdapter;
import unnamed.PassportSizeItem;
import unnamed.PrefsManager;
import unnamed.PremiumColorAdapter;
import unnamed.ProductCallback;
import unnamed.PurchaseCallback;
import unnamed.PurchaseCheckCallback;
import unnamed.PurchaseQueryCallback;

/** The purchase screen, restore purchase and the premium checks, with the real Play Billing client and no store. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * A billing result with response code OK, reused for every successful store answer.
     */
    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    @Before
    public void freshPreferences() {
        // The preference singleton, remote config and the purchase screen's static caches outlive
        // a single test, so each test starts from a fresh PrefsManager and empty, unloaded product
        // lists.
        PrefsManager.instance = new PrefsManager(RuntimeEnvironment.getApplication());
        AdHelper2.initRemoteConfig();
        InAppPurchase.purchaseSuccess = false;
        InAppPurchase.subscriptionsLoaded = InAppPurchase.inAppProductsLoaded = false;
        InAppPurchase.cachedSubscriptions = InAppPurchase.cachedInAppProducts = null;
    }

    private static ProductDetails product(String json) throws Exception {
        // ProductDetails offers no public constructor, so its constructor taking the JSON text is
        // reached by reflection.
        Constructor<ProductDetails> make = ProductDetails.class.getDeclaredConstructor(String.class);
        make.setAccessible(true);
        return make.newInstance(json);
    }

    private static ProductDetails subscription(String id, String name, String price) throws Exception {
        // One subscription with a single base plan and one monthly pricing phase; formattedPrice
        // is the text a plan row shows, and offerIdToken differs per id.
        return product("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"" + name + "\",\"name\":\"" + name + "\",\"description\":\"\",\"skuDetailsToken\":\"t\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"base\",\"offerIdToken\":\"offer-" + id + "\",\"offerTags\":[],\"pricingPhases\":[{\"priceAmountMicros\":1990000,"
                + "\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"" + price + "\",\"billingPeriod\":\"P1M\",\"recurrenceMode\":1}]}]}");
    }

    private static ProductDetails oneTime(String id) throws Exception {
        // A one-time product, priced through oneTimePurchaseOfferDetails instead of subscription
        // offers.
        return product("{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"title\":\"Lifetime\",\"name\":\"Lifetime\",\"description\":\"\",\"skuDetailsToken\":\"t\","
                + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":9990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$9.99\"}}");
    }

    private static Purchase purchase(String id) throws Exception {
        // An unacknowledged purchase whose token is built from the product id, with an empty
        // signature.
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"app.jt.passportphotomaker\",\"productId\":\"" + id + "\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-" + id + "\",\"acknowledged\":false}", "");
    }

    private static QueryProductDetailsResult details(ProductDetails... products) {
        // Wraps the products as a query result with an empty list of unfetched products.
        return QueryProductDetailsResult.create(Arrays.asList(products), Collections.emptyList());
    }

    private static void idle() {
        // Runs every main-looper task due within the next second, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void purchaseScreenListsPlansAndContinueLeavesTheUserUnpaidWithoutAStore() throws Exception {
        // setup runs create, start and resume; with no store behind the client, no product answer
        // arrives.
        InAppPurchase screen = Robolectric.buildActivity(InAppPurchase.class).setup().get();
        idle();
        assertNull("no store answers, so no plan is listed", screen.recyclerView.getAdapter());
        // With no plan listed, continuing only shows a toast.
        screen.startTrialButton.performClick();
        assertEquals(screen.getString(R.string.You_have_not_selected_any_plans), ShadowToast.getTextOfLatestToast());

        // Kind 2 answers with subscriptions and kind 3 with one-time products; together they give
        // three rows, and the assertions show the subscriptions first in the order given, so
        // position 1 is Yearly.
        new ProductCallback(screen, 2).onProductDetailsResponse(OK, details(subscription("month_pro", "Monthly", "$1.99"), subscription("year_pro", "Yearly", "$19.99")));
        new ProductCallback(screen, 3).onProductDetailsResponse(OK, details(oneTime("lifetime_pro")));
        idle();
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        RecyclerView.ViewHolder yearly = screen.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("$19.99", ((android.widget.TextView) yearly.itemView.findViewById(R.id.txtPlanPrice)).getText().toString());
        // Tapping a row records its position as the selection.
        yearly.itemView.performClick();
        assertEquals(1, screen.selectedPosition);

        // Continuing with a plan chosen still grants nothing, since no store completes the
        // purchase.
        screen.startTrialButton.performClick();
        idle();
        assertFalse(PrefsManager.getInstance().isPremium());
        screen.closeButton.performClick();
        // Leaving without a purchase finishes the screen with RESULT_CANCELED.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void restoreSetsTheFlagsOnlyForAPurchaseTheStoreReports() throws Exception {
        // The purchase activity serves only as the Context and host for the restore.
        Activity settings = Robolectric.buildActivity(InAppPurchase.class).setup().get();
        // Counts how many times restore reports that it is done.
        AtomicInteger done = new AtomicInteger();
        InAppPurchase restore = new InAppPurchase();
        // With no store, setup leaves premium off and the counter at zero, as the later check for
        // 1 shows.
        restore.setupBillingClient(settings, done::incrementAndGet);
        idle();
        assertFalse(PrefsManager.getInstance().isPremium());

        // A stale purchased flag is set so the check can show that an empty purchase list clears
        // it and reports done once.
        PrefsManager.getInstance().setPurchased(true);
        new PurchaseCheckCallback(restore.billingClient, done::incrementAndGet, settings, 0).onQueryPurchasesResponse(OK, new ArrayList<>());
        idle();
        assertFalse(PrefsManager.getInstance().isPurchased());
        assertEquals(1, done.get());

        // One reported purchase starts a product lookup on the client, which has no store to
        // confirm it.
        new PurchaseCheckCallback(restore.billingClient, done::incrementAndGet, settings, 0).onQueryPurchasesResponse(OK, Collections.singletonList(purchase("lifetime_pro")));
        // The client answers on its own thread and then posts onDone, so the check is awaited.
        for (long end = System.currentTimeMillis() + 10_000; done.get() < 2 && System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
        assertEquals(2, done.get());
        assertFalse("the store could not confirm the product", PrefsManager.getInstance().isPremium());

        // pending starts at 2 for two lookups that share one lifetime flag and one done callback.
        AtomicInteger pending = new AtomicInteger(2);
        AtomicBoolean lifetime = new AtomicBoolean(false);
        // pro_colors_iap turns on colour pro only, and premium stays off.
        new PurchaseQueryCallback(lifetime, pending, done::incrementAndGet, settings, 0).onProductDetailsResponse(OK, details(oneTime("pro_colors_iap")));
        assertTrue(PrefsManager.getInstance().isColorPro());
        assertFalse(PrefsManager.getInstance().isPremium());
        // lifetime_pro marks the user as both subscribed and premium.
        new PurchaseQueryCallback(lifetime, pending, done::incrementAndGet, settings, 0).onProductDetailsResponse(OK, details(oneTime("lifetime_pro")));
        idle();
        assertTrue(PrefsManager.getInstance().isSubscribed());
        assertTrue(PrefsManager.getInstance().isPremium());
    }

    @Test
    public void unpaidUserIsLockedOutOfPremiumSizesAndColoursUntilAPurchaseIsAcknowledged() throws Exception {
        InAppPurchase screen = Robolectric.buildActivity(InAppPurchase.class).setup().get();
        FrameLayout parent = new FrameLayout(screen);
        // A size row flagged for reward ads and a two-colour palette are bound before any
        // purchase.
        PassportSizeItem size = new PassportSizeItem();
        size.rewardAds = true;
        size.countryName = "India";
        size.label = "51 x 51 mm";
        size.imageName = "flags/in.png";
        PassportSizeAdapter sizes = new PassportSizeAdapter(screen, new ArrayList<>(Collections.singletonList(size)), new ArrayList<>(Collections.singletonList(size)), null, true);
        PremiumColorAdapter colours = new PremiumColorAdapter(0);
        colours.items = Arrays.asList(new ColorItem(0, "#FFFFFF"), new ColorItem(0, "#1E88E5"));
        unnamed.PassportSizeViewHolder sizeRow = sizes.onCreateViewHolder(parent, 0);
        PremiumColorAdapter.ViewHolder colourRow = colours.onCreateViewHolder(parent, 0);
        sizes.onBindViewHolder(sizeRow, 0);
        // Binds the second colour, #1E88E5, whose lock is checked below.
        colours.onBindViewHolder(colourRow, 1);
        assertEquals(View.VISIBLE, sizeRow.views.lockIcon.getVisibility());
        assertEquals(View.VISIBLE, colourRow.lock.getVisibility());

        // Kind 1 receives the purchase update for year_pro; the update alone does not make the
        // user premium.
        new ProductCallback(screen, 1).onPurchasesUpdated(OK, Collections.singletonList(purchase("year_pro")));
        idle();
        assertFalse("the store did not acknowledge it", PrefsManager.getInstance().isPremium());
        // Kind 11 takes the store's OK for the acknowledge request, which is what turns premium
        // on.
        new PurchaseCallback(11, screen, purchase("year_pro")).onAcknowledgePurchaseResponse(OK);
        idle();
        assertTrue(PrefsManager.getInstance().isPremium());
        // Rebinding the same holders applies the new state and hides both locks.
        sizes.onBindViewHolder(sizeRow, 0);
        colours.onBindViewHolder(colourRow, 1);
        assertEquals(View.GONE, sizeRow.views.lockIcon.getVisibility());
        assertEquals(View.GONE, colourRow.lock.getVisibility());
        screen.closeButton.performClick();
        // Closing after a purchase finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
