/*
 * Handles the result of EditPhotoActivity's edit step. A non-OK result finishes the activity; an
 * OK result carrying isChange=true opens EditingActivity with the edited path and the activity's
 * ratio, pixel-ratio, unit and country values. The shared ColorStore.resumeFlag blocks a second
 * launch, and this class only ever sets it, never clears it.
 */
package unnamed;

import android.content.Intent;

import app.jt.passportphotomaker.activities.EditPhotoActivity;
import app.jt.passportphotomaker.activities.EditingActivity;

/**
 * Result of the last step of EditPhotoActivity's chain (the uCrop edit step): a changed photo opens
 * EditingActivity once per resume (ColorStore.resumeFlag), a cancel ends the chain.
 */
public final class EditLauncher implements ActivityTracker.Callback {
    public final EditPhotoActivity activity;

    public EditLauncher(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.resultCode != EditPhotoActivity.RESULT_OK) {
            activity.finish();
            return;
        }
        Intent data = result.data;
        // Missing data, an unchanged photo or a flag that is already set all return without
        // finishing the activity, so the user stays on the current screen.
        if (data == null || !data.getBooleanExtra("isChange", false) || ColorStore.resumeFlag) {
            return;
        }
        ColorStore.resumeFlag = true;
        activity.editedImagePath = data.getStringExtra("uri");
        Intent intent = new Intent(activity, EditingActivity.class);
        intent.putExtra("imagePath", activity.editedImagePath);
        intent.putExtra("ratioX", activity.ratioX);
        intent.putExtra("ratioY", activity.ratioY);
        intent.putExtra("pixelRatioX", activity.pixelRatioX);
        intent.putExtra("pixelRatioY", activity.pixelRatioY);
        intent.putExtra("setUnit", activity.unit);
        intent.putExtra("CountryName", activity.countryName);
        // The screen is started for a result with request code 123, so EditingActivity's answer
        // comes back to this activity under that code.
        activity.startActivityForResult(intent, 123);
    }
}
