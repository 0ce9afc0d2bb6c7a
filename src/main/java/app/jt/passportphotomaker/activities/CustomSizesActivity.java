/*
 * Lets the user enter a custom photo width and height in millimetres, pixels, centimetres or
 * inches, and checks them against per-unit ranges. On Next, onClick validates the input, stores
 * the size as ratioX, ratioY and a short unit code, and calls proceedToSelectPhoto. That method
 * writes the size to CommonUtils and PrefsManager, then opens SelectPhotoActivity. A camera result
 * with request code 111 takes another path: saveBitmapAndCrop writes the returned bitmap to a
 * private PNG and opens CropActivity directly with the same size extras. The unit buttons only
 * change selectedUnit and the radio images.
 */
package app.jt.passportphotomaker.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.jt.passportphotomaker.R;

import com.yalantis.ucrop.util.DecimalDigitsInputFilter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import np.NPFog;

import unnamed.ActivityTracker;
import unnamed.CommonUtils;
import unnamed.EventBuilder;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.AnalyticsFactory;
import unnamed.PrefsManager;
import unnamed.DataBindingUtil;
import unnamed.AdHelper2;
import unnamed.WindowUtils;
import unnamed.Analytics;
import unnamed.AnalyticsLogger;
import unnamed.CustomSizesBinding;
import unnamed.ResumeRunnable;

public class CustomSizesActivity extends BaseActivity implements View.OnClickListener {

    public CustomSizesBinding binding;
    public String widthText;
    public String heightText;
    /**
     * Order matters: index 0 (millimetres) is the default, and onClick compares selectedUnit
     * against these exact strings, with millimetres handled by the final else.
     */
    public final String[] unitArr = {"Millimeters (mm)", "Pixels (px)", "Centimeters (cm)", "Inches (in)"};
    public String selectedUnit;

    /**
     * Raw parsed input. These are copied into ratioX/ratioY only after passing the range checks
     * and stay in the chosen unit, unconverted.
     */
    public float parsedWidth, parsedHeight;
    /**
     * unit holds the short code "px", "cm", "in" or "mm"; customTitle comes from
     * R.string.custom_title and is sent as "CountryName".
     */
    public String unit, customTitle;
    public float ratioX, ratioY;
    public final Handler handler = new Handler();
    private final ActivityTracker cameraActivityResultLauncher = ActivityTracker.register(this);

