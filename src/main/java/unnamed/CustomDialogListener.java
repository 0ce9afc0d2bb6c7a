/*
 * Serves the size screen in two ways. As an insets listener it sets the view's bottom padding to
 * the keyboard height while keeping its other padding. As the custom size dialog's result listener
 * it writes the size to both CommonUtils and PrefsManager. It then opens SelectPhotoActivity with
 * the same values, titled "Custom".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.selectsize.PassportSizesActivity;

import com.yalantis.ucrop.util.CustomDialogHelper;

/**
 * Size screen helper with two roles: the insets listener of llMain (the open keyboard pushes the
 * content up by its height) and the custom size dialog's result (the size is saved as the current
 * one and the photo flow starts with the crop grid).
 */
public final class CustomDialogListener implements OnApplyWindowInsetsListener, CustomDialogHelper.CustomDialogResultListener {
    public final PassportSizesActivity activity;

    public CustomDialogListener(PassportSizesActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        // When the keyboard closes, ime.bottom is 0, so the bottom padding drops back to 0.
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
        // The insets are returned as received, so child views still see them.
        return insets;
    }

    @Override
    public void onResult(String unit, float width, float height) {
        CommonUtils.saveSizeType(activity, "Custom Size");
        CommonUtils.saveTitle(activity, "Custom");
        // Width 35 and height 45 are saved as "35.0" and "45.0".
        CommonUtils.saveRatioX(activity, String.valueOf(width));
        CommonUtils.saveRatioY(activity, String.valueOf(height));
        CommonUtils.saveUnit(activity, unit);
        // PrefsManager gets its own copy under the key customSize, with the ratios as floats
        // rather than text.
        PrefsManager.getInstance().setSizeKey("customSize");
        PrefsManager.getInstance().setIcon("ic_common.webp");
        PrefsManager.getInstance().setUnit(unit);
        PrefsManager.getInstance().setRatioX(width);
        PrefsManager.getInstance().setRatioY(height);
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra("ratioX", width);
        intent.putExtra("ratioY", height);
        intent.putExtra("setUnit", unit);
        intent.putExtra("CountryName", "Custom");
        intent.putExtra("isHeadChin", false);
        intent.putExtra("isCropGrid", true);
        activity.startActivity(intent);
    }
}
