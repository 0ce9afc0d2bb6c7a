package unnamed;

import app.jt.passportphotomaker.activities.CombinePhotosActivity;

/**
 * type 0 repeats addSpace, and any other value repeats removeSpace.
 */
public final class SpaceRepeatRunnable implements Runnable {
    public final int type;
    public final CombinePhotosActivity CPA;

    public SpaceRepeatRunnable(CombinePhotosActivity CPA, int i) {
        this.type = i;
        this.CPA = CPA;
    }

    @Override
    public final void run() {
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
