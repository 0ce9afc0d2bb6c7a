/*
 * Tests the rows of the new size list, built on a PassportSizesActivity whose onCreate never runs,
 * by binding single rows through boundRow or laying out a short list. They cover a free size tap
 * that saves the country and opens SelectPhotoActivity, a premium size that shows a reward sheet
 * and stays locked when the ad fails, row heights, and the search filter. Preferences are replaced
 * before each test and the premium size set is emptied after, because that set is static and would
 * otherwise lock sizes in later tests.
 */
package app.jt.passportphotomaker.selectsize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.modalclass.PassportVisaModel;
import unnamed.ItemClickListener;
import unnamed.PassportSizesAdapter;
import unnamed.PrefsManager;
import unnamed.SizeMatcher;
import unnamed.SizesViewHolder;
import unnamed.SuggestionFilter;

/** The new size list: its rows, bound on the screen whose onCreate stops at a hidden string (AppUtils.createAllSizeItems). */
@RunWith(RobolectricTestRunner.class)
public class SelectSizeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPreferences() {
        // A fresh preferences instance means the saved-country check can only see the value
        // written by this test's tap.
        PrefsManager.instance = new PrefsManager(app);
    }

    @After
    public void noPremiumSizes() {
        // premiumSizes is shared by every test in the run, so a size marked premium here must not
        // stay locked in the next one.
        SizeMatcher.premiumSizes.clear();
    }

    private static PassportVisaModel germany() {
        return new PassportVisaModel(1, "passport", "new_flag/i1.webp", "Germany", "35x45 mm", "mm", 35f, 45f, 0.7f, true, "DE");
    }

    /**
     * Creates and binds one view holder directly, without a layout pass, using the view type of
     * position 0; the screen fills all three listener arguments.
     */
    private SizesViewHolder boundRow(PassportSizesActivity screen, PassportVisaModel model) {
        ArrayList<PassportVisaModel> list = new ArrayList<>();
        list.add(model);
        PassportSizesAdapter adapter = new PassportSizesAdapter(screen, list, screen, screen, screen);
        adapter.firstLoad = false;
        RecyclerView parent = new RecyclerView(screen);
        parent.setLayoutManager(new LinearLayoutManager(screen));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // Lets a second of posted binding work finish before the lock icon and click handler are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (SizesViewHolder) holder;
    }

    private PassportSizesActivity screen() {
        // Every test opens the screen with input set to otheres, and get() without setup leaves
        // onCreate unrun.
        return Robolectric.buildActivity(PassportSizesActivity.class, new Intent(app, PassportSizesActivity.class).putExtra("input", "otheres")).get();
    }

    @Test
    public void freeSizeTapSavesItAndOpensSelectPhoto() {
        SizesViewHolder row = boundRow(screen(), germany());
        // A size not listed in premiumSizes shows no lock.
        assertEquals(View.GONE, row.binding.lockIcon.getVisibility());
        row.itemView.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(35f, next.getFloatExtra("ratioX", 0), 0);
        assertEquals(45f, next.getFloatExtra("ratioY", 0), 0);
        assertEquals("mm", next.getStringExtra("setUnit"));
        assertEquals("Germany", next.getStringExtra("CountryName"));
        assertEquals(0.7f, next.getFloatExtra("sizeCircle", 0), 0);
        assertTrue(next.getBooleanExtra("isHeadChin", false));
        assertFalse(next.getBooleanExtra("isCropGrid", true));
        // The tap stores the country name in preferences as well as passing it to the next screen.
        assertEquals("Germany", PrefsManager.getInstance().prefs.getString("CountryName", null));
    }

    @Test
    public void lockedSizeShowsRewardSheetAndStaysLockedWhenTheAdFails() {
        // The key built from unit mm and sides 35 x 45 matches germany(), so its row is treated as
        // premium.
        SizeMatcher.premiumSizes.add(SizeMatcher.key("mm", 35f, 45f));
        PassportSizesActivity screen = screen();
        PassportVisaModel model = germany();
        SizesViewHolder row = boundRow(screen, model);
        assertEquals(View.VISIBLE, row.binding.lockIcon.getVisibility());
        // The sheet opens, then its unlock text is a hidden string (showRewardDialog).
        assertThrows(Resources.NotFoundException.class, row.itemView::performClick);
        assertTrue(screen.rewardDialog.isShowing());

        // Pressing the watch button through the listener the sheet uses, for this model, starts
        // the ad attempt.
        new ItemClickListener(screen, 0, 2, model).onClick(screen.rewardDialogBinding.watchAdButton);
        // Runs 35 seconds of main-looper time so the ad attempt has ended before its outcome is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        assertEquals(screen.getString(R.string.retry), screen.rewardDialogBinding.adLabel.getText().toString());
        // After the failed ad no reload is pending, no reward key is stored for this size, and
        // nothing opens, so the size stays locked.
        assertFalse(screen.pendingReload);
        assertFalse(PrefsManager.getInstance().prefs.getBoolean(PassportSizesAdapter.buildRewardKey(model), false));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void universalRowsAreEachAsTallAsTheirContent() {
        PassportSizesActivity screen = screen();
        ArrayList<PassportVisaModel> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(new PassportVisaModel(i, "universal", "", "Universal", "35x45 mm", "mm", 35f, 45f, 0f, false, "UN"));
        }
        RecyclerView rows = new RecyclerView(screen);
        rows.setLayoutManager(new LinearLayoutManager(screen));
        rows.setAdapter(new PassportSizesAdapter(screen, list, screen, screen, screen));
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Three rows appear in a 1920 px tall list only if each row takes its content height; a
        // row filling the parent would push the others out.
        assertEquals("all three rows fit on the screen", 3, rows.getChildCount());
    }

    @Test
    public void searchMatchesCountrySizeOrCategoryButNeverHeaders() {
        PassportSizesActivity screen = screen();
        PassportVisaModel usa = new PassportVisaModel(2, "visa", "new_flag/i2.webp", "United States", "2x2 in", "in", 2f, 2f, 0.6f, false, "US");
        ArrayList<PassportVisaModel> list = new ArrayList<>();
        list.add(PassportVisaModel.header("passport"));
        list.add(germany());
        list.add(usa);
        list.add(PassportVisaModel.divider());
        PassportSizesAdapter adapter = new PassportSizesAdapter(screen, list, screen, screen, screen);
        // Casting to SuggestionFilter lets the test call performFiltering and publishResults
        // directly and in step, with no background thread.
        SuggestionFilter search = (SuggestionFilter) adapter.getFilter();

        // Filtering alone leaves the shown items as they were; they change only when results are
        // published.
        search.performFiltering("zzz");
        assertEquals(4, adapter.items.size());
        // Matching ignores case, so GERM finds Germany.
        search.publishResults("GERM", search.performFiltering("GERM"));
        assertEquals(1, adapter.items.size());
        assertEquals("Germany", ((PassportVisaModel) adapter.items.get(0)).getCountryName());
        // The size text is searched too: 2x2 matches the United States row.
        search.publishResults("2x2", search.performFiltering("2x2"));
        assertEquals(usa, adapter.items.get(0));
        // passport matches Germany through its category but never the passport header row itself.
        search.publishResults("passport", search.performFiltering("passport"));
        assertEquals(1, adapter.items.size());
        assertEquals("Germany", ((PassportVisaModel) adapter.items.get(0)).getCountryName());
        search.publishResults("zzz", search.performFiltering("zzz"));
        // A query with no match gives an empty list, not the full one.
        assertTrue(adapter.items.isEmpty());
        search.publishResults("  ", search.performFiltering("  "));
        // A query of only spaces restores all four items, header and divider included.
        assertEquals(4, adapter.items.size());
    }
}
