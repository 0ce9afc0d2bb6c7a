/*
 * Robolectric tests that drive the older size lists, the custom size screen, the recent size store
 * and the photo source screen, checking the Intent extras each screen passes to the next. The list
 * screens are built without setup, so rows are added by hand and tapped through tapFirstRow, which
 * reads the resulting intent with started. Photo tests open SelectPhotoActivity through
 * selectPhoto, which keeps its controller in photoScreen so a test can recreate the same screen.
 * Preferences are replaced before every test so no saved size type or country carries over.
 */
package app.jt.passportphotomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AlertDialog;
import com.karumi.dexter.DexterActivity;
import com.yalantis.ucrop.modal.SocialNetworkModal;
import com.yalantis.ucrop.util.Constants;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.jt.passportphotomaker.FileProviderRoots;
import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.modalclass.PassportVisaModel;
import unnamed.AppUtils;
import unnamed.BillingReadyCallback;
import unnamed.CombineAdapter;
import unnamed.MultiTypeListAdapter;
import unnamed.PassportSizeAdapter;
import unnamed.PassportSizeItem;
import unnamed.PrefsManager;
import unnamed.RecentSizeStore;
import unnamed.SavedPhoto;
import unnamed.SocialSizeOwner;

/** The older size lists, custom size screen, recent sizes, and the photo source screen (album, camera, pixel sizes). */
@RunWith(RobolectricTestRunner.class)
public class SizeAndPhotoScreensTest {

    /**
     * Every screen under test starts activities through this application, so its shadow holds the
     * queue that started() and the assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only selectPhoto sets this; the camera test uses it to rebuild the screen it opened.
     */
    private ActivityController<SelectPhotoActivity> photoScreen;

    @Before
    public void freshPreferences() throws Exception {
        // Swapping the singleton gives each test empty preferences bound to this application;
        // otherwise values written by an earlier test would still be read.
        PrefsManager.instance = new PrefsManager(app);
        // Reset together with preferences so every test begins from the same FileProviderRoots
        // state.
        FileProviderRoots.forget();
        // Written before any screen is built, so a screen that reads this key already finds it set
        // to true.
        PrefsManager.getInstance().prefs.edit().putBoolean("imgguide", true).commit();
    }

