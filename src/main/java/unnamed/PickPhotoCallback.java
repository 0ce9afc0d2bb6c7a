/*
 * Routes an activity result by the type fixed at construction. target is held as an Object and
 * cast to StartActivity only for type 23, so it must be a StartActivity when that type is used.
 */
package unnamed;

import app.jt.passportphotomaker.activities.StartActivity;

/**
 * Result of the home screen's photo picker (type 23): handed to StartActivity.onImagePicked.
 */
public final class PickPhotoCallback implements ActivityTracker.Callback {
    public final Object target;
    public final int type;

    public PickPhotoCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (type) {
            case 23:
                StartActivity.onImagePicked((StartActivity) target, result);
                return;
            // Any other type leaves the result unhandled.
            default:
        }
    }
}
