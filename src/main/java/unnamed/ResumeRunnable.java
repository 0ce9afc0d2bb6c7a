/*
 * One Runnable class serves several screens. kind chooses a branch, and for kinds 11, 18 and 22
 * the runtime type of target chooses between two screens. Each branch casts target, so the poster
 * must pair kind and object correctly, or the cast throws ClassCastException. Most branches call
 * initRemoteConfig first and then check a PrefsManager flag before any ad work. Unknown kinds
 * return without doing anything.
 */
package unnamed;

import app.jt.passportphotomaker.activities.LanguageActivity;
import app.jt.passportphotomaker.activities.CropActivity;
import app.jt.passportphotomaker.activities.EditActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;

/**
 * The deferred part of a screen's onResume, posted when the ads gate was not open yet: kind picks
 * the screen. When run it refreshes remote config and, for a user without premium, loads or shows
 * that screen's ads.
 */
public final class ResumeRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ResumeRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                // LanguageActivity: ads were not allowed at resume; show the native ad once they are.
                LanguageActivity activity = (LanguageActivity) target;
                // isInitialized is checked first, so the native ad is skipped, not shown, if
                // preferences are still not ready when this runs.
                if (PrefsManager.getInstance().isInitialized() && !PrefsManager.getInstance().isPremium()) {
                    activity.showNativeAd();
                }
                return;
            }
            case 11: {
                // Kind 11 is posted both by the crop screen and by the size selection screen.
                if (target instanceof app.jt.passportphotomaker.selectsize.PassportSizesActivity) {
                    app.jt.passportphotomaker.selectsize.PassportSizesActivity sizes = (app.jt.passportphotomaker.selectsize.PassportSizesActivity) target;
                    AdHelper2.getInstance().initRemoteConfig();
                    if (!PrefsManager.getInstance().isPremium()) {
                        sizes.showAds();
                    }
                    return;
                }
                // Any target that is not the selectsize screen is cast to CropActivity.
                CropActivity activity = (CropActivity) target;
                AdHelper2.getInstance().initRemoteConfig();
                if (!PrefsManager.getInstance().isPremium()) {
                    activity.showInterstitialAd();
                }
                return;
            }
            case 18: {
                // Kind 18 is posted both by the photo source screen and by the edit screen.
                if (target instanceof EditActivity) {
                    EditActivity activity = (EditActivity) target;
                    AdHelper2.getInstance().initRemoteConfig();
                    if (!PrefsManager.getInstance().isPremium()) {
                        activity.showInterstitialAds();
                    }
                    return;
                }
                SelectPhotoActivity activity = (SelectPhotoActivity) target;
                AdHelper2.getInstance().initRemoteConfig();
                // This branch tests isPurchased, while the edit screen's branch tests isPremium.
                // The two are separate PrefsManager calls.
                if (!PrefsManager.getInstance().isPurchased()) {
                    activity.showAds();
                }
                return;
            }
            case 21: {
                // SignActivity: the rest of its onResume once preferences are ready.
                app.jt.passportphotomaker.activities.SignActivity activity = (app.jt.passportphotomaker.activities.SignActivity) target;
                AdHelper2.getInstance().initRemoteConfig();
                // The reward SDK is initialised whether or not the user has purchased. Only the
                // banner prefetch depends on the checks below.
                RewardAdApplication.getInstance().initializeSdk();
                if (!PrefsManager.getInstance().isPurchased()) {
                    // The small-slot banner is prefetched only when the user has not purchased and
                    // shouldShowStartBanner agrees.
                    if (AdHelper2.shouldShowStartBanner()) {
                        AdHelper2.getInstance().prefetchBanner(activity, BannerSlot.SMALL);
                    }
                }
                return;
            }
            case 22: {
                // Kind 22 is also posted by SocialMediaSizesActivity: the rest of its onResume.
                if (target instanceof app.jt.passportphotomaker.activities.SocialMediaSizesActivity) {
                    AdHelper2.getInstance().initRemoteConfig();
                    PrefsManager.getInstance().isPurchased();
                    return;
                }
                // Kind 22 is the erase screen (activities.EraseActivity): its reward ad, and the
                // interstitial when remote config asks for it.
                app.jt.passportphotomaker.activities.EraseActivity activity = (app.jt.passportphotomaker.activities.EraseActivity) target;
                // The order is remote config, then reward SDK init, then the reward ad load. The
                // interstitial is reset and loaded only when the edit_save_inter flag reads true.
                AdHelper2.getInstance().initRemoteConfig();
                RewardAdApplication.getInstance().initializeSdk();
                if (!PrefsManager.getInstance().isPremium()) {
                    RewardAdApplication.getInstance().loadRewardAd(activity);
                    if (AdHelper2.remoteConfig.getBoolean("edit_save_inter")) {
                        AdHelper2.getInstance().resetAndLoadInterstitial(activity);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
