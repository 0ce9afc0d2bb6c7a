/*
 * Robolectric test that a default tooltip's dismissal, routed through
 * SubscriptionPopupDismissListener, writes subscription_hint as true in the preferences, so the
 * hint counts as seen.
 */
package app.jt.inapppurchase.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.skydoves.balloon.Balloon;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ClickCallbackFactory;
import unnamed.PrefsManager;
import unnamed.SubscriptionPopupDismissListener;

/** The subscription screen's hint tooltip (its text is a hidden resource, so the tooltip is built here). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionHintTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPreferences() {
        // A fresh PrefsManager for each test keeps a flag stored by an earlier test from hiding
        // the false starting value.
        PrefsManager.instance = new PrefsManager(app);
    }

    @Test
    public void dismissingTheHintRecordsItSoItIsNotShownAgain() {
        Balloon tooltip = new Balloon.Builder(app).build();
        // The check reads the preferences directly with a default of false, so a missing key
        // counts as not shown.
        assertFalse(PrefsManager.getInstance().prefs.getBoolean("subscription_hint", false));
        new SubscriptionPopupDismissListener(tooltip, new ClickCallbackFactory(20)).onDismiss();
        assertTrue(PrefsManager.getInstance().prefs.getBoolean("subscription_hint", false));
    }
}
