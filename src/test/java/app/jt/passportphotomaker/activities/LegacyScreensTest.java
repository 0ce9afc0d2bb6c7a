/*
 * Robolectric tests for the older screens, which are built fully with setup(). Most tests click a
 * binding and read the intent queued on the application shadow to see which screen was opened.
 * Others check preference-driven visibility, the gallery permission round trip, and file listing
 * under external Pictures/Passport Photo. The rest cover the custom paper dialog's range check and
 * unit conversion, and the print sheet's tiling, saving and failure toast. Each test starts with a
 * fresh PrefsManager singleton. next() pops and checks the next started intent, and pastClickDelay
 * moves the main looper clock past a click delay before clicks that need it.
 */
package app.jt.passportphotomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.passportphotomaker.R;
import unnamed.PaperModel;
import unnamed.PermissionHelper;
import unnamed.PrefsManager;
import unnamed.RemoteConfigManager;

/** The older screens: home cards, settings rows, menu, saved photos, paper list and print sheet. */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPreferences() {
        PrefsManager.instance = new PrefsManager(app);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * launches. The assertion fails the test when a click opened nothing.
     */
    private String next() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("a screen is opened", next);
        return next.getComponent().getClassName();
    }

    private void pastClickDelay() {
        // Two seconds of main-looper time are advanced so that a click arriving right after set-up
        // or after an earlier click is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void homeCardsOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops any intent queued while the screen was being set up, so each check sees only the
        // launch from its own click.
        shadowOf(app).clearNextStartedActivities();
        home.binding.passportCard.performClick();
        Intent passport = shadowOf(app).getNextStartedActivity();
        assertEquals(PassportSizesActivity.class.getName(), passport.getComponent().getClassName());
        // The passport card sends no "input" extra, while the visa card sends "visa_photo".
        assertNull(passport.getStringExtra("input"));
        home.binding.visaCard.performClick();
        assertEquals("visa_photo", shadowOf(app).getNextStartedActivity().getStringExtra("input"));
        home.binding.printCard.performClick();
        assertEquals(MyPhotosActivity.class.getName(), next());
        home.binding.myPhotosButton.performClick();
        assertEquals(MyPhotosActivity.class.getName(), next());
        home.binding.feedbackButton.performClick();
        assertEquals(FeedbackActivity.class.getName(), next());
        home.binding.settingsButton.performClick();
        assertEquals(SettingsActivity.class.getName(), next());
        // The remote flag is set only around one click, and the finally block removes it even if
        // the click throws. With the flag on, the card opens the selectsize PassportSizesActivity
        // with "dialog_spinner" instead.
        RemoteConfigManager.getInstance().activeValues.put("enable_new_passport_size_screen", "true");
        try {
            home.binding.passportCard.performClick();
        } finally {
            RemoteConfigManager.getInstance().activeValues.remove("enable_new_passport_size_screen");
        }
        Intent newScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(app.jt.passportphotomaker.selectsize.PassportSizesActivity.class.getName(), newScreen.getComponent().getClassName());
        assertEquals("dialog_spinner", newScreen.getStringExtra("input"));
    }

    @Test
    public void homeGalleryAsksForThePhotoPermissionThenOpensSavedPhotos() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        home.binding.galleryCard.performClick();
        // Without the grant, the first click queues a permission request instead of a screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertEquals(PermissionHelper.galleryPermission(), asked[0]);
        // The grant is delivered by hand under REQUEST_GALLERY, and this alone must open the
        // saved-photos screen. Once the permission is actually granted, a later click goes there
        // directly.
        home.onRequestPermissionsResult(PermissionHelper.REQUEST_GALLERY, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MyCreationActivity.class.getName(), next());
        shadowOf(app).grantPermissions(asked[0]);
        home.binding.galleryCard.performClick();
        assertEquals(MyCreationActivity.class.getName(), next());
    }

    @Test
    public void homeShowsTheMyPhotosHintOnceAPhotoWasMade() {
        // commit() writes synchronously, so the flag is in place before HomeActivity reads it
        // during setup.
        PrefsManager.getInstance().prefs.edit().putBoolean("image_generate_status", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tooltip is not shown straight away; it appears within one second of main-looper
        // time.
        assertFalse(home.tooltip.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.tooltip.isShowing());
    }

    @Test
    public void homeBackTwiceExits() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first back press only arms the exit, and the second one finishes the screen.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private SettingsActivity openSettings() {
        // The language badge's zoom restarts itself from onAnimationEnd and never ends under the host; a counted click stops it.
        PrefsManager.getInstance().setLanguageClickCount(1);
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void settingsBackGoesHomeWhenTheStartScreenFlagIsOff() {
        SettingsActivity settings = openSettings();
        shadowOf(app).clearNextStartedActivities();
        pastClickDelay();
        settings.binding.back.performClick();
        assertEquals(HomeActivity.class.getName(), next());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsRowsOpenTheirScreensAndTheLanguageRowIsCounted() {
        SettingsActivity settings = openSettings();
        // With default preferences the new badge, FAQ row and subscription row are all hidden.
        assertEquals(View.GONE, settings.binding.newBadge.getVisibility());
        assertEquals(View.GONE, settings.binding.llFAQ.getVisibility());
        assertEquals(View.GONE, settings.binding.llManageSubscription.getVisibility());
        shadowOf(app).clearNextStartedActivities();
        settings.binding.llLanguage.performClick();
        assertEquals(LanguageActivity.class.getName(), next());
        // openSettings stored 1, so the language click raises the count to 2.
        assertEquals(2, PrefsManager.getInstance().getLanguageClickCount());
        pastClickDelay();
        settings.binding.llRemoveAds.performClick();
        assertEquals(InAppPurchase.class.getName(), next());
        pastClickDelay();
        settings.binding.llFeedback.performClick();
        assertEquals(FeedbackActivity.class.getName(), next());
    }

    @Test
    public void menuRemoveAdsOpensThePurchaseScreen() {
        MenuOptions menu = Robolectric.buildActivity(MenuOptions.class).setup().get();
        assertTrue(menu.binding.versionText.getText().toString().startsWith("Version"));
        shadowOf(app).clearNextStartedActivities();
        pastClickDelay();
        menu.binding.llRemoveAds.performClick();
        assertEquals(InAppPurchase.class.getName(), next());
    }

    @Test
    public void savedPhotosListTheFilesOnceThePermissionIsGranted() throws Exception {
        // The permission is granted before creation, so the list is read at once.
        shadowOf(app).grantPermissions(PermissionHelper.galleryPermission());
        MyCreationActivity empty = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.noDataText.getVisibility());
        // mkdirs must return true, which means the folder does not exist at the start of the test.
        // The empty screen therefore shows the no-data text, and one empty jpg is then enough for
        // a one-item list.
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures" + File.separator + "Passport Photo");
        assertTrue(folder.mkdirs());
        new FileOutputStream(new File(folder, "1.jpg")).close();
        MyCreationActivity listed = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, listed.recyclerView.getVisibility());
        assertEquals(View.GONE, listed.noDataText.getVisibility());
        assertEquals(1, listed.recyclerView.getAdapter().getItemCount());
    }

    private Intent paperScreenIntent() {
        // The paper screen reads "ImagePath", and the print screen later receives it as
        // "imagePath".
        return new Intent(app, PrintPaperSizeActivity.class).putExtra("ImagePath", "/photo.png");
    }

    @Test
    public void paperPickOpensThePrintSheetWithThePaper() {
        PrintPaperSizeActivity screen = Robolectric.buildActivity(PrintPaperSizeActivity.class, paperScreenIntent()).setup().get();
        assertEquals(11, screen.binding.rvPaperSize.getAdapter().getItemCount());
        // The second paper row gives a PaperModel of 1200x1800, the same size the 4R paper of
        // 101.6 x 152.4 mm produces below: 4 in and 6 in at 300 per inch.
        screen.binding.rvPaperSize.getChildAt(1).performClick();
        Intent print = shadowOf(app).getNextStartedActivity();
        assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());
        PaperModel paper = print.getParcelableExtra("paperModal");
        assertEquals(1200, paper.width);
        assertEquals(1800, paper.height);
        assertEquals("/photo.png", print.getStringExtra("imagePath"));
    }

    @Test
    public void customPaperChecksTheRangeAndConvertsToPixels() {
        PrintPaperSizeActivity screen = Robolectric.buildActivity(PrintPaperSizeActivity.class, paperScreenIntent()).setup().get();
        pastClickDelay();
        screen.binding.btnCustom.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In millimetres a width of 5 is below the range, so no screen opens.
        dialog.findViewById(R.id.mm).performClick();
        ((EditText) dialog.findViewById(R.id.edtWidth)).setText("5");
        ((EditText) dialog.findViewById(R.id.edtHeight)).setText("150");
        dialog.findViewById(R.id.btnNext).performClick();
        assertNull("5 mm is below the 9 mm minimum", shadowOf(app).getNextStartedActivity());
        ((EditText) dialog.findViewById(R.id.edtWidth)).setText("100");
        dialog.findViewById(R.id.btnNext).performClick();
        Intent print = shadowOf(app).getNextStartedActivity();
        assertTrue(print.getBooleanExtra("isCustom", false));
        // 100 mm gives 100/25.4*300 ≈ 1181.1, stored as 1181. 150 mm gives ≈ 1771.65, stored as
        // 1772, so the value is rounded to the nearest pixel.
        assertEquals(1181, print.getIntExtra("paperWidth", 0));
        assertEquals(1772, print.getIntExtra("paperHeight", 0));
        // Switching the unit to inches reuses the typed 100 and 150, which are now out of range.
        dialog.findViewById(R.id.in).performClick();
        dialog.findViewById(R.id.btnNext).performClick();
        assertNull("100 in is above the 12 in maximum", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void printSheetTilesThePhotoAndSavesIt() throws Exception {
        // A 400x600 solid red PNG in the cache dir is the source photo. On the 1200x1800 page,
        // (300,450) lies inside a tile, so it reads red.
        Bitmap photo = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, PrintActivity.class)
                .putExtra("paperModal", new PaperModel(1, "4R (4x6 inches)", "102 x 152mm", 101.6d, 152.4d))
                .putExtra("imagePath", file.getAbsolutePath());
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
        assertEquals(1200, print.pageBitmap.getWidth());
        assertEquals(1800, print.pageBitmap.getHeight());
        assertEquals(Color.RED, print.pageBitmap.getPixel(300, 450));
        print.binding.btnRotate.performClick();
        // Rotating swaps the page to landscape, 1800 wide.
        assertEquals(1800, print.pageBitmap.getWidth());
        print.binding.btnPrint.performClick();
        // Printing saves the sheet under Pictures/Passport Photo with the screen's fileName. It
        // then returns to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP set.
        File saved = new File(Environment.getExternalStorageDirectory(), "Pictures" + File.separator + "Passport Photo" + File.separator + print.fileName);
        assertTrue(saved.length() > 0);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // A plain file where the Passport Photo folder must be: the save fails and the sheet stays.
        assertTrue(saved.delete() && saved.getParentFile().delete());
        // A plain file now takes the folder's path. The second print must start no screen and must
        // show the failure toast.
        new FileOutputStream(saved.getParentFile()).close();
        print.binding.btnPrint.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Unable to save image. Please try again", ShadowToast.getTextOfLatestToast());
    }
}
