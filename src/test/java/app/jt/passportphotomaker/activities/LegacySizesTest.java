/*
 * Robolectric tests for the older size-picking screens: the passport and visa list, the older
 * passport list, the custom size form and the social media sizes. A test opens a screen, taps a
 * row or button, and then reads the intent it started from the application's shadow. Each pick
 * must reach SelectPhotoActivity with its ratio, unit and country extras. Where a screen returns
 * its pick on back, the result intent is checked too. Preferences are reset before each test,
 * because some picks are also written there.
 */
package app.jt.passportphotomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.jt.passportphotomaker.R;
import unnamed.BillingReadyCallback;
import unnamed.PassportSizeAdapter;
import unnamed.PassportSizeItem;
import unnamed.PrefsManager;
import unnamed.SuggestionFilter;
import unnamed.UnlockRewardListener;

/** The older size screens: passport and visa list, custom size and social sizes. */
@RunWith(RobolectricTestRunner.class)
public class LegacySizesTest {

    /**
     * The application context shared by every test. Its shadow records each started activity,
     * which is where next() reads the intents that clicks have launched.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPreferences() {
        // The static PrefsManager instance is replaced before each test, so no test reuses a
        // PrefsManager built for another test's application.
        PrefsManager.instance = new PrefsManager(app);
    }

    /**
     * Takes the oldest started intent that has not been read yet and checks its target class. It
     * fails when nothing was launched, so every launch must be read in the order the clicks
     * happened.
     */
    private Intent next(String screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("a screen is opened", next);
        assertEquals(screen, next.getComponent().getClassName());
        return next;
    }

