package unnamed;

import app.jt.passportphotomaker.activities.AdjustPaperSizePhotosActivity;
import app.jt.passportphotomaker.activities.CombinePhotosActivity;

/**
 * type 0 repeats addSpace, and any other value repeats removeSpace.
 * For AdjustPaperSizePhotosActivity (APA set): 0 waits for the preferences and then loads the
 * interstitial as onResume does, 1 repeats increaseSpacing and 2 repeats decreaseSpacing while the
 * button is held.
 */
public final class SpaceRepeatRunnable implements Runnable {
    public final int type;
    public final CombinePhotosActivity CPA;
    public final AdjustPaperSizePhotosActivity APA;

    public SpaceRepeatRunnable(CombinePhotosActivity CPA, int i) {
        this.type = i;
        this.CPA = CPA;
        this.APA = null;
    }

    public SpaceRepeatRunnable(AdjustPaperSizePhotosActivity APA, int i) {
        this.type = i;
        this.CPA = null;
        this.APA = APA;
    }

    @Override
    public final void run() {
        if (APA != null) {
            switch (type) {
                case 0:
                    if (!PrefsManager.getInstance().isInitialized()) {
                        APA.adHandler.postDelayed(this, 100);
                        return;
                    }
                    AdHelper2.getInstance().initRemoteConfig();
                    if (!PrefsManager.getInstance().isAdFree() && AdHelper2.remoteConfig.isEnabled("edit_save_inter")) {
                        AdHelper2.getInstance().resetAndLoadInterstitial(APA);
                    }
                    return;
                case 1:
                    if (APA.isAddPressed) {
                        APA.increaseSpacing();
                        APA.handler.postDelayed(this, 100);
                    }
                    return;
                default:
                    if (APA.isRemovePressed) {
                        APA.decreaseSpacing();
                        APA.handler.postDelayed(this, 100);
                    }
                    return;
            }
        }
        switch (type) {
            case 0:
                // The held flag is checked before each step, so clearing it stops the repeat after
                // the step already running. Each step reposts itself 100 ms later.
                if (CPA.addSpaceHeld) {
                    CPA.addSpace();
                    // Also post a handler with the same delay to repeat the function
                    CPA.handler.postDelayed(this, 100);
                }
                break;
            default:
                if (CPA.removeSpaceHeld) {
                    CPA.removeSpace();
                    // Also post a handler with the same delay to repeat the function
                    CPA.handler.postDelayed(this, 100);
                }
                break;
        }
    }
}
