/*
 * Drives the home screen under Robolectric by running the splash first and building StartActivity
 * from the intent the splash started. Each test uses a click helper that runs the click, drains
 * the main looper and takes the next started intent, so every call sees only what that click
 * caused. Picker results are fed back through receiveResult, insets are dispatched to the root
 * layout, and the back-press test sets the first-press flag directly.
 */
package app.jt.passportphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.passportphotomaker.activities.AnnotationActivity;
import app.jt.passportphotomaker.activities.MyPhotosActivity;
import app.jt.passportphotomaker.activities.NewSettingActivity;
import app.jt.passportphotomaker.activities.PassportSizesActivity;
import app.jt.passportphotomaker.activities.SignActivity;
import app.jt.passportphotomaker.activities.SplashActivity;
import app.jt.passportphotomaker.activities.StartActivity;
import unnamed.PrefsManager;

/**
 * The home screen, reached from the splash. Its onCreate stops at a hidden string (AppUtils.createDefaultSizes,
 * after the buttons are wired), so these tests use the screen as far as it gets.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<StartActivity> controller;
    private StartActivity home;

    @Before
    public void openHomeFromSplash() {
        PrefsManager.instance = new PrefsManager(app);
        // commit writes synchronously, so these values are in place before the splash is built on
        // the next line.
        PrefsManager.getInstance().prefs.edit().putBoolean("intro_completed", true).putInt("IS_LANGUAGES_SCREEN_SHOW", 2).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advancing three seconds of looper time runs the splash's delayed work, so its next
        // activity has been started when the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller = Robolectric.buildActivity(StartActivity.class, shadowOf(app).getNextStartedActivity());
        // Only create is run here; the first test that needs a started activity calls start
        // itself.
        try {
            controller.create();
        } catch (Resources.NotFoundException hidden) {
            // the hidden default-size names
        }
        home = controller.get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, and returns null when the click
     * started nothing.
     */
    private Intent click(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        assertEquals(NewSettingActivity.class.getName(), click(home.binding.ivSetting).getComponent().getClassName());
        assertEquals(InAppPurchase.class.getName(), click(home.binding.llPremium).getComponent().getClassName());
        assertEquals(PassportSizesActivity.class.getName(), click(home.binding.llCreatePhoto).getComponent().getClassName());
        assertEquals(SignActivity.class.getName(), click(home.binding.llSignature).getComponent().getClassName());
        // This button is checked by its fromPick extra rather than by its target class.
        assertTrue(click(home.binding.llSignaturePhoto).getBooleanExtra("fromPick", false));
        assertEquals(MyPhotosActivity.class.getName(), click(home.binding.llMyPhoto).getComponent().getClassName());
        // This button opens a dialog, not an activity, so the returned intent is ignored.
        click(home.binding.llCustomSize);
        assertTrue(home.customSizeDialog.isShowing());
    }

    @Test
    public void annotationPicksAPhotoAndOpensTheEditor() throws Exception {
        Intent pick = click(home.binding.llAnnotation);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        controller.start();
        // The result is matched to the pick request by its intent and carries a file Uri, whose
        // path the editor gets as imagePath.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent annotation = shadowOf(app).getNextStartedActivity();
        assertEquals(AnnotationActivity.class.getName(), annotation.getComponent().getClassName());
        assertEquals(photo.getPath(), annotation.getStringExtra("imagePath"));
        // The default of true makes this pass only if resize is explicitly sent as false.
        assertFalse(annotation.getBooleanExtra("resize", true));
        // A gallery photo the app cannot read by its path is read through the Uri.
        Uri media = Uri.parse("content://media/external/images/media/7");
        // A content Uri has no file path, so the resolver is given a supplier that streams the
        // saved photo's bytes.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(media, () -> {
            try {
                return new FileInputStream(photo);
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        Intent gallery = click(home.binding.llAnnotation);
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(media));
        annotation = shadowOf(app).getNextStartedActivity();
        // Equal lengths show that the file handed to the editor holds every byte read through the
        // Uri.
        assertEquals(photo.length(), new File(annotation.getStringExtra("imagePath")).length());
        // A picked photo that cannot be opened shows the message instead of crashing.
        Intent again = click(home.binding.llAnnotation);
        // The file was never written, so opening it fails; the assertions expect no new activity
        // and the error toast.
        shadowOf(home).receiveResult(again, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "missing.jpg"))));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.Can_Retrieve_Selected_Image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTopBarTakesTheStatusBarAndThePageStartsBelowIt() {
        // Only a 24-pixel top system bar inset is set; the other sides are zero.
        WindowInsetsCompat statusBar = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 0)).build();
        // Dispatching on the root lets the listeners of it and its children each take the insets.
        ViewCompat.dispatchApplyWindowInsets(home.binding.mainLayout, statusBar);
        // The content layout's top padding here is exactly the 24-pixel inset.
        assertEquals(24, home.binding.contentLayout.getPaddingTop());
        TypedValue barSize = new TypedValue();
        home.getTheme().resolveAttribute(android.R.attr.actionBarSize, barSize, true);
        // The theme's action bar size is converted to pixels with the screen's display metrics, so
        // the expected value matches the device density.
        int barHeight = TypedValue.complexToDimensionPixelSize(barSize.data, home.getResources().getDisplayMetrics());
        // The header sits below the bar, so it expects bar height plus inset, e.g. a 56-pixel bar
        // gives 80.
        assertEquals(barHeight + 24, home.binding.headerLayout.getPaddingTop());
    }

    @Test
    public void secondBackPressExits() {
        // Setting the flag stands for a first press already made, so this call is the second press
        // and finishes the activity.
        home.backPressedOnce = true;
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
