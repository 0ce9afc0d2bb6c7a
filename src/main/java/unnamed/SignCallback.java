/*
 * Keeps a reference to its SignActivity for other code and serves as a result callback whose
 * handler ignores every result.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.jt.passportphotomaker.activities.SignActivity;

/**
 * Belongs to one SignActivity: the colour picker reaches the screen through it (ClickDispatcher's
 * default branch reads activity), and it is the callback of the result launcher the screen
 * registers on creation. That launcher is never launched (picking goes through the screen's
 * ActivityTracker), so no result arrives here.
 */
public final class SignCallback implements ActivityResultCallback<ActivityResult> {
    public final SignActivity activity;

    public SignCallback(SignActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing with the result, so no delivery changes the screen's state.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
