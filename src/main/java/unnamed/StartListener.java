/*
 * Gathers three home screen callbacks in one class, and type chooses only the permission error
 * message. Permission failures become short toasts, scrolling toggles the toolbar background, and
 * a custom size from the dialog is saved as the current size before SelectPhotoActivity opens.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.activities.StartActivity;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.yalantis.ucrop.util.CustomDialogHelper;

/**
 * Home screen listeners; type picks the role. 0-2 and 5: Dexter errors of the storage and
 * notification requests; 3: scroll of the main NestedScrollView; 4: custom size dialog result.
 */
public final class StartListener implements PermissionRequestErrorListener, NestedScrollView.OnScrollChangeListener, CustomDialogHelper.CustomDialogResultListener {
    public final StartActivity activity;
    public final int type;

    public StartListener(StartActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onError(DexterError dexterError) {
        switch (type) {
            case 5:
                // The notification prompt failed; the token is not fetched.
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.notification_permission_error) + dexterError, Toast.LENGTH_SHORT).show();
                return;
            default:
                // Types 0 to 2 and any other value show the general permission message, with the
                // Dexter error's text appended.
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.permission_error) + dexterError, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * type is not consulted here. At the top scrollY is 0, so the background is removed again when
     * the user scrolls back.
     */
    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The toolbar gets its background once the content has scrolled at all.
        activity.setToolbarBackground(scrollY > 0);
    }

    @Override
    public final void onResult(String unit, float width, float height) {
        // The custom size becomes the current size and the photo flow starts with the crop grid.
        CommonUtils.saveSizeType(activity, "Custom Size");
        CommonUtils.saveTitle(activity, "Custom");
        // The ratios are stored as text, so a width of 35.0f is kept as "35.0"; PrefsManager below
        // gets the float values.
        CommonUtils.saveRatioX(activity, String.valueOf(width));
        CommonUtils.saveRatioY(activity, String.valueOf(height));
        CommonUtils.saveUnit(activity, unit);
        // Both CommonUtils and PrefsManager receive the size, so code reading either store sees
        // the custom size.
        PrefsManager.getInstance().setSizeKey("customSize");
        PrefsManager.getInstance().setIcon("ic_common.webp");
        PrefsManager.getInstance().setUnit(unit);
        PrefsManager.getInstance().setRatioX(width);
        PrefsManager.getInstance().setRatioY(height);
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra("ratioX", width);
        intent.putExtra("ratioY", height);
        intent.putExtra("setUnit", unit);
        // isHeadChin false and isCropGrid true are sent with every custom size, while the older
        // size screens send only the four size extras.
        intent.putExtra("CountryName", "Custom");
        intent.putExtra("isHeadChin", false);
        intent.putExtra("isCropGrid", true);
        activity.startActivity(intent);
    }
}
