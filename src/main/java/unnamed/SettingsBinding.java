/*
 * Binds the settings screen layout to typed view fields. The static sViewsWithIds table maps each
 * layout id to a slot in the array produced by mapBindings, and the private constructor casts
 * chosen slots into the superclass's fields. The class declares no variables and observes no
 * fields, so a rebind only clears the dirty flag. mDirtyFlags is read and written under this
 * object's lock in every shown method.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class SettingsBinding extends NewSettingBinding {

    /**
     * Maps each view id to a slot index from 1 to 91; slot 0 is taken by the root view passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending: -1 before construction finishes and 1 after any
     * invalidation. executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    @Override
    protected final void executeBindings() {
        // With no variables to apply, binding consists only of clearing the flag under the lock.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock keeps this read consistent with writers on other threads, such as
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    static {
        // Built once when the class loads, before any instance maps its bindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 is the toolbar and is cast to Toolbar in the private constructor.
        sparseIntArray.put(app.jt.passportphotomaker.R.id.tbSetting, 1);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivBackSetting, 2);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSettingsTitle, 3);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.nsvSetting, 4);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlPremiumBanner, 5);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivBanner, 6);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlTitleBanner, 7);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvPassportPhoto, 8);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvPro, 9);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llAccessAllFeature, 10);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvAccessAllFeatureNoAds, 11);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llUnlockAiTools, 12);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvUnlockAiTools, 13);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llJoinNow, 14);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvJoinNow, 15);
        // The settings rows follow a pattern: each rl container slot is followed by its icon,
        // title and subtitle slots, and some rows end with a separate view slot.
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlLanguage, 16);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivLanguage, 17);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llLanguageTitle, 18);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvLanguage, 19);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvLanguageName, 20);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.llNewTxt, 21);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvNew, 22);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlAutoRemoveBG, 23);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivAutoRemoveBG, 24);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvAutoRemoveBackground, 25);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSmartAutoCutoutOnEditScreen, 26);
        // Slot 27 is cast to MaterialSwitch, so the view with this id must be that type or
        // construction fails with a ClassCastException.
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.customSwitch, 27);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.viewAutoRemoveBG, 28);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlPhotoGuide, 29);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivPhotoGuide, 30);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvPhotoGuidelines, 31);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvHowToTakePassportPhotos, 32);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlRestorePurchase, 33);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivRestorePurchase, 34);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvRestore, 35);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvRestorePurchase, 36);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.viewRestoredPurchase, 37);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlShare, 38);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivShare, 39);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvShare, 40);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvShareAppWithYourFriends, 41);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlRateUs, 42);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivRateUs, 43);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvRateUs, 44);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSupportUsWithRatings, 45);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlFeedback, 46);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivFeedback, 47);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvFeedback, 48);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvShareYourFeedback, 49);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlFAQ, 50);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivFAQ, 51);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvFAQ, 52);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.viewFAQ, 53);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlManageSubscription, 54);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivManageSubscription, 55);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvManageSubscription, 56);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.viewManageSubscription, 57);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlMoreApps, 58);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivMoreApps, 59);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvMoreApps, 60);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvExploreOurApps, 61);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlInstagram, 62);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivInstagram, 63);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvInstagram, 64);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSubInstagram, 65);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.viewInstagram, 66);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlFacebook, 67);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivFacebook, 68);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvFacebook, 69);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSubFacebook, 70);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.viewFacebook, 71);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlYoutube, 72);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivYoutube, 73);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvYoutube, 74);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvSubYoutube, 75);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.viewYoutube, 76);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlAdInspector, 77);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivAdInspector, 78);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvAdInspector, 79);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvAdInspectorSub, 80);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.viewAdInspector, 81);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlPolicy, 82);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivPolicy, 83);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvPrivacyPolicy, 84);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvPrivacyPolicySub, 85);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.rlVersion, 86);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.ivVersion, 87);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvVersion, 88);
        // Slot 89 is the only TextView handed to the superclass.
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvCurrentVersion, 89);
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.viewVersion, 90);
        // 91 is the highest slot, which is why the public constructor asks mapBindings for 92
        // slots.
        sViewsWithIds.put(app.jt.passportphotomaker.R.id.tvLatestVersion, 91);
    }

    public SettingsBinding(View view) {
        // The slot count must be one more than the highest index in sViewsWithIds, or the private
        // constructor reads past the array.
        this(view, mapBindings(null, view, 92, null, sViewsWithIds));
    }

    /**
     * Receives the mapped view array and passes selected slots to the superclass in its parameter
     * order.
     */
    private SettingsBinding(View view, Object[] objArr) {
        // Only some mapped slots are passed on; slot 3, the settings title, is mapped but not
        // handed to the superclass. Each cast must match the view type in the layout.
        super(null, view, 0, (MaterialSwitch) objArr[27], (ImageView) objArr[2], (ImageView) objArr[17], (LinearLayout) objArr[14], (LinearLayout) objArr[21], (RelativeLayout) objArr[0], (NestedScrollView) objArr[4], (RelativeLayout) objArr[77], (RelativeLayout) objArr[50], (RelativeLayout) objArr[67], (RelativeLayout) objArr[46], (RelativeLayout) objArr[62], (RelativeLayout) objArr[16], (RelativeLayout) objArr[54], (RelativeLayout) objArr[58], (RelativeLayout) objArr[29], (RelativeLayout) objArr[82], (RelativeLayout) objArr[5], (RelativeLayout) objArr[42], (RelativeLayout) objArr[33], (RelativeLayout) objArr[38], (RelativeLayout) objArr[72], (Toolbar) objArr[1], (TextView) objArr[89], (View) objArr[81], (View) objArr[28], (View) objArr[53], (View) objArr[71], (View) objArr[66], (View) objArr[57], (View) objArr[37], (View) objArr[90], (View) objArr[76]);
        // Clears the tag on the root container, slot 0, before setRootTag(view) is called.
        mainContainer.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Marking the binding dirty before requestRebind ensures the first rebind sees pending
            // work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 under the lock before requestRebind means hasPendingBindings
            // reports true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No binding variables exist, so every id is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger a rebind here.
        return false;
    }
}
