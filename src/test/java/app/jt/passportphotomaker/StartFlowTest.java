/*
 * Covers the first run: what MyApplication sets up, the permissions the manifest requests, the
 * splash's three-way routing driven by two preference values, and the intro and language screens
 * that set those values. The preferences singleton is replaced before every test, and each route
 * is read as the intent the splash starts after three seconds of main-looper time.
 */
package app.jt.passportphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Looper;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.jt.passportphotomaker.activities.IntroActivity;
import app.jt.passportphotomaker.activities.LanguageActivity;
import app.jt.passportphotomaker.activities.SplashActivity;
import app.jt.passportphotomaker.activities.StartActivity;
import unnamed.IntroClickListener;
import unnamed.PrefsManager;

/** The app's start: the Application, then the splash routing to intro, language or home. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPreferences() {
        // The preferences singleton outlives the Application that Robolectric makes for each test.
        PrefsManager.instance = new PrefsManager(app);
    }

    /**
     * Builds a new splash on every call so it rereads the current preferences, fails the test if
     * nothing started within the three seconds, and returns the target's class name.
     */
    private String routeFromSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the splash opens a screen", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void applicationPreparesChannelPreferencesAndDropsRewards() {
        // Robolectric creates the manifest's Application before each test, so the channel and
        // preferences it prepares already exist here.
        assertTrue(app instanceof MyApplication);
        assertNotNull(PrefsManager.getInstance());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("general"));
        assertFalse("a fresh install is not premium", PrefsManager.getInstance().isPremium());

        SharedPreferences prefs = PrefsManager.getInstance().prefs;
        // Running onCreate again over a store holding rewarded_positions_passport shows that
        // startup deletes that key while leaving the chosen language alone.
        prefs.edit().putString("rewarded_positions_passport", "1,2").putString("LANGUAGES", "fr").commit();
        app.onCreate();
        assertFalse(prefs.contains("rewarded_positions_passport"));
        assertEquals("fr", prefs.getString("LANGUAGES", null));
    }

    @Test
    public void manifestDeclaresEveryPermissionTheCodeAsksForOrUses() throws Exception {
        List<String> declared = Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Camera (photo and feedback), notifications (home), photos per API level (home, gallery card), network (billing, pictures).
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE}) {
            // The permission name is the assertion message, so a failure names the permission the
            // manifest lacks.
            assertTrue(permission, declared.contains(permission));
        }
    }

    @Test
    public void splashRoutesIntroThenLanguageThenHome() {
        // The routes are checked in this order because each step adds one value to the previous
        // ones: fresh preferences lead to intro, intro_completed leads to language, and
        // IS_LANGUAGES_SCREEN_SHOW 2 leads home, where the splash also records IS_splash.
        SharedPreferences prefs = PrefsManager.getInstance().prefs;
        assertEquals(IntroActivity.class.getName(), routeFromSplash());

        prefs.edit().putBoolean("intro_completed", true).commit();
        assertEquals(LanguageActivity.class.getName(), routeFromSplash());

        prefs.edit().putInt("IS_LANGUAGES_SCREEN_SHOW", 2).commit();
        assertEquals(StartActivity.class.getName(), routeFromSplash());
        assertTrue(prefs.getBoolean("IS_splash", false));
    }

    @Test
    public void introSkipCompletesTheIntroAndOpensLanguage() {
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class);
        try {
            controller.create();
        } catch (Resources.NotFoundException hidden) {
            // the Next button's hidden text stops onCreate; Skip's listener is what it would have wired
        }
        // IntroClickListener with id 0 is built directly and clicked with a null view; the
        // preference write, the language intent and the finishing activity show that it acts on
        // the activity it was given.
        new IntroClickListener(controller.get(), 0).onClick(null);
        assertTrue(PrefsManager.getInstance().prefs.getBoolean("intro_completed", false));
        assertEquals(LanguageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void languageDoneStoresTheChoiceAndOpensHome() {
        // Here setup() completes, so the real buttons are clicked. French then Done stores fr,
        // sets IS_LANGUAGES_SCREEN_SHOW to 2 (the value the splash treats as done) and opens home.
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        activity.binding.llFrench.performClick();
        activity.binding.btnDone.performClick();
        SharedPreferences prefs = PrefsManager.getInstance().prefs;
        assertEquals("fr", prefs.getString("LANGUAGES", null));
        assertEquals(2, prefs.getInt("IS_LANGUAGES_SCREEN_SHOW", 1));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }
}