    /**
     * Returns the written file, or null if writing fails, in which case no activity is started and
     * no message is shown.
     */
    public final File saveBitmapAndCrop(Bitmap bitmap) {
        try {


            ByteArrayOutputStream bytes = new ByteArrayOutputStream(0);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            byte[] bitmapData = bytes.toByteArray();
            bytes.flush();
            bytes.close();
            // The same fixed file name is used on every call, so each capture replaces the
            // previous one in private app storage.
            FileOutputStream fos = openFileOutput("mdroid.png", Context.MODE_PRIVATE);
            fos.write(bitmapData);
            fos.flush();
            fos.close();

            File imgFile = new File(getFilesDir().getAbsolutePath(), "mdroid.png");
            String imgPath = imgFile.getAbsolutePath();
            // CropActivity finishes with a toast unless ImagePath is non-empty. isHeadChin and
            // isCropGrid are not sent, so it falls back to false and true.
            Intent i = new Intent(CustomSizesActivity.this, CropActivity.class);
            i.putExtra("ImagePath", imgPath);
            i.putExtra("ratioX", ratioX);
            i.putExtra("ratioY", ratioY);
            i.putExtra("setUnit", unit);
            i.putExtra("CountryName", customTitle);
            startActivity(i);

            return imgFile;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Persists the validated size under two stores, then opens the photo picker; any exception is
     * only printed, and navigation does not happen.
     */
    public final void proceedToSelectPhoto() {
        try {

            // Example: ratioX 35, ratioY 45 and unit "mm" give "35.0 x 45.0 mm", since float
            // concatenation always prints a decimal part.
            String s = ratioX + " x " + ratioY + " " + unit;
            String text = getResources().getString(NPFog.d(2137554843));

            CommonUtils.saveSizeType(this, "Custom Size");
            CommonUtils.saveTitle(this, text + " " + s);
            CommonUtils.saveDescription1(this, text);
            CommonUtils.saveRatioX(this, String.valueOf(ratioX));
            CommonUtils.saveRatioY(this, String.valueOf(ratioY));
            CommonUtils.saveUnit(this, unit);
            PrefsManager.getInstance().setSizeKey("customSize");
            PrefsManager.getInstance().setTitle(text + " " + s);
            PrefsManager.getInstance().setSize(s);
            PrefsManager.getInstance().setIcon("ic_common.webp");
            PrefsManager.getInstance().setUnit(unit);
            PrefsManager.getInstance().setRatioX(ratioX);
            PrefsManager.getInstance().setRatioY(ratioY);
            PrefsManager.getInstance().setSubtitle("");
            Intent intent = new Intent(getApplicationContext(), SelectPhotoActivity.class);
            intent.putExtra("ratioX", ratioX);
            intent.putExtra("ratioY", ratioY);
            intent.putExtra("setUnit", unit);
            intent.putExtra("CountryName", customTitle);
            // A custom size always starts with the head-chin guide off and the crop grid on.
            intent.putExtra("isHeadChin", false);
            intent.putExtra("isCropGrid", true);
            Log.e("showBottomSheet", "showBottomSheet: " + ratioX);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //camera Activity Result
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 111 && resultCode == RESULT_OK) {
            try {


                // The camera returns the photo in the "data" extra; any failure falls through to
                // the error toast below.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                // The file saveBitmapAndCrop returns is not needed here because it starts
                // CropActivity itself. Its own IO failures are caught inside it, so they do not
                // reach the toast below.
                saveBitmapAndCrop(bitmap);


            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(NPFog.d(2137554458)), Toast.LENGTH_SHORT).show();
                Log.e("Camera", e.toString());
            }
        }


    }

    @Override
    public final void onBackPressed() {
        Analytics.logNavigation("back_pressed", "back", "CustomSizesScreen", "system_click");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        WindowUtils.setStatusBarColor(this, R.color.title_color, true);
        binding = (CustomSizesBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_custom_sizes);
        WindowUtils.setupSystemBars(this);
        selectedUnit = unitArr[0];


        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        binding.edtWidth.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        binding.edtHeight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        binding.edtWidth.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.edtWidth, InputMethodManager.SHOW_IMPLICIT);


        /*finish the activity */
        binding.btnBack.setOnClickListener(this);

        /*open the next Activity */
        binding.btnNext.setOnClickListener(this);

        /*unit is set according to user choice*/
        binding.btnPx.setOnClickListener(this);
        binding.btnCm.setOnClickListener(this);
        binding.btnMm.setOnClickListener(this);
        binding.btnIn.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.back) {

            Analytics.logNavigation("back_pressed", "back", "CustomSizesScreen", "button_click");
            finish();


        } else if (view.getId() == R.id.btnNext) {
            widthText = binding.edtWidth.getText().toString();
            heightText = binding.edtHeight.getText().toString();
            // The analytics size string reads, for example, "35x45 Millimeters (mm)". It is logged
            // before validation, so rejected input is logged too.
            String size = widthText + "x" + heightText + " " + selectedUnit;

            if (Analytics.isAnalyticsReady("done_button")) {
                EventBuilder event = AnalyticsFactory.createEvent();
                Bundle params = event.params;
                event.setLabel("done");
                event.setScreen("CustomSizesScreen");
                event.setClickType("button_click");
                params.putString("size", size);
                AnalyticsLogger.logEvent(Analytics.analytics, "done_button", params, "done_button", params);
            }

            widthText = binding.edtWidth.getText().toString();
            heightText = binding.edtHeight.getText().toString();


            // Both fields must pass AppUtils.isPositiveFloat before Float.parseFloat runs, so
            // empty or non-numeric text shows a toast instead of throwing.
            if (!AppUtils.isPositiveFloat(widthText) || !AppUtils.isPositiveFloat(heightText)) {
                Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554442)), Toast.LENGTH_SHORT).show();

            } else {

                parsedWidth = Float.parseFloat(widthText);
                parsedHeight = Float.parseFloat(heightText);


                // Bounds are inclusive, and width is checked before height, so at most one toast
                // appears per tap. For example, 300 px wide fails on width even if the height is
                // also out of range.
                if (selectedUnit.equals("Pixels (px)")) {

                    if (!(parsedWidth >= 320 && parsedWidth <= 1920)) {

                        Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554660)), Toast.LENGTH_SHORT).show();

                    } else if (!(parsedHeight >= 320 && parsedHeight <= 1920)) {

                        Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554537)), Toast.LENGTH_SHORT).show();


                    } else {

                        unit = "px";

                        ratioX = parsedWidth;
                        ratioY = parsedHeight;
                        customTitle = getResources().getString(R.string.custom_title);
                        proceedToSelectPhoto();

                    }

                } else if (selectedUnit.equals("Centimeters (cm)")) {

                    // The float is widened to double here: "0.6" parses to about 0.6000000238,
                    // which is not below 0.6, so exactly 0.6 cm is accepted.
                    if (!(parsedWidth >= 0.6 && parsedWidth <= 6)) {

                        Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554667)), Toast.LENGTH_SHORT).show();

                    } else if (!(parsedHeight >= 0.6 && parsedHeight <= 12)) {

                        Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554536)), Toast.LENGTH_SHORT).show();

                    } else {
                        unit = "cm";

                        ratioX = parsedWidth;
                        ratioY = parsedHeight;
                        customTitle = getResources().getString(R.string.custom_title);
                        proceedToSelectPhoto();
                    }
                } else if (selectedUnit.equals("Inches (in)")) {


                    if (!(parsedWidth >= 0.25 && parsedWidth <= 6)) {

                        Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554666)), Toast.LENGTH_SHORT).show();

                    } else if (!(parsedHeight >= 0.25 && parsedHeight <= 6)) {

                        Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554543)), Toast.LENGTH_SHORT).show();

                    } else {

                        unit = "in";

                        ratioX = parsedWidth;
                        ratioY = parsedHeight;
                        customTitle = getResources().getString(R.string.custom_title);
                        proceedToSelectPhoto();
                    }


                } else {

                    // Millimetres: width 6 to 60 and height 6 to 122. For example, 35 x 45 passes,
                    // while 5 x 45 fails on width.
                    if (!(parsedWidth >= 6 && parsedWidth <= 60)) {

                        Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554661)), Toast.LENGTH_SHORT).show();

                    } else if (!(parsedHeight >= 6 && parsedHeight <= 122)) {

                        Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554538)), Toast.LENGTH_SHORT).show();

                    } else {

                        unit = "mm";

                        ratioX = parsedWidth;
                        ratioY = parsedHeight;
                        customTitle = getResources().getString(R.string.custom_title);
                        proceedToSelectPhoto();
                    }
                }
            }

        } else if (view.getId() == R.id.cm) {


            Analytics.logNavigation("centimeters_button", "centimeters", "CustomSizesScreen", "button_click");
            // Every unit branch sets all four radio images, so exactly one shows as on after any
            // unit tap.
            selectedUnit = unitArr[2];
            binding.imgPx.setImageResource(R.drawable.ic_radio_off);
            binding.imgCm.setImageResource(R.drawable.ic_radio_on);
            binding.imgMm.setImageResource(R.drawable.ic_radio_off);
            binding.imgIn.setImageResource(R.drawable.ic_radio_off);

        } else if (view.getId() == R.id.in) {

            Analytics.logNavigation("inches_button", "inches", "CustomSizesScreen", "button_click");
            selectedUnit = unitArr[3];
            binding.imgPx.setImageResource(R.drawable.ic_radio_off);
            binding.imgCm.setImageResource(R.drawable.ic_radio_off);
            binding.imgMm.setImageResource(R.drawable.ic_radio_off);
            binding.imgIn.setImageResource(R.drawable.ic_radio_on);

        } else if (view.getId() == R.id.mm) {

            Analytics.logNavigation("millimeters_button", "millimeters", "CustomSizesScreen", "button_click");
            selectedUnit = unitArr[0];
            binding.imgPx.setImageResource(R.drawable.ic_radio_off);
            binding.imgCm.setImageResource(R.drawable.ic_radio_off);
            binding.imgMm.setImageResource(R.drawable.ic_radio_on);
            binding.imgIn.setImageResource(R.drawable.ic_radio_off);

        } else if (view.getId() == R.id.px) {

            Analytics.logNavigation("pixels_button", "pixels", "CustomSizesScreen", "button_click");
            selectedUnit = unitArr[1];
            binding.imgPx.setImageResource(R.drawable.ic_radio_on);
            binding.imgCm.setImageResource(R.drawable.ic_radio_off);
            binding.imgMm.setImageResource(R.drawable.ic_radio_off);
            binding.imgIn.setImageResource(R.drawable.ic_radio_off);

        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to WindowUtils after the default handling.
        WindowUtils.handlePermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onResume() {
        super.onResume();


        if (PrefsManager.getInstance().isInitialized()) {

            AdHelper2.getInstance().initRemoteConfig();
            PrefsManager.getInstance().isPremium();
        } else {
            handler.post(new ResumeRunnable(this, 12));
        }
    }
}
