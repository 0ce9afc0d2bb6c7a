/*
 * Checks two pieces of the subscription screen under Robolectric, with the preferences singleton
 * rebuilt before each test. One test builds a plain tooltip, dismisses it through the popup's
 * dismiss listener and checks that the "subscription_hint" flag flips from unset to true. The
 * other fills the before/after view's person array, shows index 1, then replaces the person
 * bitmap.
 */
package app.jt.inapppurchase.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import com.skydoves.balloon.Balloon;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BeforeAfterPersonView;
import unnamed.ClickCallbackFactory;
import unnamed.PrefsManager;
import unnamed.SubscriptionPopupDismissListener;

/** The subscription screen's hint tooltip (its text is a hidden resource, so the tooltip is built here) and its before/after page. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionHintTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPreferences() {
        // Rebuilding the singleton on this run's application means each test reads preferences
        // through an instance tied to the current context.
        PrefsManager.instance = new PrefsManager(app);
    }

    @Test
    public void dismissingTheHintRecordsItSoItIsNotShownAgain() {
        Balloon tooltip = new Balloon.Builder(app).build();
        // The flag must start false, so a true afterwards can come only from onDismiss.
        assertFalse(PrefsManager.getInstance().prefs.getBoolean("subscription_hint", false));
        new SubscriptionPopupDismissListener(tooltip, new ClickCallbackFactory(20)).onDismiss();
        assertTrue(PrefsManager.getInstance().prefs.getBoolean("subscription_hint", false));
    }

    @Test
    public void settingThePersonKeepsTheSharedPersonItReplaces() {
        BeforeAfterPersonView view = new BeforeAfterPersonView(app);
        Bitmap shown = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The shown bitmap sits at index 1, so showPerson(1) makes it the person that
        // setPersonBitmap then replaces.
        view.personBitmaps = new Bitmap[]{Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), shown};
        view.showPerson(1);
        view.setPersonBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // That bitmap is still held in personBitmaps, so it must stay usable after being replaced.
        assertFalse(shown.isRecycled());
    }
}