    @Test
    public void passportSizePickOpensThePhotoStepAndIsReturnedOnBack() {
        // setup() runs the whole start-up lifecycle. The full list holds 92 rows, and filtering on
        // "turk" leaves exactly one.
        PassVisaSizeActivity screen = Robolectric.buildActivity(PassVisaSizeActivity.class).setup().get();
        assertEquals(92, screen.adapter.getItemCount());
        screen.adapter.filter("turk");
        assertEquals(1, screen.adapter.getItemCount());
        // Robolectric lays out nothing by itself. Measuring and laying the RecyclerView out at
        // 1080 x 1920 makes it create row views, so child 0 is the first row of the filtered list.
        screen.binding.recyclerView.measure(0, 0);
        screen.binding.recyclerView.layout(0, 0, 1080, 1920);
        screen.binding.recyclerView.getChildAt(0).performClick();
        Intent photo = next(SelectPhotoActivity.class.getName());
        // The Turkey row sends 35 x 45 as ratioX and ratioY, in millimetres.
        assertEquals(35f, photo.getFloatExtra("ratioX", 0f), 0f);
        assertEquals(45f, photo.getFloatExtra("ratioY", 0f), 0f);
        assertEquals("mm", photo.getStringExtra("setUnit"));
        assertEquals("Turkey", photo.getStringExtra("CountryName"));
        // Back after a pick ends the screen with RESULT_OK and isSelect. The size also comes back
        // as Description1 "35x45mm", built from the same 35, 45 and mm values.
        screen.onBackPressed();
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("isSelect", false));
        assertEquals("35x45mm", shadow.getResultIntent().getStringExtra("Description1"));
        // Indonesia's 2x2in passport size is given in inches, not millimetres.
        screen.adapter.filter("indonesia");
        assertEquals(1, screen.adapter.getItemCount());
        // The list is laid out again after the new filter, so that row 0 is rebuilt as Indonesia's
        // row before it is tapped.
        screen.binding.recyclerView.measure(0, 0);
        screen.binding.recyclerView.layout(0, 0, 1080, 1920);
        screen.binding.recyclerView.getChildAt(0).performClick();
        Intent indonesia = next(SelectPhotoActivity.class.getName());
        assertEquals("Indonesia", indonesia.getStringExtra("CountryName"));
        assertEquals("in", indonesia.getStringExtra("setUnit"));
    }

    @Test
    public void olderPassportSizeTappedAfterASearchIsTheOneSaved() {
        // onCreate stops at a hidden string (AppUtils.kt:331); the list is built as onCreate goes on to.
        PassportSizesActivity screen = Robolectric.buildActivity(PassportSizesActivity.class).get();
        // Two rows are added by hand in place of the list that onCreate would build. The adapter
        // gets the same list as both its full and its shown list, with true as its last argument.
        screen.sizeList.add(new PassportSizeItem(1, "passport", "new_flag/i1.webp", "Germany", "35x45 mm", "mm", 35f, 45f, 0.7f, false, "DE"));
        screen.sizeList.add(new PassportSizeItem(2, "passport", "new_flag/i2.webp", "Malaysia", "35x50 mm", "mm", 35f, 50f, 0.7f, false, "MY"));
        screen.adapter = new PassportSizeAdapter(screen, screen.sizeList, screen.sizeList, new BillingReadyCallback(screen, 16), true);
        // publishResults is called directly with the filter's own result, so the search takes
        // effect at once. After "malay", Malaysia is the only row and sits at position 0.
        SuggestionFilter search = (SuggestionFilter) screen.adapter.getFilter();
        search.publishResults("malay", search.performFiltering("malay"));
        // The screen's layout never ran, so a standalone RecyclerView in the screen's context
        // hosts the adapter.
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(screen.adapter);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping position 0 must resolve to the filtered row, Malaysia, and not to the unfiltered
        // Germany. The pick is sent to the photo step and also saved in preferences, with 50
        // stored as RatioYTypes.
        list.getChildAt(0).performClick();
        assertEquals("Malaysia", next(SelectPhotoActivity.class.getName()).getStringExtra("CountryName"));
        assertEquals("Malaysia", PrefsManager.getInstance().prefs.getString("CountryName", null));
        assertEquals(50f, PrefsManager.getInstance().prefs.getFloat("RatioYTypes", 0f), 0f);
        // A locked row unlocked by a rewarded ad (DispatchRunnable2 4) after the same search.
        PrefsManager.getInstance().prefs.edit().clear().commit();
        // Preferences are cleared first, so the check below proves the listener wrote CountryName
        // again. It gets position 0 and a flag array holding true. Its launch only shows up after
        // the main looper is idled.
        new UnlockRewardListener(screen, new boolean[]{true}, 0).onAdClosed();
        shadowOf(Looper.getMainLooper()).idle();
        next(SelectPhotoActivity.class.getName());
        assertEquals("Malaysia", PrefsManager.getInstance().prefs.getString("CountryName", null));
    }

    @Test
    public void passportListButtonsOpenTheOtherSizeScreens() {
        PassVisaSizeActivity screen = Robolectric.buildActivity(PassVisaSizeActivity.class).setup().get();
        // Launches left over from setup are dropped, so next() sees only what the three buttons
        // open, checked in the order they are clicked.
        shadowOf(app).clearNextStartedActivities();
        screen.binding.llCustomSizes.performClick();
        next(SelectCustomSizesActivity.class.getName());
        screen.binding.llSocialMediaSizes.performClick();
        next(SmediaSizeActivity.class.getName());
        screen.binding.llCommonSizes.performClick();
        next(CommonSizesActivity.class.getName());
    }

    @Test
    public void customSizeChecksEachUnitsRangeThenOpensThePhotoStep() {
        SelectCustomSizesActivity screen = Robolectric.buildActivity(SelectCustomSizesActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        // No unit is clicked before this step, and the assert message reads the 20 as pixels,
        // which is under the 25 px minimum. Next therefore starts nothing.
        screen.binding.etWidth.setText("20");
        screen.binding.etHeight.setText("100");
        screen.binding.btnNext.performClick();
        assertNull("20 px is below the 25 px minimum", shadowOf(app).getNextStartedActivity());
        // In inches, a width of 2 is within range but a height of 4.5 is over the 4 in maximum.
        screen.binding.in.performClick();
        screen.binding.etWidth.setText("2");
        screen.binding.etHeight.setText("4.5");
        screen.binding.btnNext.performClick();
        assertNull("4.5 in is above the 4 in maximum", shadowOf(app).getNextStartedActivity());
        // A lone "." can be typed but is not a number. The screen answers with the "Enter Data
        // Properly" toast and starts nothing.
        screen.binding.etWidth.setText(".");
        screen.binding.etHeight.setText("2");
        screen.binding.btnNext.performClick();
        assertNull("a lone dot is not a number", shadowOf(app).getNextStartedActivity());
        assertEquals("Enter Data Properly", ShadowToast.getTextOfLatestToast());
        // In mm, 35 x 45 is accepted, and the photo step receives those values with "Custom" as
        // the country.
        screen.binding.mm.performClick();
        screen.binding.etWidth.setText("35");
        screen.binding.etHeight.setText("45");
        screen.binding.btnNext.performClick();
        Intent photo = next(SelectPhotoActivity.class.getName());
        assertEquals(35f, photo.getFloatExtra("ratioX", 0f), 0f);
        assertEquals("mm", photo.getStringExtra("setUnit"));
        assertEquals("Custom", photo.getStringExtra("CountryName"));
    }

    @Test
    public void socialSizePickOpensThePhotoStep() {
        SmediaSizeActivity screen = Robolectric.buildActivity(SmediaSizeActivity.class).setup().get();
        // The social list is filled only after main-looper time passes. The tap goes to the
        // llSizeItem view inside row 1, not to the row itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.binding.recyclerView.getChildAt(1).findViewById(R.id.llSizeItem).performClick();
        Intent photo = next(SelectPhotoActivity.class.getName());
        assertEquals(851f, photo.getFloatExtra("ratioX", 0f), 0f);
        assertEquals(315f, photo.getFloatExtra("ratioY", 0f), 0f);
        assertEquals("Facebook Cover", photo.getStringExtra("CountryName"));
        // Building SelectPhotoActivity from the same intent shows it takes the 851 ratioX as its
        // pixelWidth.
        assertEquals(851, Robolectric.buildActivity(SelectPhotoActivity.class, photo).create().get().pixelWidth);
        // Back returns the pick as Description1 "851px x 315px", with px written after each
        // number.
        screen.onBackPressed();
        assertEquals("851px x 315px", shadowOf(screen).getResultIntent().getStringExtra("Description1"));
    }
}
