/*
 * Exercises the custom size sheet, with CropScreenTest.open() supplying a 35 x 45 mm crop screen.
 * openSheet() brings the sheet up in two taps, and submit() types a size, presses a button and
 * reads back the latest toast. A paid user's size is applied at once and reaches the crop result.
 * An unpaid user must go through the unlock button, which is expected to end in Retry when the ad
 * fails.
 */
package com.yalantis.ucrop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.croping.CropActivity;
import com.yalantis.ucrop.croping.CropScreenTest;
import unnamed.PrefsManager;

/** The custom size sheet, opened from the crop screen's Change size sheet (home's card stops at a hidden string, StartActivity:439). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomSizeSheetTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPreferences() {
        PrefsManager.instance = new PrefsManager(app);
    }

    private CustomDialogHelper openSheet(CropActivity crop) {
        crop.findViewById(R.id.llUCropSize).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llCustomSize).performClick();
        // The cast throws ClassCastException if the latest dialog is any other kind, for example
        // when the custom row opened nothing.
        CustomDialogHelper sheet = (CustomDialogHelper) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /**
     * Returns the latest toast shown so far, so a submit that shows no toast returns an earlier
     * toast's text, or null if none has shown.
     */
    private String submit(CustomDialogHelper sheet, View button, String width, String height) {
        sheet.edtWidth.setText(width);
        sheet.edtHeight.setText(height);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void paidUserValidSizeBecomesTheCropSize() throws Exception {
        PrefsManager.getInstance().setPremium(true);
        CropActivity crop = CropScreenTest.open(35f, 45f, "mm");
        CustomDialogHelper sheet = openSheet(crop);
        // With premium set before open(), the sheet is expected in its paid layout: OK visible and
        // the bottom buttons gone.
        assertEquals(View.VISIBLE, sheet.llOk.getVisibility());
        assertEquals(View.GONE, sheet.llBottomButtonsContainer.getVisibility());
        sheet.rlCM.performClick();
        // 3.5 x 4.5 cm is saved under SizeName. Since 3.5 cm = 35 mm, it gives 413 x 531 px at 300
        // dpi, the same as the default size.
        submit(sheet, sheet.llOk, "3.5", "4.5");
        assertFalse(sheet.isShowing());
        assertEquals("3.5 x 4.5 cm", PrefsManager.getInstance().prefs.getString("SizeName", null));

        crop.findViewById(R.id.btnNext).performClick();
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals("cm", result.getStringExtra("txtUnit"));
        assertEquals(413, result.getIntExtra("pixelRatioX", 0));
        assertEquals(531, result.getIntExtra("pixelRatioY", 0));
        assertEquals(crop.getString(R.string.ucrop_custom_size), result.getStringExtra("txtCountryName"));
    }

    @Test
    public void rangeChecksThenUnpaidUserGetsRetryWhenTheAdFails() throws Exception {
        CropActivity crop = CropScreenTest.open(35f, 45f, "mm");
        CustomDialogHelper sheet = openSheet(crop);
        View unlock = sheet.rlFreeTrail;
        assertEquals(View.VISIBLE, unlock.getVisibility());
        assertEquals(View.GONE, sheet.llOk.getVisibility());
        // Each bound is probed just outside its range (5.99 < 6 mm, 122.01 > 122 mm, 1921 > 1920
        // px, 6.01 > 6 in, 12.01 > 12 cm) while the other side sits on or inside its range, so
        // only one message can apply.
        assertEquals(app.getString(R.string.ucrop_Enter_Data_Properly), submit(sheet, unlock, "", "45"));
        assertEquals(app.getString(R.string.ucrop_Width_must_be_between_6mm_and_60mm), submit(sheet, unlock, "5.99", "45"));
        assertEquals(app.getString(R.string.ucrop_Height_must_be_between_6mm_and_122mm), submit(sheet, unlock, "60", "122.01"));
        sheet.rlPX.performClick();
        assertEquals(app.getString(R.string.ucrop_Height_must_be_between_320px_and_1920px), submit(sheet, unlock, "320", "1921"));
        sheet.rlIN.performClick();
        assertEquals(app.getString(R.string.ucrop_Width_must_be_between_0_25in_and_6in), submit(sheet, unlock, "6.01", "2"));
        sheet.rlCM.performClick();
        assertEquals(app.getString(R.string.ucrop_Height_must_be_between_0_6cm_and_12cm), submit(sheet, unlock, "0.6", "12.01"));

        // 0.6 x 12 cm sits exactly on both cm bounds, so it passes the checks and starts the
        // unlock.
        submit(sheet, unlock, "0.6", "12");
        // The long idle lets any timed main-looper work run out before the sheet is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        assertEquals(app.getString(R.string.ucrop_Retry), sheet.tvUnlock.getText().toString());
        assertTrue(sheet.isShowing());
        assertFalse(PrefsManager.getInstance().isPremium());
        // A failed unlock neither grants premium nor saves the size.
        assertNotEquals("0.6 x 12.0 cm", PrefsManager.getInstance().prefs.getString("SizeName", null));
    }
}