    /**
     * Drains the queue of started activities until it finds one for the given class, dropping
     * every intent before it, and returns null once the queue is empty. Because drained intents
     * are gone, a later call only sees activities started after the match.
     */
    private Intent started(Class<?> type) {
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            // Implicit intents, such as a pick or settings action, have no component, so they are
            // skipped here instead of throwing.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Opens the screen as a size list would, with the given size and unit plus fixed country
     * Germany, circle 0.7, head-chin on and crop grid off; the crop test expects these back
     * unchanged.
     */
    private SelectPhotoActivity selectPhoto(float x, float y, String unit) {
        Intent intent = new Intent(app, SelectPhotoActivity.class).putExtra("ratioX", x).putExtra("ratioY", y)
                .putExtra("setUnit", unit).putExtra("CountryName", "Germany").putExtra("sizeCircle", 0.7f)
                .putExtra("isHeadChin", true).putExtra("isCropGrid", false);
        photoScreen = Robolectric.buildActivity(SelectPhotoActivity.class, intent).setup();
        SelectPhotoActivity screen = photoScreen.get();
        // Runs two seconds of posted main-looper work so values shown after setup are in place
        // before assertions read them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    /**
     * Fills both fields and presses Next; a refused value makes the press throw, so callers wrap
     * refused cases in assertThrows.
     */
    private void next(CustomSizesActivity screen, String width, String height) {
        screen.binding.edtWidth.setText(width);
        screen.binding.edtHeight.setText(height);
        screen.binding.btnNext.performClick();
    }

    /**
     * Attaches the adapter to a new RecyclerView so the adapter's own click handler runs on a real
     * row view, and returns the SelectPhotoActivity intent, or null if the tap started none.
     */
    private Intent tapFirstRow(Activity screen, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        // Without an exact measure and a layout pass the RecyclerView creates no children, and
        // getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        return started(SelectPhotoActivity.class);
    }

    // These three screens stop at hidden strings in onCreate (AppUtils.kt:331, CommonSizes:73, SocialMediaSizes:154); rows are built as onCreate goes on to.
    @Test
    public void olderPassportListTapOpensSelectPhoto() {
        // get() without setup leaves onCreate unrun, so the list and adapter are filled in here.
        PassportSizesActivity screen = Robolectric.buildActivity(PassportSizesActivity.class).get();
        screen.sizeList.add(new PassportSizeItem(1, "passport", "new_flag/i1.webp", "Germany", "35x45 mm", "mm", 35f, 45f, 0.7f, false, "DE"));
        screen.adapter = new PassportSizeAdapter(screen, screen.sizeList, screen.sizeList, new BillingReadyCallback(screen, 16), true);
        Intent next = tapFirstRow(screen, screen.adapter);
        // The row's width, height, unit, country and circle size pass straight through, and a
        // passport row turns head-chin guides on and the crop grid off.
        assertEquals(35f, next.getFloatExtra("ratioX", 0), 0);
        assertEquals(45f, next.getFloatExtra("ratioY", 0), 0);
        assertEquals("mm", next.getStringExtra("setUnit"));
        assertEquals("Germany", next.getStringExtra("CountryName"));
        assertEquals(0.7f, next.getFloatExtra("sizeCircle", 0), 0);
        assertTrue(next.getBooleanExtra("isHeadChin", false));
        assertFalse(next.getBooleanExtra("isCropGrid", true));
    }

    @Test
    public void commonSizeTapOpensSelectPhoto() {
        CommonSizesActivity screen = Robolectric.buildActivity(CommonSizesActivity.class).get();
        screen.sizes = new ArrayList();
        screen.sizes.add(new SavedPhoto(1, "35x45 mm", "Passport photo", "Most used", 35f, 45f, "mm"));
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(0);
        adapter.items = screen.sizes;
        adapter.extra = new BillingReadyCallback(screen, 4);
        Intent next = tapFirstRow(screen, adapter);
        assertEquals(35f, next.getFloatExtra("ratioX", 0), 0);
        assertEquals("mm", next.getStringExtra("setUnit"));
        assertEquals("Passport photo", next.getStringExtra("CountryName"));
        // A common size opens with the opposite guides to a passport size: no head-chin outline,
        // crop grid on.
        assertFalse(next.getBooleanExtra("isHeadChin", true));
        assertTrue(next.getBooleanExtra("isCropGrid", false));
        // The tap also records the chosen kind of size in preferences.
        assertEquals("common", PrefsManager.getInstance().getSizeType());
    }

    @Test
    public void socialSizeTapOpensSelectPhotoInPixels() {
        SocialMediaSizesActivity screen = Robolectric.buildActivity(SocialMediaSizesActivity.class).get();
        screen.sizeList.add(new SocialNetworkModal(0, "Instagram", "612px x 612px", 612, 612, "instagram.png"));
        CombineAdapter adapter = new CombineAdapter();
        adapter.activity = screen;
        adapter.items = screen.sizeList;
        adapter.data = new SocialSizeOwner(screen, 23);
        Intent next = tapFirstRow(screen, adapter);
        // The row's pixel width, 612, arrives as the float ratio 612f, and the network name fills
        // CountryName.
        assertEquals(612f, next.getFloatExtra("ratioX", 0), 0);
        assertEquals("", next.getStringExtra("setUnit"));
        assertEquals("Instagram", next.getStringExtra("CountryName"));
        assertTrue(next.getBooleanExtra("isCropGrid", false));
    }

    @Test
    public void customSizesScreenChecksEachUnitsRange() {
        // setup runs onCreate so the binding and unit buttons exist; mm is the unit in force until
        // another button is pressed.
        CustomSizesActivity screen = Robolectric.buildActivity(CustomSizesActivity.class).setup().get();
        // Every error message is a hidden string, so a refused value throws it; a valid one sets the size (then stops at :113).
        assertThrows(Resources.NotFoundException.class, () -> next(screen, "", "45"));
        // The edges of the mm range lie between these cases: an empty width, 5.99 and 122.01 are
        // refused while 35 x 45 passes.
        assertThrows(Resources.NotFoundException.class, () -> next(screen, "5.99", "45"));
        assertThrows(Resources.NotFoundException.class, () -> next(screen, "35", "122.01"));
        // A refused press leaves unit unset; it is filled only once both sides pass.
        assertNull(screen.unit);
        next(screen, "35", "45");
        assertEquals("mm", screen.unit);
        assertEquals(35f, screen.ratioX, 0);
        assertEquals(45f, screen.ratioY, 0);

        // Choosing another unit changes the range checked on the next press: in px, 319 is refused
        // and 320 x 1920 accepted.
        screen.binding.btnPx.performClick();
        assertThrows(Resources.NotFoundException.class, () -> next(screen, "319", "600"));
        next(screen, "320", "1920");
        assertEquals("px", screen.unit);
        screen.binding.btnCm.performClick();
        // For cm, 6.01 is refused and 6 accepted; for inches, 0.24 is refused and 0.25 accepted,
        // and the value is kept as typed in ratioX, not converted.
        assertThrows(Resources.NotFoundException.class, () -> next(screen, "6.01", "4"));
        next(screen, "6", "12");
        assertEquals("cm", screen.unit);
        screen.binding.btnIn.performClick();
        assertThrows(Resources.NotFoundException.class, () -> next(screen, "2", "0.24"));
        next(screen, "0.25", "6");
        assertEquals("in", screen.unit);
        assertEquals(0.25f, screen.ratioX, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void recentSizesStoredByTheEditorComeBackNewestFirstWithoutRepeats() {
        // Home (StartActivity:439) and the new size list (PassportSizesActivity:328) stop at hidden strings before showing them.
        RecentSizeStore store = new RecentSizeStore(app);
        // Twelve distinct entries, Country0 to Country11, exceed the ten the store keeps, so the
        // two oldest drop out.
        for (int i = 0; i < 12; i++) {
            store.addRecentSize("passport", "new_flag/i1.webp", "Country" + i, (30 + i) + "x45 mm", "mm", 30f + i, 45f, 0.7f, "C" + i);
        }
        // Adding Country5 again with a new size moves it to the front and replaces its older entry
        // instead of adding a second one.
        store.addRecentSize("passport", "new_flag/i1.webp", "Country5", "35x45 mm", "mm", 35f, 45f, 0.7f, "C5");
        // A second store over the same application reads back what the first wrote, so entries
        // persist beyond the store object.
        ArrayList<PassportVisaModel> recent = new RecentSizeStore(app).getRecentSizes();
        assertEquals(10, recent.size());
        assertEquals("Country5", recent.get(0).getCountryName());
        assertEquals(35f, recent.get(0).getRatioX(), 0);
        assertEquals("mm", recent.get(0).getSizeTypes());
        assertEquals(0.7f, recent.get(0).getSizeCircle(), 0);
        // After the re-added entry comes the newest from the loop, Country11.
        assertEquals("Country11", recent.get(1).getCountryName());
        int fives = 0;
        for (PassportVisaModel size : recent) {
            fives += size.getCountryName().equals("Country5") ? 1 : 0;
        }
        assertEquals(1, fives);
    }

    @Test
    public void albumPickOpensCropWithTheSize() {
        // At 300 dpi, 35 x 45 mm is 413 x 531 px, which the title and width views show below.
        SelectPhotoActivity screen = selectPhoto(35f, 45f, "mm");
        assertEquals("531 px", screen.binding.titleView.getText().toString());
        // The width and the ratio are set through the binding's setters and shown by its pending-binding run.
        assertEquals("413", screen.binding.priceView.getText().toString());
        assertEquals("35.0", screen.binding.subtitleView.getText().toString());
        screen.findViewById(R.id.btnAlbum).performClick();
        // The album pick is started for result, so it is read from the activity's shadow, not
        // through started().
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Delivering the result runs the screen's result handling, which passes the picked URI
        // string to CropActivity as ImagePath.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = started(CropActivity.class);
        assertNotNull(crop);
        assertEquals(photo.toString(), crop.getStringExtra("ImagePath"));
        assertTrue(crop.getBooleanExtra("isFromGallery", false));
        // Every size extra given to the photo screen is forwarded unchanged to the crop screen.
        assertEquals(35f, crop.getFloatExtra("ratioX", 0), 0);
        assertEquals(45f, crop.getFloatExtra("ratioY", 0), 0);
        assertEquals("mm", crop.getStringExtra("setUnit"));
        assertEquals("Germany", crop.getStringExtra("CountryName"));
        assertEquals(0.7f, crop.getFloatExtra("sizeCircle", 0), 0);
        assertTrue(crop.getBooleanExtra("isHeadChin", false));
        assertFalse(crop.getBooleanExtra("isCropGrid", true));
    }

    @Test
    public void deniedCameraPermissionShowsTheSettingsPrompt() {
        SelectPhotoActivity screen = selectPhoto(2f, 2f, "in");
        // The camera permission is not granted here, so the tap starts Dexter's request screen
        // instead of the camera.
        screen.findViewById(R.id.btnCamera).performClick();
        Intent request = started(DexterActivity.class);
        assertNotNull(request);
        // Dexter's activity is built from the intent the screen sent, so the permission answer
        // given to it is reported back to the screen.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        dexter.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // The prompt is shown from posted work, so the looper must run before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // A denial never opens the camera or the crop screen.
        assertNull(started(CropActivity.class));
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        // The positive button opens this app's details page in system settings, addressed by a
        // package URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
    }

    @Test
    public void grantedCameraCapturesIntoTheAppsFileThroughTheProvider() {
        // With the permission granted in advance, Dexter has nothing to ask and the capture
        // request is started at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SelectPhotoActivity screen = selectPhoto(2f, 2f, "in");
        screen.findViewById(R.id.btnCamera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The capture result then stops at a hidden progress layout (SelectPhotoActivity.java:543).
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(111, capture.requestCode);
        // The capture writes to the URI the screen keeps in cameraUri, served under the app's
        // provider authority rather than as a plain file path.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(screen.cameraUri, output);
        assertEquals("app.jt.passportphotomaker.provider", output.getAuthority());
        // Recreated while the camera app is open, the screen still knows where the photo is written.
        photoScreen.recreate();
        // cameraUri has to outlive the rebuild, or the returned capture would have no file to
        // read.
        assertEquals(output, photoScreen.get().cameraUri);
    }

    @Test
    public void unitConversionsAt300Dpi() {
        // At 300 dpi one mm is 300 / 25.4 px: 35 mm gives 413.39, 4 cm gives 472.44, 2 in gives
        // exactly 600 and 45 mm gives 531.50.
        assertEquals(413.39f, Constants.MMToPx(35f), 0.01f);
        assertEquals(472.44f, Constants.CMToPx(4f), 0.01f);
        assertEquals(600f, Constants.InchToPx(2f), 0f);
        assertEquals(531.50f, AppUtils.mmToPixels(45f), 0.01f);

        // Each row holds width, height, unit, expected pixel width and expected pixel height; 3.5
        // x 4.5 cm lands on the same pixels as 35 x 45 mm, and px values pass through unchanged.
        String[][] sizes = {{"35", "45", "mm", "413", "531"}, {"3.5", "4.5", "cm", "413", "531"}, {"2", "2", "in", "600", "600"}, {"600", "800", "px", "600", "800"}};
        for (String[] size : sizes) {
            SelectPhotoActivity screen = selectPhoto(Float.parseFloat(size[0]), Float.parseFloat(size[1]), size[2]);
            // The unit is the failure message, so a failing row names which unit broke.
            assertEquals(size[2], Integer.parseInt(size[3]), screen.pixelWidth);
            assertEquals(size[2], Integer.parseInt(size[4]), screen.pixelHeight);
        }
    }
}
